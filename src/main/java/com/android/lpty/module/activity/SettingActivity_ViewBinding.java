/*
 * Connects SettingActivity's rows and texts to its layout and sends every clickable one to the
 * activity's single onViewClicked, which switches on the view id. Six views get listeners;
 * rl_zhangzhu gets a listener but no field, and the cache and version texts are only assigned.
 * unbind reverses all of this once.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One reference per listened view, kept so unbind can remove each listener; the activity's
   * fields cannot serve, because unbind nulls them first and rl_zhangzhu has none.
   */
  private View txtSettingExitView;

  private View txtSettingPasswordView;

  private View rlAdviceView;

  private View rlRepasswordView;

  private View rlAboutView;

  private View rlZhangzhuView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window from the decor view, so any view set by setContentView is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast to its field type, remembered and given a listener, in
    // that order; a missing id or wrong type throws with the quoted field and method names in the
    // message.
    view = Utils.findRequiredView(source, R.id.txt_setting_exit, "field 'txtSettingExit' and method 'onViewClicked'");
    target.txtSettingExit = Utils.castView(view, R.id.txt_setting_exit, "field 'txtSettingExit'", TextView.class);
    txtSettingExitView = view;
    // The debouncing listener drops a tap that comes while an earlier one is still being handled,
    // so a quick double tap on exit runs the exit steps once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_setting_password, "field 'txtSettingPassword' and method 'onViewClicked'");
    target.txtSettingPassword = Utils.castView(view, R.id.txt_setting_password, "field 'txtSettingPassword'", TextView.class);
    txtSettingPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advice, "field 'rlAdvice' and method 'onViewClicked'");
    target.rlAdvice = Utils.castView(view, R.id.rl_advice, "field 'rlAdvice'", RelativeLayout.class);
    rlAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repassword, "field 'rlRepassword' and method 'onViewClicked'");
    target.rlRepassword = Utils.castView(view, R.id.rl_repassword, "field 'rlRepassword'", RelativeLayout.class);
    rlRepasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two texts are only looked up; they have no click handling.
    target.txtCacheSize = Utils.findRequiredViewAsType(source, R.id.txt_cache, "field 'txtCacheSize'", TextView.class);
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    // This view is found only to receive a listener, so its message names the method alone and no
    // cast is made.
    view = Utils.findRequiredView(source, R.id.rl_zhangzhu, "method 'onViewClicked'");
    rlZhangzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSettingExit = null;
    target.txtSettingPassword = null;
    target.rlAdvice = null;
    target.rlRepassword = null;
    target.rlAbout = null;
    target.txtCacheSize = null;
    target.txtVersion = null;

    // Listeners are removed through the references kept above; each listener holds the activity,
    // so clearing them drops that hold.
    txtSettingExitView.setOnClickListener(null);
    txtSettingExitView = null;
    txtSettingPasswordView.setOnClickListener(null);
    txtSettingPasswordView = null;
    rlAdviceView.setOnClickListener(null);
    rlAdviceView = null;
    rlRepasswordView.setOnClickListener(null);
    rlRepasswordView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlZhangzhuView.setOnClickListener(null);
    rlZhangzhuView = null;
  }
}
