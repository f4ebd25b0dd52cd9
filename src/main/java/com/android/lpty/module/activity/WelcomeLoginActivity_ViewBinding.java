/*
 * Binds WelcomeLoginActivity's two layout fields to views found under a root, and throws if an id
 * is missing or has the wrong type. unbind clears both fields again and fails if it is called a
 * second time.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class WelcomeLoginActivity_ViewBinding implements Unbinder {
  private WelcomeLoginActivity target;

  @UiThread
  public WelcomeLoginActivity_ViewBinding(WelcomeLoginActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeLoginActivity_ViewBinding(WelcomeLoginActivity target, View source) {
    this.target = target;

    target.llW1 = Utils.findRequiredViewAsType(source, R.id.ll_w1, "field 'llW1'", LinearLayout.class);
    target.ivV4 = Utils.findRequiredViewAsType(source, R.id.iv_v4, "field 'ivV4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llW1 = null;
    target.ivV4 = null;
  }
}
