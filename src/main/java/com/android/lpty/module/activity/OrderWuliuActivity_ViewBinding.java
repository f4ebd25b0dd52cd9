/*
 * Binds OrderWuliuActivity's four view fields by resource id and nulls them again on unbind. The
 * one-argument constructor searches the activity window's decor view. findRequiredViewAsType uses
 * the quoted field name when reporting a missing or wrongly typed view. unbind works once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class OrderWuliuActivity_ViewBinding implements Unbinder {
  private OrderWuliuActivity target;

  @UiThread
  public OrderWuliuActivity_ViewBinding(OrderWuliuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWuliuActivity_ViewBinding(OrderWuliuActivity target, View source) {
    this.target = target;

    target.listFriend = Utils.findRequiredViewAsType(source, R.id.list_friend, "field 'listFriend'", RecyclerView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.txtCompayName = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txtCompayName'", TextView.class);
    target.txtCompayCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCompayCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWuliuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeated unbind hits the check above.
    this.target = null;

    target.listFriend = null;
    target.ivCover = null;
    target.txtCompayName = null;
    target.txtCompayCode = null;
  }
}
