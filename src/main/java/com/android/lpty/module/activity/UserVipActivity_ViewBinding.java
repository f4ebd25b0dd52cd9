/*
 * Connects a UserVipActivity to its layout. The constructor looks up each required view in the
 * source hierarchy and stores the typed ones in the activity's fields. It also wires eight
 * clickable views to the activity's single onClick(View), which tells them apart by view id. The
 * clickable views are kept in this binder so that unbind() can detach their listeners later. Bind
 * after the layout is set; unbind() clears both the activity's fields and the listeners, and it
 * can succeed only once.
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
import com.android.lpty.widget.AutoScrollViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserVipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null as its already-cleared marker.
   */
  private UserVipActivity target;

  /**
   * The eight View fields below keep each clickable view so unbind() can reach it again to remove
   * the listener installed here.
   */
  private View payDialogView;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View rl5View;

  private View rl6View;

  private View vipDetailView;

  @UiThread
  public UserVipActivity_ViewBinding(UserVipActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's content; call after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVipActivity_ViewBinding(final UserVipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text is what the error message names.
    target.indicatorPaimai = Utils.findRequiredViewAsType(source, R.id.indicator_paimai, "field 'indicatorPaimai'", MagicIndicator.class);
    target.pagePaimai = Utils.findRequiredViewAsType(source, R.id.page_paimai, "field 'pagePaimai'", AutoScrollViewPager2.class);
    View view;
    // btn_pay_dialog is both stored as txtPayBtn and made clickable, so it is found once untyped,
    // then cast, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_dialog, "field 'txtPayBtn' and method 'onClick'");
    target.txtPayBtn = Utils.castView(view, R.id.btn_pay_dialog, "field 'txtPayBtn'", TextView.class);
    payDialogView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtVipDiscount = Utils.findRequiredViewAsType(source, R.id.txt_updata_discount, "field 'txtVipDiscount'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txtDiscount'", TextView.class);
    target.txtKefuType = Utils.findRequiredViewAsType(source, R.id.txt_kefu_type, "field 'txtKefuType'", TextView.class);
    target.txtKefuTitle = Utils.findRequiredViewAsType(source, R.id.txt_kefu_title, "field 'txtKefuTitle'", TextView.class);
    // rl_1 to rl_6 and txt_vip_detail are looked up only for their clicks and are not stored in
    // the activity; they all share one onClick, which has to switch on view.getId().
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onClick'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onClick'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onClick'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'onClick'");
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "method 'onClick'");
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6, "method 'onClick'");
    rl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_vip_detail, "method 'onClick'");
    vipDetailView = view;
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
    UserVipActivity target = this.target;
    // A second unbind() finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorPaimai = null;
    target.pagePaimai = null;
    target.txtPayBtn = null;
    target.txtVipDiscount = null;
    target.txtDiscount = null;
    target.txtKefuType = null;
    target.txtKefuTitle = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // a view that outlives the binding cannot call onClick on it.
    payDialogView.setOnClickListener(null);
    payDialogView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rl6View.setOnClickListener(null);
    rl6View = null;
    vipDetailView.setOnClickListener(null);
    vipDetailView = null;
  }
}
