/*
 * Wraps a content view in a FrameLayout that also holds a spinner, an empty-state text and an
 * error text, and shows one child at a time. Content is attached only through wrap; a layout built
 * only through the constructor has no content view, so showContent hides every child.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 状态布局：把内容 View 包起来，在内容、加载中、空数据、出错之间切换。
 */
public class LoadingLayout extends FrameLayout {
    private View mContent;
    private final ProgressBar mLoading;
    private final TextView mEmpty;
    private final TextView mError;

    public LoadingLayout(Context context) {
        super(context);
        mLoading = new ProgressBar(context);
        mEmpty = new TextView(context);
        mError = new TextView(context);
        mError.setText("网络不给力，请检查网络后重试");
        // Only the two text views get the centered grey styling; the progress bar is added as it
        // is.
        for (View v : new View[]{mLoading, mEmpty, mError}) {
            if (v instanceof TextView) {
                ((TextView) v).setGravity(Gravity.CENTER);
                ((TextView) v).setTextColor(0xFF999999);
                ((TextView) v).setCompoundDrawablePadding(30);
            }
            addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /**
     * 用 LoadingLayout 替换 view 在父布局中的位置，再把 view 放进来
     */
    public static LoadingLayout wrap(View view) {
        LoadingLayout layout = new LoadingLayout(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeView(view);
            // The layout takes the view's old index and LayoutParams, so it sits where the view
            // was in the parent.
            parent.addView(layout, index, lp);
        }
        layout.mContent = view;
        // Index 0 puts the content below the three status views, and it fills the whole layout.
        layout.addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.showContent();
        return layout;
    }

    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == shown ? VISIBLE : GONE);
        }
    }

    public void showLoading() {
        show(mLoading);
    }

    public void showContent() {
        show(mContent);
    }

    public void showError() {
        show(mError);
    }

    public void showEmpty(int imgRes, String text) {
        // The image goes above the text; passing 0 shows no image.
        mEmpty.setCompoundDrawablesWithIntrinsicBounds(0, imgRes, 0, 0);
        mEmpty.setText(text);
        show(mEmpty);
    }
}
