/*
 * Fragment version of the base screen helpers. onCreateView wraps the view from setLoadingWrapView
 * in a LoadingLayout for the content and empty states, and a loading dialog with an animated
 * indicator is built lazily and reused through the show and dismiss helpers.
 */
package com.android.lpty.module.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.lpty.R;
import com.android.lpty.module.activity.PersonHomeActivity;
import com.android.lpty.widget.LoadingLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class BaseFragment extends Fragment {
    protected View mLoadingWrapView;
    LoadingLayout loadingWrap;
    AVLoadingIndicatorView indicatorView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The hook runs inside onCreateView, so a subclass must return a view that already exists
        // at that point, typically after inflating before calling super.
        mLoadingWrapView = setLoadingWrapView();
        if (mLoadingWrapView != null) {
            loadingWrap = LoadingLayout.wrap(mLoadingWrapView);
        }
        // Returns the base Fragment result. Subclasses supply their own view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void showContent() {
        if (loadingWrap != null) loadingWrap.showContent();
    }

    public void showEmpty(int img, String des) {
        if (loadingWrap != null) loadingWrap.showEmpty(img, des);
    }

    protected View setLoadingWrapView() {
        return null;
    }

    public void getLoadDialogAndShow() {
        getLoadDialog().show();
        if (indicatorView != null)
            indicatorView.show();
    }

    public void getLoadDialogAndDismiss() {
        // Unlike the activity version, this one does not check whether the host is finishing
        // before dismissing.
        if (prodialog != null && prodialog.isShowing()) {
            if (indicatorView != null)
                indicatorView.hide();
            getLoadDialog().dismiss();
        }
    }

    Dialog prodialog;

    public Dialog getLoadDialog() {
        if (prodialog == null) {
            // Uses getContext, so the first call must happen while the fragment is attached.
            prodialog = new Dialog(getContext(), R.style.load_animate_dialog);
            View v = getLayoutInflater().inflate(R.layout._loading_dialog, null);
            indicatorView = (AVLoadingIndicatorView) v.findViewById(R.id.loading);
            indicatorView.show();
            prodialog.setContentView(v);
        }
        return prodialog;
    }

    /**
     * Opens PersonHomeActivity with the id passed under the extra key "userid".
     */
    private void onGoHome(String id) {
        Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
        intent.putExtra("userid", id);
        startActivity(intent);
    }
}
