/*
 * Finds btn_join and stores it in the activity. Sends its taps to the activity's onClick through a
 * debouncing listener, and removes both on unbind.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class ReChargeResultActivity_ViewBinding implements Unbinder {
  private ReChargeResultActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View btnJoinView;

  @UiThread
  public ReChargeResultActivity_ViewBinding(ReChargeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReChargeResultActivity_ViewBinding(final ReChargeResultActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View so the same view can be cast to a field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onClick'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", TextView.class);
    btnJoinView = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a quick double tap
    // opens the home screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReChargeResultActivity target = this.target;
    // Bindings can be cleared once only; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnJoin = null;

    // Removing the listener drops its reference to the activity, which the listener holds through
    // target.
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
  }
}
