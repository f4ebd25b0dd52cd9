// Stand-in for SwipeBack (com.aitangba.swipeback): SwipeBackHelper, the swipe-to-close helper of an activity.
// finishSwipeImmediately puts the page back where a half-done swipe left it.
package com.aitangba.swipeback;

import android.app.Activity;
import android.view.View;

public class SwipeBackHelper {
    private final Activity mActivity;

    public SwipeBackHelper(Activity activity) {
        mActivity = activity;
    }

    public void finishSwipeImmediately() {
        View content = mActivity.findViewById(android.R.id.content);
        if (content != null) {
            content.setTranslationX(0);
        }
    }
}
