/*
 * Connects SelectRedPaperFragment's two TextView fields to views in the inflated layout, sends
 * clicks on the confirm view to its onClick, and undoes all of this in unbind. The constructor
 * fails if either view id is missing from the layout. A second call to unbind throws
 * IllegalStateException.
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

public class SelectRedPaperFragment_ViewBinding implements Unbinder {
  private SelectRedPaperFragment target;

  private View txtProductJoinView;

  @UiThread
  public SelectRedPaperFragment_ViewBinding(final SelectRedPaperFragment target, View source) {
    this.target = target;

    target.txtSumPrice = Utils.findRequiredViewAsType(source, R.id.txt_sum_price, "field 'txtSumPrice'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.txt_product_join, "field 'txtProductJoin' and method 'onClick'");
    target.txtProductJoin = Utils.castView(view, R.id.txt_product_join, "field 'txtProductJoin'", TextView.class);
    txtProductJoinView = view;
    // ButterKnife's debouncing listener ignores further clicks that are posted before the current
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRedPaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the check above.
    this.target = null;

    target.txtSumPrice = null;
    target.txtProductJoin = null;

    txtProductJoinView.setOnClickListener(null);
    txtProductJoinView = null;
  }
}
