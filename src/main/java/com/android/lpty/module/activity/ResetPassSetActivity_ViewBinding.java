/*
 * Wires ResetPassSetActivity's three password fields, its reset link and its reset button to the
 * views in the layout, and routes both clickable views to the activity's single onClick, which
 * tells them apart by id. The constructor fills the activity's fields, and unbind undoes every
 * step exactly once.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class ResetPassSetActivity_ViewBinding implements Unbinder {
  private ResetPassSetActivity target;

  /**
   * These two hold the clickable views so unbind can remove their listeners after the activity's
   * own fields have been cleared.
   */
  private View txtResetPasswordView;

  private View btnResetBtnView;

  @UiThread
  public ResetPassSetActivity_ViewBinding(ResetPassSetActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassSetActivity_ViewBinding(final ResetPassSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.txtPassword1 = Utils.findRequiredViewAsType(source, R.id.txt_password1, "field 'txtPassword1'", EditText.class);
    target.txtPassword2 = Utils.findRequiredViewAsType(source, R.id.txt_password2, "field 'txtPassword2'", EditText.class);
    target.txtPassword3 = Utils.findRequiredViewAsType(source, R.id.txt_password3, "field 'txtPassword3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_reset_password, "field 'txtResetPassword' and method 'onClick'");
    target.txtResetPassword = Utils.castView(view, R.id.txt_reset_password, "field 'txtResetPassword'", TextView.class);
    txtResetPasswordView = view;
    // The debouncing listener drops taps that arrive before the previous tap's dispatch has
    // cleared, so a quick double tap on reset sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_btn, "field 'btnResetBtn' and method 'onClick'");
    target.btnResetBtn = Utils.castView(view, R.id.btn_reset_btn, "field 'btnResetBtn'", Button.class);
    btnResetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassSetActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPassword1 = null;
    target.txtPassword2 = null;
    target.txtPassword3 = null;
    target.txtResetPassword = null;
    target.btnResetBtn = null;

    txtResetPasswordView.setOnClickListener(null);
    txtResetPasswordView = null;
    btnResetBtnView.setOnClickListener(null);
    btnResetBtnView = null;
  }
}
