/*
 * Wires a RedBeanListActivity to its pull-to-refresh list and its title TextView by resource id,
 * and releases both in unbind. Binding must follow setContentView, since the one-argument form
 * searches from the window's decor view.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

public class RedBeanListActivity_ViewBinding implements Unbinder {
  private RedBeanListActivity target;

  @UiThread
  public RedBeanListActivity_ViewBinding(RedBeanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedBeanListActivity_ViewBinding(RedBeanListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, so a layout mismatch shows up at bind time.
    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", PulltoRefreshRecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBeanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFriend = null;
    target.txtTitle = null;
  }
}
