/*
 * Fills the eight view fields of TianxianDetailActivity from its layout when ButterKnife.bind
 * runs, and nulls them again on unbind. No click listeners are set, so the binding keeps no views
 * of its own.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class TianxianDetailActivity_ViewBinding implements Unbinder {
  private TianxianDetailActivity target;

  @UiThread
  public TianxianDetailActivity_ViewBinding(TianxianDetailActivity target) {
    // The decor view is the search root, which covers the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TianxianDetailActivity_ViewBinding(TianxianDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws and names the field,
    // so each of these ids must stay in activity_tianxian_detail.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtTimeCreate = Utils.findRequiredViewAsType(source, R.id.txt_time_create, "field 'txtTimeCreate'", TextView.class);
    target.txtTimeDone = Utils.findRequiredViewAsType(source, R.id.txt_time_done, "field 'txtTimeDone'", TextView.class);
    target.txtBank = Utils.findRequiredViewAsType(source, R.id.txt_bank, "field 'txtBank'", TextView.class);
    target.txtBankId = Utils.findRequiredViewAsType(source, R.id.txt_bank_id, "field 'txtBankId'", TextView.class);
    target.rlDoneTime = Utils.findRequiredViewAsType(source, R.id.rl_done_time, "field 'rlDoneTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TianxianDetailActivity target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected while the activity object lives on.
    target.txtTitle = null;
    target.txtMoney = null;
    target.txtStatus = null;
    target.txtTimeCreate = null;
    target.txtTimeDone = null;
    target.txtBank = null;
    target.txtBankId = null;
    target.rlDoneTime = null;
  }
}
