/*
 * Connects the activity's @BindView fields and @OnClick handler to the views under a given root.
 * The constructor looks up each id, casts it to the field's type and assigns it. For the four
 * clickable ids it also registers a debouncing listener that forwards to target.onClick. unbind
 * reverses all of this, nulling the fields and removing the listeners, and may run only once.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.CircleImageView;
import com.android.lpty.widget.ProductBuyCountDownTimerView;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners. Home and
   * author-detail have no field in the activity, so this is the only reference to them.
   */
  private View ivCollectView;

  private View txtProductJoinView;

  private View ivProductHomeView;

  private View txtAuthorDetailView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtProductName = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txtProductName'", TextView.class);
    target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'txtProductPrice'", TextView.class);
    target.txtProductAutor = Utils.findRequiredViewAsType(source, R.id.txt_product_author, "field 'txtProductAutor'", TextView.class);
    target.ivProductAvator = Utils.findRequiredViewAsType(source, R.id.iv_product_avator, "field 'ivProductAvator'", CircleImageView.class);
    target.txtProductDesc = Utils.findRequiredViewAsType(source, R.id.txt_product_desc, "field 'txtProductDesc'", TextView.class);
    // iv_collect is both a field and a click target, so it is fetched as a plain View, cast for
    // the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerProduct = Utils.findRequiredViewAsType(source, R.id.banner_product, "field 'bannerProduct'", Banner.class);
    target.listProduct = Utils.findRequiredViewAsType(source, R.id.list_product, "field 'listProduct'", RecyclerView.class);
    target.listProductDesc = Utils.findRequiredViewAsType(source, R.id.list_product_desc, "field 'listProductDesc'", RecyclerView.class);
    target.txtProductTime = Utils.findRequiredViewAsType(source, R.id.txt_product_times, "field 'txtProductTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_product_join, "field 'txtJoin' and method 'onClick'");
    target.txtJoin = Utils.castView(view, R.id.txt_product_join, "field 'txtJoin'", TextView.class);
    txtProductJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtNoJoin = Utils.findRequiredViewAsType(source, R.id.txt_unJoin, "field 'txtNoJoin'", TextView.class);
    // layoutMiaoSha and layoutParent are declared as plain View, so no cast is needed.
    target.layoutMiaoSha = Utils.findRequiredView(source, R.id.layout_miaosha, "field 'layoutMiaoSha'");
    target.msCountDown = Utils.findRequiredViewAsType(source, R.id.ms_count_down, "field 'msCountDown'", ProductBuyCountDownTimerView.class);
    target.rlBannerPic = Utils.findRequiredViewAsType(source, R.id.rl_banner_pic, "field 'rlBannerPic'", RelativeLayout.class);
    target.layoutParent = Utils.findRequiredView(source, R.id.parent_layout, "field 'layoutParent'");
    view = Utils.findRequiredView(source, R.id.iv_product_home, "method 'onClick'");
    ivProductHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_author_detail, "method 'onClick'");
    txtAuthorDetailView = view;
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
    ProductDetailActivity target = this.target;
    // A second unbind fails here; target is cleared first so that any later call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that touches these fields after unbind sees null.
    target.webview = null;
    target.txtTitle = null;
    target.txtProductName = null;
    target.txtProductPrice = null;
    target.txtProductAutor = null;
    target.ivProductAvator = null;
    target.txtProductDesc = null;
    target.ivCollect = null;
    target.bannerProduct = null;
    target.listProduct = null;
    target.listProductDesc = null;
    target.txtProductTime = null;
    target.txtJoin = null;
    target.txtNoJoin = null;
    target.layoutMiaoSha = null;
    target.msCountDown = null;
    target.rlBannerPic = null;
    target.layoutParent = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    txtProductJoinView.setOnClickListener(null);
    txtProductJoinView = null;
    ivProductHomeView.setOnClickListener(null);
    ivProductHomeView = null;
    txtAuthorDetailView.setOnClickListener(null);
    txtAuthorDetailView = null;
  }
}
