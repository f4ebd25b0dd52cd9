/*
 * Binds every view field of the order-submit screen by id, and attaches a debounced click listener
 * to the coupon row, the red-packet row and the submit button, each forwarding to the activity's
 * onClick. It keeps those three views so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.CircleImageView;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on the first unbind, which makes any later unbind throw.
   */
  private OrderSubmitActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the activity's own field is cleared
   * separately.
   */
  private View rlCouponView;

  private View rlRedpaperView;

  private View txtProductJoinView;

  @UiThread
  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView followed by castView lets the same view be
    // both stored on the activity and given a listener.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.txtMatchName = Utils.findRequiredViewAsType(source, R.id.txt_match_name, "field 'txtMatchName'", TextView.class);
    target.ivTeamA = Utils.findRequiredViewAsType(source, R.id.iv_team_a, "field 'ivTeamA'", CircleImageView.class);
    target.ivTeamB = Utils.findRequiredViewAsType(source, R.id.iv_team_b, "field 'ivTeamB'", CircleImageView.class);
    target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    target.txtDotNum = Utils.findRequiredViewAsType(source, R.id.txt_dot_num, "field 'txtDotNum'", TextView.class);
    target.llLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout_1, "field 'llLayout1'", ConstraintLayout.class);
    // The description names both the field and the method, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier debounced click has
    // finished its cycle, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, which tells the views apart by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_redpaper, "field 'rlRedpaper' and method 'onClick'");
    target.rlRedpaper = Utils.castView(view, R.id.rl_redpaper, "field 'rlRedpaper'", RelativeLayout.class);
    rlRedpaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtT1 = Utils.findRequiredViewAsType(source, R.id.txt_t1, "field 'txtT1'", TextView.class);
    target.txtSumPrice = Utils.findRequiredViewAsType(source, R.id.txt_sum_price, "field 'txtSumPrice'", TextView.class);
    target.txtMoneyCoupon = Utils.findRequiredViewAsType(source, R.id.txt_money_coupon, "field 'txtMoneyCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_product_join, "field 'txtProductJoin' and method 'onClick'");
    target.txtProductJoin = Utils.castView(view, R.id.txt_product_join, "field 'txtProductJoin'", TextView.class);
    txtProductJoinView = view;
    // Debouncing here keeps a double tap on the submit button from sending two submit requests at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtTeamA = Utils.findRequiredViewAsType(source, R.id.txt_team_a, "field 'txtTeamA'", TextView.class);
    target.txtTeamB = Utils.findRequiredViewAsType(source, R.id.txt_team_b, "field 'txtTeamB'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
    target.txtYouHui = Utils.findRequiredViewAsType(source, R.id.txt_youhui, "field 'txtYouHui'", TextView.class);
    target.txtFreePaper = Utils.findRequiredViewAsType(source, R.id.txt_free_redpaper, "field 'txtFreePaper'", TextView.class);
    target.txtVipBean = Utils.findRequiredViewAsType(source, R.id.txt_vip_bean, "field 'txtVipBean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.txtTitle = null;
    target.rlNav = null;
    target.txtMatchName = null;
    target.ivTeamA = null;
    target.ivTeamB = null;
    target.llMatch = null;
    target.txtDotNum = null;
    target.llLayout1 = null;
    target.rlCoupon = null;
    target.rlRedpaper = null;
    target.txtUnit = null;
    target.txtMoney = null;
    target.txtT1 = null;
    target.txtSumPrice = null;
    target.txtMoneyCoupon = null;
    target.txtProductJoin = null;
    target.txtTeamA = null;
    target.txtTeamB = null;
    target.txtBalance = null;
    target.txtYouHui = null;
    target.txtFreePaper = null;
    target.txtVipBean = null;

    // Removing the listeners means taps after unbind no longer reach the activity's onClick.
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    rlRedpaperView.setOnClickListener(null);
    rlRedpaperView = null;
    txtProductJoinView.setOnClickListener(null);
    txtProductJoinView = null;
  }
}
