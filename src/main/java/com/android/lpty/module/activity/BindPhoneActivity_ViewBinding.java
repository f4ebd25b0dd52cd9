/*
 * Assigns BindPhoneActivity's two input fields and its countdown view from their layout ids. It
 * routes clicks on txt_bind_submit to onBind through a debouncing listener. The submit view is
 * kept so that unbind can detach that listener after nulling the fields; unbind may be called only
 * once.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.CoutDownTextView;

/**
 * Binds the phone and code inputs and the countdown; the submit button calls onBind().
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Held only so that unbind can remove the click listener installed on it.
   */
  private View txtBindSubmitView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etBindPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'etBindPhone'", EditText.class);
    target.etBindCode = Utils.findRequiredViewAsType(source, R.id.et_bind_code, "field 'etBindCode'", EditText.class);
    // The layout must declare txt_count_time as a CoutDownTextView, otherwise binding throws here.
    target.txtCountTime = Utils.findRequiredViewAsType(source, R.id.txt_count_time, "field 'txtCountTime'", CoutDownTextView.class);
    // The submit view is looked up without being assigned to any field of the activity; it is only
    // a click target.
    view = Utils.findRequiredView(source, R.id.txt_bind_submit, "method 'onBind'");
    txtBindSubmitView = view;
    // DebouncingOnClickListener ignores a click that arrives right after an accepted one, so a
    // quick double tap sends a single bind request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBindPhone = null;
    target.etBindCode = null;
    target.txtCountTime = null;

    // Detaching the listener drops the anonymous class's reference to the activity, which it
    // captured through the final target parameter.
    txtBindSubmitView.setOnClickListener(null);
    txtBindSubmitView = null;
  }
}
