/*
 * Wires ProductJimaiOpActivity's views from its layout. The constructor looks up the title and the
 * three buttons and stores them in the activity's fields. It gives each button a
 * DebouncingOnClickListener that forwards to the activity's single onClick(View), which then
 * switches on the view id. The button views are also kept here so unbind can remove their
 * listeners. unbind clears both sides and may run only once per binding.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class ProductJimaiOpActivity_ViewBinding implements Unbinder {
  private ProductJimaiOpActivity target;

  private View btnCancelView;

  private View btnShouhuoView;

  private View btnJimaiView;

  /**
   * Binds against the window's decor view, so the content view must already be set, which is why
   * onCreate calls bind after setContentView.
   */
  @UiThread
  public ProductJimaiOpActivity_ViewBinding(ProductJimaiOpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductJimaiOpActivity_ViewBinding(final ProductJimaiOpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, and the quoted field name is used in
    // that message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    // Kept so unbind can detach this listener later.
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shouhuo, "field 'btnShouhuo' and method 'onClick'");
    target.btnShouhuo = Utils.castView(view, R.id.btn_shouhuo, "field 'btnShouhuo'", TextView.class);
    btnShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jimai, "field 'btnJimai' and method 'onClick'");
    target.btnJimai = Utils.castView(view, R.id.btn_jimai, "field 'btnJimai'", TextView.class);
    btnJimaiView = view;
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
    ProductJimaiOpActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.btnCancel = null;
    target.btnShouhuo = null;
    target.btnJimai = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnShouhuoView.setOnClickListener(null);
    btnShouhuoView = null;
    btnJimaiView.setOnClickListener(null);
    btnJimaiView = null;
  }
}
