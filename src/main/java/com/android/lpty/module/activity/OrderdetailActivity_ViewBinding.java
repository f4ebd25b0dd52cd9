/*
 * Binds an OrderdetailActivity to its layout views for ButterKnife. The constructor looks up each
 * required view by id and stores it in the activity's fields. Six of those text views also get a
 * click listener that forwards to the activity's single onClick. The binding keeps its own
 * references to those six clickable views, because unbind nulls the activity's fields and still
 * has to detach the listeners afterwards. unbind may run once after construction; a second call
 * throws.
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

public class OrderdetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OrderdetailActivity target;

  /**
   * Own reference to the pay view, so unbind can clear its listener after target.txtOrderTopay has
   * been nulled. The other five View fields below do the same for their buttons.
   */
  private View viewTopay;

  private View viewCancel;

  private View viewJimai;

  private View viewScanjimai;

  private View viewWuliu;

  private View viewMakesure;

  @UiThread
  public OrderdetailActivity_ViewBinding(OrderdetailActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found; the activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; they keep calling this
   * activity until unbind removes them.
   */
  @UiThread
  public OrderdetailActivity_ViewBinding(final OrderdetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the field if the id is
    // missing from source or the view is not of the requested class. A layout change that drops or
    // retypes any of these ids therefore fails here at bind time, not later with a null field.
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
    // Field names and ids do not always match (txtReceiverName uses txt_name, txtOrderAuthor uses
    // txt_author_name, ivOrderStatus uses iv_statis), so renaming a layout id means changing the
    // id here, not the field.
    target.txtReceiverName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtReceiverName'", TextView.class);
    target.txtReceiverPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone_receiver, "field 'txtReceiverPhone'", TextView.class);
    target.txtReceiverAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtReceiverAddress'", TextView.class);
    // For clickable views, lookup and cast are split: the plain View is fetched once so it can be
    // cast into the field and also receive the listener. The description names the method too, so
    // an error for a missing id mentions both uses.
    view = Utils.findRequiredView(source, R.id.txt_order_topay, "field 'txtOrderTopay' and method 'onClick'");
    target.txtOrderTopay = Utils.castView(view, R.id.txt_order_topay, "field 'txtOrderTopay'", TextView.class);
    viewTopay = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap does not run onClick twice. All six buttons route to the
    // same target.onClick, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_cancel, "field 'txtOrderCancel' and method 'onClick'");
    target.txtOrderCancel = Utils.castView(view, R.id.txt_order_cancel, "field 'txtOrderCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_jimai, "field 'txtOrderJimai' and method 'onClick'");
    target.txtOrderJimai = Utils.castView(view, R.id.txt_order_jimai, "field 'txtOrderJimai'", TextView.class);
    viewJimai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_scanjimai, "field 'txtOrderScanjimai' and method 'onClick'");
    target.txtOrderScanjimai = Utils.castView(view, R.id.txt_order_scanjimai, "field 'txtOrderScanjimai'", TextView.class);
    viewScanjimai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_wuliu, "field 'txtOrderWuliu' and method 'onClick'");
    target.txtOrderWuliu = Utils.castView(view, R.id.txt_order_wuliu, "field 'txtOrderWuliu'", TextView.class);
    viewWuliu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_makesure, "field 'txtOrderMakesure' and method 'onClick'");
    target.txtOrderMakesure = Utils.castView(view, R.id.txt_order_makesure, "field 'txtOrderMakesure'", TextView.class);
    viewMakesure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_statis, "field 'ivOrderStatus'", ImageView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads this.target and then clears it first, so a second call sees null and throws instead of
    // touching the activity again.
    OrderdetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views from the discarded layout.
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
    target.txtTotalPrice = null;

    // Each anonymous listener holds the activity, so clearing the listeners stops these views from
    // keeping it reachable if they outlive it.
    viewTopay.setOnClickListener(null);
    viewTopay = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewJimai.setOnClickListener(null);
    viewJimai = null;
    viewScanjimai.setOnClickListener(null);
    viewScanjimai = null;
    viewWuliu.setOnClickListener(null);
    viewWuliu = null;
    viewMakesure.setOnClickListener(null);
    viewMakesure = null;
  }
}
