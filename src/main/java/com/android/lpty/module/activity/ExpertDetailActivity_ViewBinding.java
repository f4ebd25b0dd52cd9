/*
 * Assigns ExpertDetailActivity's header views and plan list from the source view. It also routes
 * clicks on txt_expert_follow to onFollow through a debouncing listener. The follow view is kept
 * so that unbind can detach that listener after nulling every field; unbind may be called only
 * once.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.CircleImageView;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

/**
 * Binds the expert header and the plan list; the follow button calls onFollow().
 */
public class ExpertDetailActivity_ViewBinding implements Unbinder {
  private ExpertDetailActivity target;

  /**
   * The follow view's own reference, held so that unbind can remove its listener.
   */
  private View txtExpertFollowView;

  @UiThread
  public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertDetailActivity_ViewBinding(final ExpertDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivExpertAvator = Utils.findRequiredViewAsType(source, R.id.iv_expert_avator, "field 'ivExpertAvator'", CircleImageView.class);
    target.txtExpertName = Utils.findRequiredViewAsType(source, R.id.txt_expert_name, "field 'txtExpertName'", TextView.class);
    target.txtExpertLabel = Utils.findRequiredViewAsType(source, R.id.txt_expert_label, "field 'txtExpertLabel'", TextView.class);
    target.txtExpertHit = Utils.findRequiredViewAsType(source, R.id.txt_expert_hit, "field 'txtExpertHit'", TextView.class);
    target.txtExpertDesc = Utils.findRequiredViewAsType(source, R.id.txt_expert_desc, "field 'txtExpertDesc'", TextView.class);
    // txt_expert_follow is both a field and a click target, so it is found once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.txt_expert_follow, "field 'txtExpertFollow' and method 'onFollow'");
    target.txtExpertFollow = Utils.castView(view, R.id.txt_expert_follow, "field 'txtExpertFollow'", TextView.class);
    txtExpertFollowView = view;
    // Taps arriving right after an accepted one are dropped, so a quick double tap does not send
    // two follow toggles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollow();
      }
    });
    // Throws if list_expert_art is missing or is not a PulltoRefreshRecyclerView.
    target.listExpertArt = Utils.findRequiredViewAsType(source, R.id.list_expert_art, "field 'listExpertArt'", PulltoRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind throws at the check
    // above.
    this.target = null;

    target.ivExpertAvator = null;
    target.txtExpertName = null;
    target.txtExpertLabel = null;
    target.txtExpertHit = null;
    target.txtExpertDesc = null;
    target.txtExpertFollow = null;
    target.listExpertArt = null;

    // Detaching the listener releases its captured reference to the activity; the view field
    // itself is cleared next.
    txtExpertFollowView.setOnClickListener(null);
    txtExpertFollowView = null;
  }
}
