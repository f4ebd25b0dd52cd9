/*
 * Wires RegisterCompleteActivity's layout views into its fields and routes taps on the avatar,
 * birthday row, join button and both sex icons to onViewClicked. The constructor looks up every
 * view by id in the given root and fails at once if one is missing or has the wrong type. The five
 * click targets are also kept here so that unbind can detach their listeners. unbind clears the
 * target, its view fields and those listeners, and may run only once.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class RegisterCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RegisterCompleteActivity target;

  /**
   * Kept so unbind can still reach the view and remove its click listener after the activity's own
   * field has been nulled.
   */
  private View meInfoAvatarView;
  private View rlBirthdayView;
  private View txtJoinView;
  private View ivSexMaleView;
  private View ivSexFemaleView;

  @UiThread
  public RegisterCompleteActivity_ViewBinding(RegisterCompleteActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCompleteActivity_ViewBinding(final RegisterCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout; castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.me_info_avatar, "field 'meInfoAvatar' and method 'onViewClicked'");
    target.meInfoAvatar = Utils.castView(view, R.id.me_info_avatar, "field 'meInfoAvatar'", ImageView.class);
    meInfoAvatarView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtInfoName = Utils.findRequiredViewAsType(source, R.id.txt_info_name, "field 'txtInfoName'", EditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.rlInfoSex = Utils.findRequiredViewAsType(source, R.id.rl_info_sex, "field 'rlInfoSex'", RelativeLayout.class);
    target.txtInfoBirthday = Utils.findRequiredViewAsType(source, R.id.txt_info_birthday, "field 'txtInfoBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_join, "field 'txtJoin' and method 'onViewClicked'");
    target.txtJoin = Utils.castView(view, R.id.txt_join, "field 'txtJoin'", Button.class);
    txtJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivback = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sex_male, "field 'ivsexMale' and method 'onViewClicked'");
    target.ivsexMale = Utils.castView(view, R.id.iv_sex_male, "field 'ivsexMale'", ImageView.class);
    ivSexMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sex_female, "field 'ivsexFemale' and method 'onViewClicked'");
    target.ivsexFemale = Utils.castView(view, R.id.iv_sex_female, "field 'ivsexFemale'", ImageView.class);
    ivSexFemaleView = view;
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
    RegisterCompleteActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meInfoAvatar = null;
    target.txtName = null;
    target.txtInfoName = null;
    target.rlName = null;
    target.rlInfoSex = null;
    target.txtInfoBirthday = null;
    target.rlBirthday = null;
    target.parentLayout = null;
    target.txtJoin = null;
    target.ivback = null;
    target.ivsexMale = null;
    target.ivsexFemale = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    meInfoAvatarView.setOnClickListener(null);
    meInfoAvatarView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    txtJoinView.setOnClickListener(null);
    txtJoinView = null;
    ivSexMaleView.setOnClickListener(null);
    ivSexMaleView = null;
    ivSexFemaleView.setOnClickListener(null);
    ivSexFemaleView = null;
  }
}
