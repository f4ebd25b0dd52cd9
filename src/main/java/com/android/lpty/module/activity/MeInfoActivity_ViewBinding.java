/*
 * Connects MeInfoActivity to its layout. It looks up the five display views into the activity's
 * fields and routes clicks on the birthday, name, avatar and sex rows to onViewClicked. It keeps
 * each clickable row so that unbind can remove that row's listener, and unbind clears the
 * activity's fields. unbind works only once; a second call throws IllegalStateException.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.CircleImageView;

public class MeInfoActivity_ViewBinding implements Unbinder {
  private MeInfoActivity target;

  private View rlBirthdayView;
  private View rlNameView;
  private View meInfoAvatarLayView;
  private View rlInfoSexView;

  @UiThread
  public MeInfoActivity_ViewBinding(MeInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeInfoActivity_ViewBinding(final MeInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // message names the field.
    target.meInfoAvatar = Utils.findRequiredViewAsType(source, R.id.me_info_avatar, "field 'meInfoAvatar'", CircleImageView.class);
    target.txtInfoName = Utils.findRequiredViewAsType(source, R.id.txt_info_name, "field 'txtInfoName'", TextView.class);
    target.txtInfoSex = Utils.findRequiredViewAsType(source, R.id.txt_info_sex, "field 'txtInfoSex'", TextView.class);
    target.txtInfoBirthday = Utils.findRequiredViewAsType(source, R.id.txt_info_birthday, "field 'txtInfoBirthday'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    rlBirthdayView = view;
    // The debouncing listener ignores clicks that follow another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_info_avatar_lay, "method 'onViewClicked'");
    meInfoAvatarLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_sex, "method 'onViewClicked'");
    rlInfoSexView = view;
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
    MeInfoActivity target = this.target;
    // target is set to null on the first unbind; this check turns a repeat call into an exception
    // instead of a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meInfoAvatar = null;
    target.txtInfoName = null;
    target.txtInfoSex = null;
    target.txtInfoBirthday = null;
    target.ivSex = null;

    // Listeners are removed so that the row views no longer hold references to the activity.
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    meInfoAvatarLayView.setOnClickListener(null);
    meInfoAvatarLayView = null;
    rlInfoSexView.setOnClickListener(null);
    rlInfoSexView = null;
  }
}
