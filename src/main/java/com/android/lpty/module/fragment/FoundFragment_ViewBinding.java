/*
 * ButterKnife binding for FoundFragment. The constructor finds iv_match_screen in the given view
 * and stores it in ivMatchScreen. unbind() nulls that field and its own target, and throws if it
 * is called twice.
 */
package com.android.lpty.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  @UiThread
  public FoundFragment_ViewBinding(FoundFragment target, View source) {
    this.target = target;

    target.ivMatchScreen = Utils.findRequiredView(source, R.id.iv_match_screen, "field 'ivMatchScreen'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMatchScreen = null;
  }
}
