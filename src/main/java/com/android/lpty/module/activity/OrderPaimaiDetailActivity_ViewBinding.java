/*
 * Binds OrderPaimaiDetailActivity's annotated fields to views found by id under a root view. It
 * wires six action buttons to the activity's onClick through debouncing listeners. The button
 * views are also kept in this object's own fields, so unbind can detach their listeners later.
 * unbind clears the activity's view fields and this object's references, and it may run only once,
 * since a second call throws.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class OrderPaimaiDetailActivity_ViewBinding implements Unbinder {
  private OrderPaimaiDetailActivity target;

  /**
   * These button views are held here only so unbind can remove their click listeners.
   */
  private View viewOrderTopay;

  private View viewOrderCancel;

  private View viewOrderJimai;

  private View viewOrderScanjimai;

  private View viewOrderWuliu;

  private View viewOrderMakesure;

  @UiThread
  public OrderPaimaiDetailActivity_ViewBinding(OrderPaimaiDetailActivity target) {
    // Uses the window's decor view as the root, so each lookup searches the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaimaiDetailActivity_ViewBinding(final OrderPaimaiDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, and the error message names the
    // field.
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.ivOrderAddress = Utils.findRequiredViewAsType(source, R.id.iv_order_address, "field 'ivOrderAddress'", ImageView.class);
    target.ivOrderCover = Utils.findRequiredViewAsType(source, R.id.iv_order_cover, "field 'ivOrderCover'", ImageView.class);
    target.txtOrderAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author_name, "field 'txtOrderAuthor'", TextView.class);
    target.txtOrderName = Utils.findRequiredViewAsType(source, R.id.txt_order_name, "field 'txtOrderName'", TextView.class);
    target.txtOrderPrice2 = Utils.findRequiredViewAsType(source, R.id.txt_order_price2, "field 'txtOrderPrice2'", TextView.class);
    target.txtOrderPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_price, "field 'txtOrderPrice'", TextView.class);
    target.txtOrderPay = Utils.findRequiredViewAsType(source, R.id.txt_order_pay, "field 'txtOrderPay'", TextView.class);
    target.txtPriceSumprice = Utils.findRequiredViewAsType(source, R.id.txt_price_sumprice, "field 'txtPriceSumprice'", TextView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
    target.txtOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_order_createTime, "field 'txtOrderCreateTime'", TextView.class);
    target.txtReceiverName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtReceiverName'", TextView.class);
    target.txtReceiverPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone_receiver, "field 'txtReceiverPhone'", TextView.class);
    target.txtReceiverAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtReceiverAddress'", TextView.class);
    // One lookup serves both the field assignment and the listener, and the description names both
    // uses in case of failure.
    view = Utils.findRequiredView(source, R.id.txt_order_topay, "field 'txtOrderTopay' and method 'onClick'");
    target.txtOrderTopay = Utils.castView(view, R.id.txt_order_topay, "field 'txtOrderTopay'", TextView.class);
    viewOrderTopay = view;
    // The debouncing listener drops further clicks that arrive before the main thread's next
    // frame, which stops a double tap from sending the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_cancel, "field 'txtOrderCancel' and method 'onClick'");
    target.txtOrderCancel = Utils.castView(view, R.id.txt_order_cancel, "field 'txtOrderCancel'", TextView.class);
    viewOrderCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_jimai, "field 'txtOrderJimai' and method 'onClick'");
    target.txtOrderJimai = Utils.castView(view, R.id.txt_order_jimai, "field 'txtOrderJimai'", TextView.class);
    viewOrderJimai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_scanjimai, "field 'txtOrderScanjimai' and method 'onClick'");
    target.txtOrderScanjimai = Utils.castView(view, R.id.txt_order_scanjimai, "field 'txtOrderScanjimai'", TextView.class);
    viewOrderScanjimai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_wuliu, "field 'txtOrderWuliu' and method 'onClick'");
    target.txtOrderWuliu = Utils.castView(view, R.id.txt_order_wuliu, "field 'txtOrderWuliu'", TextView.class);
    viewOrderWuliu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_makesure, "field 'txtOrderMakesure' and method 'onClick'");
    target.txtOrderMakesure = Utils.castView(view, R.id.txt_order_makesure, "field 'txtOrderMakesure'", TextView.class);
    viewOrderMakesure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_statis, "field 'ivOrderStatus'", ImageView.class);
    // Any view type is accepted here, because the field is declared as plain View and needs no
    // cast.
    target.viewAddress = Utils.findRequiredView(source, R.id.ll_info, "field 'viewAddress'");
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
  }

  /**
   * Drops every view reference the activity holds, then removes the button listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderPaimaiDetailActivity target = this.target;
    // Clearing target first makes any later call fail at this check instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStatus = null;
    target.ivOrderAddress = null;
    target.ivOrderCover = null;
    target.txtOrderAuthor = null;
    target.txtOrderName = null;
    target.txtOrderPrice2 = null;
    target.txtOrderPrice = null;
    target.txtOrderPay = null;
    target.txtPriceSumprice = null;
    target.txtOrderId = null;
    target.txtOrderCreateTime = null;
    target.txtReceiverName = null;
    target.txtReceiverPhone = null;
    target.txtReceiverAddress = null;
    target.txtOrderTopay = null;
    target.txtOrderCancel = null;
    target.txtOrderJimai = null;
    target.txtOrderScanjimai = null;
    target.txtOrderWuliu = null;
    target.txtOrderMakesure = null;
    target.ivOrderStatus = null;
    target.viewAddress = null;
    target.txtTotalPrice = null;

    // Each anonymous listener captures target, so it is removed to stop the views from holding the
    // activity.
    viewOrderTopay.setOnClickListener(null);
    viewOrderTopay = null;
    viewOrderCancel.setOnClickListener(null);
    viewOrderCancel = null;
    viewOrderJimai.setOnClickListener(null);
    viewOrderJimai = null;
    viewOrderScanjimai.setOnClickListener(null);
    viewOrderScanjimai = null;
    viewOrderWuliu.setOnClickListener(null);
    viewOrderWuliu = null;
    viewOrderMakesure.setOnClickListener(null);
    viewOrderMakesure = null;
  }
}
