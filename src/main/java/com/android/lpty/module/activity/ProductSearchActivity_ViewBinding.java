/*
 * Connects ProductSearchActivity to its layout. It looks up the list, the keyword edit text and
 * the cancel text, assigns them to the activity's fields, and forwards clicks on the cancel view
 * to the no-argument onClick. The cancel view is kept so unbind can remove its listener. unbind
 * nulls the fields and the stored view and throws if called twice.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  private View txtCancelView;

  /**
   * The default root is the decor view, so binding belongs after setContentView.
   */
  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", PulltoRefreshRecyclerView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onClick'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    // The debouncing listener collapses rapid repeated taps on cancel into one call.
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
    ProductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFriend = null;
    target.edContent = null;
    target.txtCancel = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
  }
}
