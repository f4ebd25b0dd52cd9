/*
 * Binds the fragment's view fields to views found by id in a source view, and clears them again on
 * unbind. The constructor looks up each required view, checks it against the field's type, and
 * stores it straight into the target's field. unbind() sets the same ten fields to null and drops
 * its own reference to the target, so each binding can be cleared once.
 */
package com.android.lpty.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.widget.IndexSelectLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind(); null marks a binding that has already
   * been cleared.
   */
  private IndexFragment target;

  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing from the source or the view is of another type. The
    // quoted string only names the field in that error.
    target.listProduct = Utils.findRequiredViewAsType(source, R.id.list_product, "field 'listProduct'", RecyclerView.class);
    // coordinatorLayout is read from R.id.parent, an id that does not match the field name.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.indexSelect = Utils.findRequiredViewAsType(source, R.id.index_select, "field 'indexSelect'", IndexSelectLayout.class);
    target.ptrlayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrlayout'", PtrFrameLayout.class);
    target.indexAppbar = Utils.findRequiredViewAsType(source, R.id.index_appbar, "field 'indexAppbar'", AppBarLayout.class);
    target.rlExpertBanner = Utils.findRequiredViewAsType(source, R.id.rl_guanzhu_expert, "field 'rlExpertBanner'", QMUIRelativeLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    target.llFree = Utils.findRequiredViewAsType(source, R.id.ll_free_article, "field 'llFree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind() call fails here instead of passing silently, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the fragment even
    // though the fields are nulled through a local copy.
    this.target = null;

    target.listProduct = null;
    target.coordinatorLayout = null;
    target.indexSelect = null;
    target.ptrlayout = null;
    target.indexAppbar = null;
    target.rlExpertBanner = null;
    target.ivMsg = null;
    target.ivClose = null;
    target.rlMsg = null;
    target.llFree = null;
  }
}
