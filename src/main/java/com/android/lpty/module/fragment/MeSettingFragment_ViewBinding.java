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

/**
 * Injects MeSettingFragment's views and routes every bound view's click to its onClick. unbind()
 * reverses this work.
 */
public class MeSettingFragment_ViewBinding implements Unbinder {
  private MeSettingFragment target;

  /**
   * Each clickable view is kept here so unbind() can detach its listener.
   */
  private View view2131296962;
  private View view2131297890;
  private View view2131297889;
  private View view2131297644;
  private View view2131296964;
  private View view2131296913;
  private View view2131297130;
  private View view2131296917;
  private View view2131297113;
  private View view2131297056;
  private View view2131297064;
  private View view2131297300;
  private View view2131297301;
  private View view2131297305;
  private View view2131297324;
  private View view2131297291;
  private View view2131297340;

  /**
   * Each id must exist in the layout passed as source. findRequiredView throws naming the field or
   * method when one is missing.
   */
  @UiThread
  public MeSettingFragment_ViewBinding(final MeSettingFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, then cast and stored in both
    // places.
    view = Utils.findRequiredView(source, R.id.iv_user_avator, "field 'ivUserAvator' and method 'onClick'");
    target.ivUserAvator = Utils.castView(view, R.id.iv_user_avator, "field 'ivUserAvator'", CircleImageView.class);
    view2131296962 = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread posts again, so a
    // double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_name, "field 'txtUserName' and method 'onClick'");
    target.txtUserName = Utils.castView(view, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    view2131297890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no click binding, so it is found and cast in one step.
    target.txtGrowNum = Utils.findRequiredViewAsType(source, R.id.txt_grow_num, "field 'txtGrowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_user_desc, "field 'txtUserbean' and method 'onClick'");
    target.txtUserbean = Utils.castView(view, R.id.txt_user_desc, "field 'txtUserbean'", TextView.class);
    view2131297889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtBeanNum = Utils.findRequiredViewAsType(source, R.id.txt_user_bean, "field 'txtBeanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_chongzhi, "field 'txtChongzhi' and method 'onClick'");
    target.txtChongzhi = Utils.castView(view, R.id.txt_chongzhi, "field 'txtChongzhi'", TextView.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtVipDays = Utils.findRequiredViewAsType(source, R.id.txt_vip_days, "field 'txtVipDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_vip, "field 'ivVipStatus' and method 'onClick'");
    target.ivVipStatus = Utils.castView(view, R.id.iv_user_vip, "field 'ivVipStatus'", ImageView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVipStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'ivVipStatus2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_invote_friend, "field 'ivInvoteFriend' and method 'onClick'");
    target.ivInvoteFriend = Utils.castView(view, R.id.iv_invote_friend, "field 'ivInvoteFriend'", ImageView.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only carry clicks and set no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_vip_user, "method 'onClick'");
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signin, "method 'onClick'");
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_paper, "method 'onClick'");
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_article, "method 'onClick'");
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_expert, "method 'onClick'");
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_online, "method 'onClick'");
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advice, "method 'onClick'");
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The fragment must call this once, in onDestroyView. A second call fails the null check below.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind() sees null and throws.
    this.target = null;

    // Nulling the fields stops the fragment holding views after its view is destroyed.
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

    // Removing each listener drops the anonymous class that holds target, then the stored view is
    // released.
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131297890.setOnClickListener(null);
    view2131297890 = null;
    view2131297889.setOnClickListener(null);
    view2131297889 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
  }
}
