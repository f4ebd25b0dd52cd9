/*
 * Assigns CdKeyActivity's code input and routes clicks on txt_cdkey_submit to onSubmit through a
 * debouncing listener. unbind clears the field, detaches the listener and may be called only once.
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

/**
 * Binds the code input; the submit button calls onSubmit().
 */
public class CdKeyActivity_ViewBinding implements Unbinder {
  private CdKeyActivity target;

  /**
   * Kept only so that unbind can remove the listener attached to the submit view.
   */
  private View txtCdkeySubmitView;

  @UiThread
  public CdKeyActivity_ViewBinding(CdKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CdKeyActivity_ViewBinding(final CdKeyActivity target, View source) {
    this.target = target;

    View view;
    target.etCdkey = Utils.findRequiredViewAsType(source, R.id.et_cdkey, "field 'etCdkey'", EditText.class);
    // The submit view is used only as a click target and is never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.txt_cdkey_submit, "method 'onSubmit'");
    txtCdkeySubmitView = view;
    // Repeated taps in quick succession are collapsed into one onSubmit, so a single redemption
    // request goes out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CdKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCdkey = null;

    // Removing the listener releases its captured reference to the activity.
    txtCdkeySubmitView.setOnClickListener(null);
    txtCdkeySubmitView = null;
  }
}
