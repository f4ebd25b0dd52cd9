/*
 * Connects MeSettingFragment to its inflated layout. The constructor finds each view by id, stores
 * ten of them in the fragment's fields, and gives seventeen views a debouncing listener that
 * forwards the tap to target.onClick. unbind reverses this: it clears the fragment fields and the
 * listeners and drops the references kept here. The constructor must run before the fragment
 * touches any bound field, and unbind may run only once.
 */
package com.android.lpty.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.CircleImageView;

public class MeSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call can be detected.
   */
  private MeSettingFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including views the
   * fragment has no field for.
   */
  private View ivUserAvatorView;
  private View txtUserNameView;
  private View txtUserDescView;
  private View txtChongzhiView;
  private View ivUserVipView;
  private View ivInvoteFriendView;
  private View llVipUserView;
  private View ivMsgView;
  private View llSigninView;
  private View llCouponView;
  private View llHotPaperView;
  private View rlBuyArticleView;
  private View rlBuyExpertView;
  private View rlCollectView;
  private View rlOnlineView;
  private View rlAdviceView;
  private View rlSettingView;

  @UiThread
  public MeSettingFragment_ViewBinding(final MeSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description text goes
    // into that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_user_avator, "field 'ivUserAvator' and method 'onClick'");
    target.ivUserAvator = Utils.castView(view, R.id.iv_user_avator, "field 'ivUserAvator'", CircleImageView.class);
    ivUserAvatorView = view;
    // ButterKnife's debouncing listener ignores further taps on any bound view until the main
    // thread runs its re-enable step, so a fast double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_name, "field 'txtUserName' and method 'onClick'");
    target.txtUserName = Utils.castView(view, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    txtUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not stored here.
    target.txtGrowNum = Utils.findRequiredViewAsType(source, R.id.txt_grow_num, "field 'txtGrowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_user_desc, "field 'txtUserbean' and method 'onClick'");
    target.txtUserbean = Utils.castView(view, R.id.txt_user_desc, "field 'txtUserbean'", TextView.class);
    txtUserDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtBeanNum = Utils.findRequiredViewAsType(source, R.id.txt_user_bean, "field 'txtBeanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_chongzhi, "field 'txtChongzhi' and method 'onClick'");
    target.txtChongzhi = Utils.castView(view, R.id.txt_chongzhi, "field 'txtChongzhi'", TextView.class);
    txtChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtVipDays = Utils.findRequiredViewAsType(source, R.id.txt_vip_days, "field 'txtVipDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_vip, "field 'ivVipStatus' and method 'onClick'");
    target.ivVipStatus = Utils.castView(view, R.id.iv_user_vip, "field 'ivVipStatus'", ImageView.class);
    ivUserVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVipStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'ivVipStatus2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_invote_friend, "field 'ivInvoteFriend' and method 'onClick'");
    target.ivInvoteFriend = Utils.castView(view, R.id.iv_invote_friend, "field 'ivInvoteFriend'", ImageView.class);
    ivInvoteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with a click handler but no fragment field are kept only in this class, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_vip_user, "method 'onClick'");
    llVipUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signin, "method 'onClick'");
    llSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_paper, "method 'onClick'");
    llHotPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_article, "method 'onClick'");
    rlBuyArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_expert, "method 'onClick'");
    rlBuyExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_online, "method 'onClick'");
    rlOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advice, "method 'onClick'");
    rlAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    rlSettingView = view;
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
    MeSettingFragment target = this.target;
    // A second unbind fails here instead of clearing an already-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what stops the fragment's response handler from writing to views
    // after onDestroyView.
    target.ivUserAvator = null;
    target.txtUserName = null;
    target.txtGrowNum = null;
    target.txtUserbean = null;
    target.txtBeanNum = null;
    target.txtChongzhi = null;
    target.txtVipDays = null;
    target.ivVipStatus = null;
    target.ivVipStatus2 = null;
    target.ivInvoteFriend = null;

    // Removing each listener drops its reference to the fragment before the stored view is
    // released.
    ivUserAvatorView.setOnClickListener(null);
    ivUserAvatorView = null;
    txtUserNameView.setOnClickListener(null);
    txtUserNameView = null;
    txtUserDescView.setOnClickListener(null);
    txtUserDescView = null;
    txtChongzhiView.setOnClickListener(null);
    txtChongzhiView = null;
    ivUserVipView.setOnClickListener(null);
    ivUserVipView = null;
    ivInvoteFriendView.setOnClickListener(null);
    ivInvoteFriendView = null;
    llVipUserView.setOnClickListener(null);
    llVipUserView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    llSigninView.setOnClickListener(null);
    llSigninView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llHotPaperView.setOnClickListener(null);
    llHotPaperView = null;
    rlBuyArticleView.setOnClickListener(null);
    rlBuyArticleView = null;
    rlBuyExpertView.setOnClickListener(null);
    rlBuyExpertView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlOnlineView.setOnClickListener(null);
    rlOnlineView = null;
    rlAdviceView.setOnClickListener(null);
    rlAdviceView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
  }
}
