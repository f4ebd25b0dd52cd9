/*
 * Binds the views of UserSignInActivity's layout to its fields and routes taps on seven views to
 * its onClick, then undoes both in unbind. Lookups use ButterKnife's required-view helpers, which
 * report the quoted field or method description when an id cannot be bound. Each clickable view is
 * also kept in a private field so unbind can remove its listener. The binding can be cleared once;
 * a second unbind throws.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class UserSignInActivity_ViewBinding implements Unbinder {
  private UserSignInActivity target;

  /**
   * These references are held only so unbind can clear the listeners after the activity's fields
   * are nulled. txt_bean_detail has no matching activity field, so betDetailView is its only
   * reference here.
   */
  private View signinRuleView;
  private View btnSigninView;
  private View cl1View;
  private View cl2View;
  private View cl3View;
  private View cl5View;
  private View betDetailView;

  @UiThread
  public UserSignInActivity_ViewBinding(UserSignInActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSignInActivity_ViewBinding(final UserSignInActivity target, View source) {
    this.target = target;

    View view;
    target.txtBeanNum = Utils.findRequiredViewAsType(source, R.id.txt_bean_num, "field 'txtBeanNum'", TextView.class);
    // A view that is both a field and a click source is fetched once, cast into the field, stored
    // for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.txt_signin_rule, "field 'txtSigninRule' and method 'onClick'");
    target.txtSigninRule = Utils.castView(view, R.id.txt_signin_rule, "field 'txtSigninRule'", TextView.class);
    signinRuleView = view;
    // The debouncing listener filters out repeat clicks in quick succession before forwarding to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listSign = Utils.findRequiredViewAsType(source, R.id.list_sign, "field 'listSign'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_btn_signin, "field 'txtBtnSignin' and method 'onClick'");
    target.txtBtnSignin = Utils.castView(view, R.id.txt_btn_signin, "field 'txtBtnSignin'", TextView.class);
    btnSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.t22 = Utils.findRequiredViewAsType(source, R.id.t22, "field 't22'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_1, "field 'cl1' and method 'onClick'");
    target.cl1 = Utils.castView(view, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
    cl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_2, "field 'cl2' and method 'onClick'");
    target.cl2 = Utils.castView(view, R.id.cl_2, "field 'cl2'", ConstraintLayout.class);
    cl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_3, "field 'cl3' and method 'onClick'");
    target.cl3 = Utils.castView(view, R.id.cl_3, "field 'cl3'", ConstraintLayout.class);
    cl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_5, "field 'cl5' and method 'onClick'");
    target.cl5 = Utils.castView(view, R.id.cl_5, "field 'cl5'", ConstraintLayout.class);
    cl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is attached here; the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.txt_bean_detail, "method 'onClick'");
    betDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSignInActivity target = this.target;
    // The target field doubles as the bound marker: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to views of the old layout.
    target.txtBeanNum = null;
    target.txtSigninRule = null;
    target.listSign = null;
    target.txtBtnSignin = null;
    target.card = null;
    target.t2 = null;
    target.iv2 = null;
    target.t22 = null;
    target.cl1 = null;
    target.iv3 = null;
    target.t3 = null;
    target.cl2 = null;
    target.t4 = null;
    target.iv4 = null;
    target.t5 = null;
    target.cl3 = null;
    target.iv5 = null;
    target.t6 = null;
    target.cl5 = null;

    // Removing the listeners matters because each anonymous listener captures the activity as
    // target.
    signinRuleView.setOnClickListener(null);
    signinRuleView = null;
    btnSigninView.setOnClickListener(null);
    btnSigninView = null;
    cl1View.setOnClickListener(null);
    cl1View = null;
    cl2View.setOnClickListener(null);
    cl2View = null;
    cl3View.setOnClickListener(null);
    cl3View = null;
    cl5View.setOnClickListener(null);
    cl5View = null;
    betDetailView.setOnClickListener(null);
    betDetailView = null;
  }
}
