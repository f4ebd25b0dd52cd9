/*
 * Binds ZulidetailActivity's five layout fields to views found under a root. Clicks on the go
 * button pass through a debounced listener to the activity's no-argument onClick. The button view
 * is also kept here, so unbind, which may run only once, can remove its listener after clearing
 * the fields.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.widget.ZuliProgress;

public class ZulidetailActivity_ViewBinding implements Unbinder {
  private ZulidetailActivity target;

  /**
   * Held only so unbind can detach the listener from this view.
   */
  private View btnGoPaimaiView;

  @UiThread
  public ZulidetailActivity_ViewBinding(ZulidetailActivity target) {
    // Searches from the window's decor view, so setContentView must be called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZulidetailActivity_ViewBinding(final ZulidetailActivity target, View source) {
    this.target = target;

    View view;
    target.txtDays = Utils.findRequiredViewAsType(source, R.id.txt_days, "field 'txtDays'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.progressLevel = Utils.findRequiredViewAsType(source, R.id.progress_level, "field 'progressLevel'", ZuliProgress.class);
    view = Utils.findRequiredView(source, R.id.btn_go_paimai, "field 'btnGoPaimai' and method 'onClick'");
    target.btnGoPaimai = Utils.castView(view, R.id.btn_go_paimai, "field 'btnGoPaimai'", TextView.class);
    btnGoPaimaiView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZulidetailActivity target = this.target;
    // A second call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDays = null;
    target.txtTime = null;
    target.progressLevel = null;
    target.btnGoPaimai = null;
    target.listFriend = null;

    btnGoPaimaiView.setOnClickListener(null);
    btnGoPaimaiView = null;
  }
}
