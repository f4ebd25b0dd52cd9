/*
 * Connects ChatIMFragment's viewLine and ivMatchScreen fields to views in its layout and routes
 * clicks on the match-screen view to the fragment's onClick. unbind undoes all of this once: it
 * nulls the fields and removes the click listener. It throws if the bindings were already cleared.
 */
package com.android.lpty.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class ChatIMFragment_ViewBinding implements Unbinder {
  private ChatIMFragment target;

  private View matchScreenView;

  @UiThread
  public ChatIMFragment_ViewBinding(ChatIMFragment target, View source) {
    this.target = target;

    View view;
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.iv_match_screen, "field 'ivMatchScreen' and method 'onClick'");
    target.ivMatchScreen = view;
    matchScreenView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely before
    // calling onClick.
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
    ChatIMFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind fails at the check above.
    this.target = null;

    target.viewLine = null;
    target.ivMatchScreen = null;

    matchScreenView.setOnClickListener(null);
    matchScreenView = null;
  }
}
