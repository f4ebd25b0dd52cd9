/*
 * Connects a BaseImagePagerActivity to its page-position label, ViewPager, avatar-setting label
 * and download label, and routes clicks on the download label to onViewClicked. The download view
 * is also held here, so unbind can remove its click listener after it has cleared the activity's
 * fields.
 */
package com.android.lpty.module.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class BaseImagePagerActivity_ViewBinding implements Unbinder {
  private BaseImagePagerActivity target;

  /**
   * Own handle on the download view; unbind nulls the activity's fields first and still needs this
   * view to remove its listener.
   */
  private View txtDownloadView;

  @UiThread
  public BaseImagePagerActivity_ViewBinding(BaseImagePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseImagePagerActivity_ViewBinding(final BaseImagePagerActivity target, View source) {
    this.target = target;

    View view;
    target.txtPagePosition = Utils.findRequiredViewAsType(source, R.id.txt_page_position, "field 'txtPagePosition'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.base_viewpager, "field 'viewPager'", ViewPager.class);
    target.txt_setting_avator = Utils.findRequiredViewAsType(source, R.id.txt_setting_avator, "field 'txt_setting_avator'", TextView.class);
    // One lookup serves both the field and the click binding; castView then fails if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_download, "field 'txtDownload' and method 'onViewClicked'");
    target.txtDownload = Utils.castView(view, R.id.txt_download, "field 'txtDownload'", TextView.class);
    txtDownloadView = view;
    // The debouncing listener filters rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseImagePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPagePosition = null;
    target.viewPager = null;
    target.txt_setting_avator = null;
    target.txtDownload = null;

    txtDownloadView.setOnClickListener(null);
    txtDownloadView = null;
  }
}
