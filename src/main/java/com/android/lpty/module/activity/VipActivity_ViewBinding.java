/*
 * Connects a VipActivity to its layout. The constructor looks up six required views and stores
 * them in the activity's fields. It then attaches debounced click listeners to the WeChat row, the
 * pay button and the Alipay row, all routed to the activity's onClick(View). These three clickable
 * views are kept here so unbind() can detach them. unbind() nulls the activity's fields and the
 * listeners, and it throws if called a second time.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View rlPayWechatView;

  private View btnPayView;

  private View rlPayAlipayView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Searches the whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has a different view type, so the
    // layout and these fields must change together.
    target. listPrice = Utils.findRequiredViewAsType(source, R.id.list_price, "field 'listPrice'", RecyclerView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.txtCaidouBean = Utils.findRequiredViewAsType(source, R.id.txt_caidou_bean, "field 'txtCaidouBean'", TextView.class);
    target. txtContent1 = Utils.findRequiredViewAsType(source, R.id.txt_content1, "field 'txtContent1'", TextView.class);
    target. txtContent2 = Utils.findRequiredViewAsType(source, R.id.txt_content2, "field 'txtContent2'", TextView.class);
    View view;
    // These three views are only clickable and are not stored in the activity; the activity's
    // onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_pay_wechat, "method 'onClick'");
    rlPayWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_alipay, "method 'onClick'");
    rlPayAlipayView = view;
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
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.  listPrice = null;
    target.ivWechat = null;
    target.ivAlipay = null;
    target.txtCaidouBean = null;
    target. txtContent1 = null;
    target. txtContent2 = null;

    // Clearing the listeners drops their captured reference to the activity.
    rlPayWechatView.setOnClickListener(null);
    rlPayWechatView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlPayAlipayView.setOnClickListener(null);
    rlPayAlipayView = null;
  }
}
