/*
 * Connects ResetPasswordActivity's phone, password and code fields, its reset button and its
 * count-down view to the layout. Only the reset button gets a click listener here, routed to
 * onViewClicked; the count-down view is only assigned, and its click handling is set up by the
 * activity itself.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.CoutDownTextView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Held so unbind can clear the button's listener.
   */
  private View txtResetBtnView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.txtResetPhone = Utils.findRequiredViewAsType(source, R.id.txt_reset_phone, "field 'txtResetPhone'", EditText.class);
    target.txtResetPassword = Utils.findRequiredViewAsType(source, R.id.txt_reset_password, "field 'txtResetPassword'", EditText.class);
    target.txtResetCode = Utils.findRequiredViewAsType(source, R.id.txt_reset_code, "field 'txtResetCode'", EditText.class);
    // Lookup and cast are split so the same view can both fill the field and receive the listener;
    // either step throws if the id is absent or the type differs.
    view = Utils.findRequiredView(source, R.id.txt_reset_btn, "field 'txtResetBtn' and method 'onViewClicked'");
    target.txtResetBtn = Utils.castView(view, R.id.txt_reset_btn, "field 'txtResetBtn'", Button.class);
    txtResetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This lookup throws if the layout's view is not a CoutDownTextView, so changing its class in
    // the layout breaks the screen at start.
    target.btnCountCode = Utils.findRequiredViewAsType(source, R.id.btn_count_code, "field 'btnCountCode'", CoutDownTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtResetPhone = null;
    target.txtResetPassword = null;
    target.txtResetCode = null;
    target.txtResetBtn = null;
    target.btnCountCode = null;

    txtResetBtnView.setOnClickListener(null);
    txtResetBtnView = null;
  }
}
