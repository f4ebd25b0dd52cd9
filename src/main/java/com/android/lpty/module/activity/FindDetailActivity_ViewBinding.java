/*
 * Connects FindDetailActivity's @BindView fields and @OnClick handler to its views. The
 * constructor looks up each required view by id, casts it to the field's type, and gives the
 * follow, share and like views a DebouncingOnClickListener that forwards to target.onClick. Those
 * three views are also kept here so unbind can detach their listeners. unbind nulls every bound
 * field and listener and can run only once; a second call throws IllegalStateException.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;
import com.android.lpty.ui.CircleImageView;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;

public class FindDetailActivity_ViewBinding implements Unbinder {
  private FindDetailActivity target;

  private View txtStatusGuanzhuView;
  private View shareView;
  private View statusLikeView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public FindDetailActivity_ViewBinding(FindDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDetailActivity_ViewBinding(final FindDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // mismatched layout fails here at bind time instead of later as a null field.
    target.listFindComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listFindComment'", PulltoRefreshRecyclerView.class);
    target.ivAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'ivAvator'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_status_guanzhu, "field 'txtStatusGuanzhu' and method 'onClick'");
    target.txtStatusGuanzhu = Utils.castView(view, R.id.txt_status_guanzhu, "field 'txtStatusGuanzhu'", TextView.class);
    txtStatusGuanzhuView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession and passes one on to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    target.txtCommentDianzhan = Utils.findRequiredViewAsType(source, R.id.txt_comment_dianzhan, "field 'txtCommentDianzhan'", TextView.class);
    target.txtCommentNumber = Utils.findRequiredViewAsType(source, R.id.txt_comment_number, "field 'txtCommentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_status_like, "field 'ivStatusLike' and method 'onClick'");
    target.ivStatusLike = Utils.castView(view, R.id.iv_status_like, "field 'ivStatusLike'", ImageView.class);
    statusLikeView = view;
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
    FindDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind hit the exception above.
    this.target = null;

    target.listFindComment = null;
    target.ivAvator = null;
    target.txtName = null;
    target.txtStatusGuanzhu = null;
    target.ivShare = null;
    target.etCommentContent = null;
    target.txtCommentDianzhan = null;
    target.txtCommentNumber = null;
    target.ivStatusLike = null;

    txtStatusGuanzhuView.setOnClickListener(null);
    txtStatusGuanzhuView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    statusLikeView.setOnClickListener(null);
    statusLikeView = null;
  }
}
