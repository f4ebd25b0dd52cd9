/*
 * Connects FindSearchActivity's annotated fields to views in its layout and routes taps on the
 * cancel text to the activity's onClick. The one-argument constructor searches the activity's
 * window decor view, while the two-argument one looks up each id in source and fails if a required
 * view is absent or of the wrong type. unbind clears the fields and the click listener, and it may
 * run only once.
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

public class FindSearchActivity_ViewBinding implements Unbinder {
  private FindSearchActivity target;

  /**
   * Kept so unbind can remove the click listener set on the cancel view.
   */
  private View txtCancelView;

  @UiThread
  public FindSearchActivity_ViewBinding(FindSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSearchActivity_ViewBinding(final FindSearchActivity target, View source) {
    this.target = target;

    View view;
    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", PulltoRefreshRecyclerView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onClick'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    // The debouncing listener passes taps through to the activity's onClick while filtering out
    // repeated ones.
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
    FindSearchActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFriend = null;
    target.edContent = null;
    target.txtCancel = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
  }
}
