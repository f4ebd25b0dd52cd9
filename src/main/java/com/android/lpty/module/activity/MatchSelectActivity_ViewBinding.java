/*
 * Connects MatchSelectActivity to its layout. It finds five required views, assigns each to the
 * activity field of the same name, and routes taps on the confirm and select-all views to the
 * activity's onClick. The two clickable views are also kept here so unbind can detach their
 * listeners after clearing the activity's fields. A second unbind throws.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class MatchSelectActivity_ViewBinding implements Unbinder {
  private MatchSelectActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View txtProductJoinView;

  private View txtSelectAllView;

  @UiThread
  public MatchSelectActivity_ViewBinding(MatchSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchSelectActivity_ViewBinding(final MatchSelectActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.listMatch = Utils.findRequiredViewAsType(source, R.id.list_match, "field 'listMatch'", RecyclerView.class);
    target.listType = Utils.findRequiredViewAsType(source, R.id.list_type, "field 'listType'", RecyclerView.class);
    // findRequiredView followed by castView lets the same view serve both as the typed field and
    // as the listener's owner.
    view = Utils.findRequiredView(source, R.id.txt_product_join, "field 'txtProductJoin' and method 'onClick'");
    target.txtProductJoin = Utils.castView(view, R.id.txt_product_join, "field 'txtProductJoin'", TextView.class);
    txtProductJoinView = view;
    // DebouncingOnClickListener forwards the tap to onClick and drops repeat taps that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_unit, "field 'txtSelectAll' and method 'onClick'");
    target.txtSelectAll = Utils.castView(view, R.id.txt_unit, "field 'txtSelectAll'", TextView.class);
    txtSelectAllView = view;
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
    MatchSelectActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.listMatch = null;
    target.listType = null;
    target.txtProductJoin = null;
    target.txtSelectAll = null;

    txtProductJoinView.setOnClickListener(null);
    txtProductJoinView = null;
    txtSelectAllView.setOnClickListener(null);
    txtSelectAllView = null;
  }
}
