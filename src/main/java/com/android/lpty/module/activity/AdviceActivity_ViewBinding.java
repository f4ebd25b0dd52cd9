/*
 * Looks up the feedback EditText and the submit view by id. Taps go through a debouncing listener,
 * and unbind nulls the field and detaches that listener.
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
 * Binds the feedback input; the submit button calls onSubmit().
 */
public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  /**
   * Kept only so unbind can remove the listener installed on it.
   */
  private View txtAdviceSubmitView;

  @UiThread
  public AdviceActivity_ViewBinding(AdviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;

    View view;
    target.etAdviceContent = Utils.findRequiredViewAsType(source, R.id.et_advice_content, "field 'etAdviceContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_advice_submit, "method 'onSubmit'");
    txtAdviceSubmitView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // burst of taps in one frame sends one request.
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
    AdviceActivity target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAdviceContent = null;

    // Removing the listener drops its captured reference to the activity.
    txtAdviceSubmitView.setOnClickListener(null);
    txtAdviceSubmitView = null;
  }
}
