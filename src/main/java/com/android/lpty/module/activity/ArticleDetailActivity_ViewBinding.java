/*
 * Wires the article detail screen's views into ArticleDetailActivity fields: a pull-to-refresh
 * list, title, price, layout containers, tip text and first-order badge. Join, collect and share
 * also get debouncing click listeners, and all three call target.onClick with the tapped view, so
 * the activity must tell them apart by view. unbind clears every field and detaches the three
 * listeners.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. It also serves as the guard against unbinding twice.
   */
  private ArticleDetailActivity target;

  /**
   * The clickable views are stored apart from the target fields so their listeners can be removed
   * on unbind.
   */
  private View txtProductJoinView;
  private View ivProductCollectView;
  private View ivProductShareView;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // The field mListArtcle binds the list_paimai_price id. Because the names differ, search by id
    // when changing the layout.
    target.mListArtcle = Utils.findRequiredViewAsType(source, R.id.list_paimai_price, "field 'mListArtcle'", PulltoRefreshRecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // findRequiredView then castView yields both the typed field and the raw View for the
    // listener. A missing id or a wrong view type throws with the description quoted here.
    view = Utils.findRequiredView(source, R.id.txt_product_join, "field 'txtProductJoin' and method 'onClick'");
    target.txtProductJoin = Utils.castView(view, R.id.txt_product_join, "field 'txtProductJoin'", TextView.class);
    txtProductJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so one onClick handles join, collect and share.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product_collect, "field 'ivProductCollect' and method 'onClick'");
    target.ivProductCollect = Utils.castView(view, R.id.iv_product_collect, "field 'ivProductCollect'", ImageView.class);
    ivProductCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product_share, "field 'ivProductShare' and method 'onClick'");
    target.ivProductShare = Utils.castView(view, R.id.iv_product_share, "field 'ivProductShare'", ImageView.class);
    ivProductShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The TextView field txtProductUmoney binds the iv_product_umoney id, so the view with that id
    // must be a TextView or the cast fails.
    target.txtProductUmoney = Utils.findRequiredViewAsType(source, R.id.iv_product_umoney, "field 'txtProductUmoney'", TextView.class);
    // rlPaiMai binds rl_parent, not an id named after the field.
    target.rlPaiMai = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlPaiMai'", RelativeLayout.class);
    target.rlBottomPaimai = Utils.findRequiredViewAsType(source, R.id.rl_bottom_paimai, "field 'rlBottomPaimai'", RelativeLayout.class);
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    // A layout missing any of these ids throws on bind, so each one must exist.
    target.ivFirstOrder = Utils.findRequiredViewAsType(source, R.id.iv_first_order, "field 'ivFirstOrder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw.
    this.target = null;

    target.mListArtcle = null;
    target.txtTitle = null;
    target.txtProductJoin = null;
    target.ivProductCollect = null;
    target.ivProductShare = null;
    target.txtProductUmoney = null;
    target.rlPaiMai = null;
    target.rlBottomPaimai = null;
    target.rlNav = null;
    target.txtTip = null;
    target.ivFirstOrder = null;

    // Detaching the listeners drops their captured reference to the activity.
    txtProductJoinView.setOnClickListener(null);
    txtProductJoinView = null;
    ivProductCollectView.setOnClickListener(null);
    ivProductCollectView = null;
    ivProductShareView.setOnClickListener(null);
    ivProductShareView = null;
  }
}
