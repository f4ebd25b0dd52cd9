/*
 * Connects GiveSuccessActivity's join button field to its layout view and forwards taps on it to
 * the activity's onClick. Constructing it from the activity alone searches the window's decor
 * view. unbind clears the field, detaches the listener and throws if called twice.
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

public class GiveSuccessActivity_ViewBinding implements Unbinder {
  private GiveSuccessActivity target;

  /**
   * Held so unbind can still detach the listener after the activity's field has been cleared.
   */
  private View btnJoinView;

  @UiThread
  public GiveSuccessActivity_ViewBinding(GiveSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveSuccessActivity_ViewBinding(final GiveSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if btn_join is missing, naming both the field and the method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onClick'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", TextView.class);
    btnJoinView = view;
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
    GiveSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnJoin = null;

    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
  }
}
