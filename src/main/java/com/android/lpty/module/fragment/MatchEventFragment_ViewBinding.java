/*
 * Binds MatchEventFragment's two tab TextViews and its empty view, and routes clicks on both tabs
 * to the fragment's onClick. The tab views are also kept here so that unbind() can detach their
 * listeners as well as null the fragment's fields.
 */
package com.android.lpty.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class MatchEventFragment_ViewBinding implements Unbinder {
  private MatchEventFragment target;

  /**
   * Held only so that unbind() can remove the click listener from each tab.
   */
  private View tab1View;
  private View tab2View;

  @UiThread
  public MatchEventFragment_ViewBinding(final MatchEventFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.txt_match_tab1, "field 'txtMatchTab1' and method 'onClick'");
    target.txtMatchTab1 = Utils.castView(view, R.id.txt_match_tab1, "field 'txtMatchTab1'", TextView.class);
    tab1View = view;
    // DebouncingOnClickListener ignores further bound clicks until the main thread has processed
    // the first one, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_match_tab2, "field 'txtMatchTab2' and method 'onClick'");
    target.txtMatchTab2 = Utils.castView(view, R.id.txt_match_tab2, "field 'txtMatchTab2'", TextView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.ll_empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMatchTab1 = null;
    target.txtMatchTab2 = null;
    target.emptyView = null;

    // The listeners are cleared so the views no longer hold callbacks that reach the fragment.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
  }
}
