/*
 * Binds the address RecyclerView into the activity and clears it on unbind. The one-argument
 * constructor searches from the window's decor view.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

/**
 * Binds only the address list; the activity handles item clicks itself.
 */
public class AddressManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Nulling it is what makes a second unbind fail.
   */
  private AddressManagerActivity target;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target, View source) {
    this.target = target;

    // Throws if the layout has no list_address view or if that view is not a RecyclerView, naming
    // the field in the message.
    target.listAddress = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'listAddress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listAddress = null;
  }
}
