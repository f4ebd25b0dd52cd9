/*
 * Butter Knife binding for UpdateInfoActivity. It finds four views under the source view, and the
 * save button gets a debouncing listener that calls onViewClicked. unbind clears the fields and
 * the listener, and a second call throws IllegalStateException.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind, which marks the bindings as cleared.
     */
    private UpdateInfoActivity target;

    /**
     * Only the save button holds a listener, so it is the only view kept for unbind to detach.
     */
    private View txtRegisterBtnView;

    /**
     * Resolves views from the decor view, so setContentView must already have run, as it does in
     * onCreate.
     */
    @UiThread
    public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the id is absent or the view is not an EditText.
        target.txtInfoNickName = Utils.findRequiredViewAsType(source, R.id.txt_info_nickName, "field 'txtInfoNickName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_register_btn, "field 'txtRegisterBtn' and method 'onViewClicked'");
        target.txtRegisterBtn = Utils.castView(view, R.id.txt_register_btn, "field 'txtRegisterBtn'", TextView.class);
        txtRegisterBtnView = view;
        // Debouncing drops rapid repeat taps, which reduces duplicate nickname requests from a
        // double tap on save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument handler; the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateInfoActivity target = this.target;
        // A second unbind throws rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtInfoNickName = null;
        target.txtRegisterBtn = null;
        target.txtTitle = null;
        target.progress = null;

        // Removing the listener stops the button from keeping the activity reachable.
        txtRegisterBtnView.setOnClickListener(null);
        txtRegisterBtnView = null;
    }
}
