/*
 * Links IndexSelectLayout to its three labels. The constructor finds each required view by id,
 * casts it into the matching target field, and attaches a debounced click listener that forwards
 * to target.onClick. unbind reverses this. The tab views are kept in their own fields so their
 * listeners can still be detached after the target fields are cleared.
 */
package com.android.lpty.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class IndexSelectLayout_ViewBinding implements Unbinder {
  private IndexSelectLayout target;

  private View tab1View;
  private View tab2View;
  private View tab3View;

  @UiThread
  public IndexSelectLayout_ViewBinding(IndexSelectLayout target) {
    // Uses the target itself as the root to search, since the labels are its own inflated
    // children.
    this(target, target);
  }

  @UiThread
  public IndexSelectLayout_ViewBinding(final IndexSelectLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent. A layout
    // missing any of the three ids therefore fails while binding, not later during a click.
    view = Utils.findRequiredView(source, R.id.txt_tab1, "field 'txtTab1' and method 'onClick'");
    target.txtTab1 = Utils.castView(view, R.id.txt_tab1, "field 'txtTab1'", TextView.class);
    tab1View = view;
    // The debouncing listener ignores further clicks until a reset it posts has run, which stops
    // rapid double taps from firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tab2, "field 'txtTab2' and method 'onClick'");
    target.txtTab2 = Utils.castView(view, R.id.txt_tab2, "field 'txtTab2'", TextView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tab3, "field 'txtTab3' and method 'onClick'");
    target.txtTab3 = Utils.castView(view, R.id.txt_tab3, "field 'txtTab3'", TextView.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSelectLayout target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTab1 = null;
    target.txtTab2 = null;
    target.txtTab3 = null;

    // Removing the listeners stops the views from holding anonymous classes that still reference
    // the target.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
  }
}
