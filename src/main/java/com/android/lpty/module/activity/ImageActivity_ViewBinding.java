/*
 * Fills ImageActivity's pager, page counter and set-avatar text fields from the views under a
 * root, the decor view by default. Each lookup is required, so a missing id or wrong type fails at
 * bind time. unbind() nulls the three fields and throws IllegalStateException if run twice,
 * because the target is cleared first.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.base_viewpager, "field 'viewPager'", ViewPager.class);
    target.txtPagePosition = Utils.findRequiredViewAsType(source, R.id.txt_page_position, "field 'txtPagePosition'", TextView.class);
    target.txt_setting_avator = Utils.findRequiredViewAsType(source, R.id.txt_setting_avator, "field 'txt_setting_avator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.txtPagePosition = null;
    target.txt_setting_avator = null;
  }
}
