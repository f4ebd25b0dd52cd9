/*
 * Connects FindAddWeiboActivity's three view fields to views in its layout by id, and routes taps
 * on the publish view to its onClick. The constructor does the binding, and unbind clears the
 * fields and the listener again. Unbind works only once per binding.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class FindAddWeiboActivity_ViewBinding implements Unbinder {
  private FindAddWeiboActivity target;

  private View txtPublishView;

  @UiThread
  public FindAddWeiboActivity_ViewBinding(FindAddWeiboActivity target) {
    // Without an explicit root view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindAddWeiboActivity_ViewBinding(final FindAddWeiboActivity target, View source) {
    this.target = target;

    View view;
    target.listImage = Utils.findRequiredViewAsType(source, R.id.list_image, "field 'listImage'", RecyclerView.class);
    // The view is fetched untyped first, so the same object can be cast for the field and kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.txt_publish, "field 'txtPublish' and method 'onClick'");
    target.txtPublish = Utils.castView(view, R.id.txt_publish, "field 'txtPublish'", TextView.class);
    txtPublishView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two
    // publishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.edContentPublish = Utils.findRequiredViewAsType(source, R.id.ed_content_publish, "field 'edContentPublish'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAddWeiboActivity target = this.target;
    // The target is cleared right after this check, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listImage = null;
    target.txtPublish = null;
    target.edContentPublish = null;

    // Removing the listener stops the publish view from holding a reference to the activity.
    txtPublishView.setOnClickListener(null);
    txtPublishView = null;
  }
}
