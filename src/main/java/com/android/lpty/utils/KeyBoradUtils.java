/*
 * Hides the soft keyboard through the window token of either the activity's focused view or a
 * given EditText.
 */
package com.android.lpty.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 说明：关闭软键盘
 */
public class KeyBoradUtils {

    public static void closeKeyborad(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is done.
        if (view != null) {
            hide(view, activity);
        }
    }

    public static void closeKeyborad(EditText editText, Context context) {
        hide(editText, context);
    }

    private static void hide(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
