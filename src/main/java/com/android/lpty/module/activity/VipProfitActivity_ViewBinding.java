/*
 * Binds the views of VipProfitActivity's layout to its fields and wires up click handling. The
 * constructor looks up each required view under a root and casts it into the matching target
 * field. For the four clickable views it also installs a debounced listener that passes the
 * clicked view to target.onClick(View). Those four views are kept in this object's own fields so
 * unbind can later detach their listeners. unbind may run only once after binding, and it clears
 * the target's fields and listeners so the views stop referencing the activity.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class VipProfitActivity_ViewBinding implements Unbinder {
  private VipProfitActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the three view fields
   * below.
   */
  private View txtVipDetailView;

  private View llVip1View;

  private View llVip2View;

  private View btnPayView;

  @UiThread
  public VipProfitActivity_ViewBinding(VipProfitActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipProfitActivity_ViewBinding(final VipProfitActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has the wrong type; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_vip_detail, "field 'txtVipDetail' and method 'onClick'");
    target.txtVipDetail = Utils.castView(view, R.id.txt_vip_detail, "field 'txtVipDetail'", TextView.class);
    txtVipDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view through, so the single onClick can tell the four
        // sources apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    target.ivVip1 = Utils.findRequiredViewAsType(source, R.id.iv_vip1, "field 'ivVip1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip1, "field 'llVip1' and method 'onClick'");
    target.llVip1 = Utils.castView(view, R.id.ll_vip1, "field 'llVip1'", ConstraintLayout.class);
    llVip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVip2 = Utils.findRequiredViewAsType(source, R.id.iv_vip2, "field 'ivVip2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip2, "field 'llVip2' and method 'onClick'");
    target.llVip2 = Utils.castView(view, R.id.ll_vip2, "field 'llVip2'", ConstraintLayout.class);
    llVip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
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
    VipProfitActivity target = this.target;
    // A second call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVipDetail = null;
    target.ivVip1 = null;
    target.llVip1 = null;
    target.ivVip2 = null;
    target.llVip2 = null;
    target.btnPay = null;

    txtVipDetailView.setOnClickListener(null);
    txtVipDetailView = null;
    llVip1View.setOnClickListener(null);
    llVip1View = null;
    llVip2View.setOnClickListener(null);
    llVip2View = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
