/*
 * Connects LoginPassActivity to its layout for ButterKnife, which reaches this class through
 * ButterKnife.bind(this) in the activity. The constructor finds each required view under a root
 * view, stores it in the activity's field and attaches click listeners that forward to the
 * activity's onViewClicked or onClick. Views that get a listener are also kept in this object's
 * own fields, so that unbind can detach them. unbind clears the activity's view fields, and
 * calling it a second time throws.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.CoutDownTextView;

public class LoginPassActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. The null check in unbind uses it to detect a
   * repeated call.
   */
  private LoginPassActivity target;

  /**
   * Hold only the views that were given a click listener, so unbind can remove each listener.
   * Views bound without a listener are not kept here.
   */
  private View txtCountTimeView;
  private View ivDeleteView;
  private View txtLoginChangeView;
  private View oneLoginBtnView;
  private View txtForgetPasswordView;
  private View txtRegisterView;
  private View llWeixinView;
  private View llQqView;
  private View llSinaView;

  @UiThread
  public LoginPassActivity_ViewBinding(LoginPassActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPassActivity_ViewBinding(final LoginPassActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class; the quoted text names the
    // field in that error.
    target.txtLoginProtocal = Utils.findRequiredViewAsType(source, R.id.txt_user_protocal, "field 'txtLoginProtocal'", TextView.class);
    target.txtAccouont = Utils.findRequiredViewAsType(source, R.id.txt_accouont, "field 'txtAccouont'", EditText.class);
    // txt_count_time is both a field and a click target, so it is found once, then cast and stored
    // in both places. iv_delete and txt_change_login follow the same pattern.
    view = Utils.findRequiredView(source, R.id.txt_count_time, "field 'txtCountTime' and method 'onViewClicked'");
    target.txtCountTime = Utils.castView(view, R.id.txt_count_time, "field 'txtCountTime'", CoutDownTextView.class);
    txtCountTimeView = view;
    // The debouncing listener filters rapid repeat clicks, then passes the clicked view to the
    // target. The target switches on its id to choose the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtRegisterCode = Utils.findRequiredViewAsType(source, R.id.txt_register_code, "field 'txtRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change_login, "field 'txtLoginChange' and method 'onClick'");
    target.txtLoginChange = Utils.castView(view, R.id.txt_change_login, "field 'txtLoginChange'", TextView.class);
    txtLoginChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPassWord = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txtPassWord'", TextView.class);
    target.ivPasswordEye = Utils.findRequiredViewAsType(source, R.id.iv_see_password, "field 'ivPasswordEye'", CheckBox.class);
    target.checkLogin = Utils.findRequiredViewAsType(source, R.id.check_login, "field 'checkLogin'", CheckBox.class);
    target.llRecode = Utils.findRequiredViewAsType(source, R.id.ll_recode, "field 'llRecode'", LinearLayout.class);
    // These two lines are plain View fields, so no cast is needed.
    target.viewLinePassword = Utils.findRequiredView(source, R.id.view_password, "field 'viewLinePassword'");
    target.viewLineRecode = Utils.findRequiredView(source, R.id.line_recode, "field 'viewLineRecode'");
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    // This button and the ones after it have no field in the activity, only a listener, which the
    // description string reflects.
    view = Utils.findRequiredView(source, R.id.one_login_btn, "method 'onViewClicked'");
    oneLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The forgot-password, register and three social rows all forward to onClick, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.txt_forget_password, "method 'onClick'");
    txtForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_register, "method 'onClick'");
    txtRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onClick'");
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sina, "method 'onClick'");
    llSinaView = view;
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
    LoginPassActivity target = this.target;
    // Once target has been nulled, any later unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor assigned, so the activity holds no bound view after
    // unbinding.
    target.txtLoginProtocal = null;
    target.txtAccouont = null;
    target.txtCountTime = null;
    target.txtRegisterCode = null;
    target.ivDelete = null;
    target.txtLoginChange = null;
    target.txtPassWord = null;
    target.ivPasswordEye = null;
    target.checkLogin = null;
    target.llRecode = null;
    target.viewLinePassword = null;
    target.viewLineRecode = null;
    target.llPassword = null;

    // Each kept view has its listener removed first and its reference dropped after, so no
    // listener still points at the activity.
    txtCountTimeView.setOnClickListener(null);
    txtCountTimeView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    txtLoginChangeView.setOnClickListener(null);
    txtLoginChangeView = null;
    oneLoginBtnView.setOnClickListener(null);
    oneLoginBtnView = null;
    txtForgetPasswordView.setOnClickListener(null);
    txtForgetPasswordView = null;
    txtRegisterView.setOnClickListener(null);
    txtRegisterView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llSinaView.setOnClickListener(null);
    llSinaView = null;
  }
}
