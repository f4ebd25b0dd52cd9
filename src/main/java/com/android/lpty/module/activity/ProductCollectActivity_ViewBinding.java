/*
 * Attaches ProductCollectActivity's indicator and pager fields to the views with ids
 * indicator_paimai and page_paimai, and nulls them on unbind. Construction throws if either view
 * is missing or of the wrong type.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductCollectActivity_ViewBinding implements Unbinder {
  private ProductCollectActivity target;

  @UiThread
  public ProductCollectActivity_ViewBinding(ProductCollectActivity target) {
    // The decor view covers the whole window, so setContentView must already have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCollectActivity_ViewBinding(ProductCollectActivity target, View source) {
    this.target = target;

    target.indicatorPaimai = Utils.findRequiredViewAsType(source, R.id.indicator_paimai, "field 'indicatorPaimai'", MagicIndicator.class);
    target.pagePaimai = Utils.findRequiredViewAsType(source, R.id.page_paimai, "field 'pagePaimai'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and then clears target, so calling unbind twice throws IllegalStateException rather
    // than clearing an already released activity.
    ProductCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorPaimai = null;
    target.pagePaimai = null;
  }
}
