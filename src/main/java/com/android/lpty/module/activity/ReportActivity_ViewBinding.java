/*
 * Binds ReportActivity's views to its fields and sends taps on the submit text, the reason row and
 * the photo row to onViewClicked. Lookups fail at once on a missing id or the wrong view type.
 * unbind may run only once; it nulls the fields and detaches the three stored click listeners.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReportActivity target;

  private View txtSubmitView;
  private View rlReportView;
  private View rlSelectPicView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception thrown when the id is missing or when
    // castView finds a different type.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    txtSubmitView = view;
    // Debounced so that taps arriving together reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtInfoReport = Utils.findRequiredViewAsType(source, R.id.txt_info_report, "field 'txtInfoReport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onViewClicked'");
    target.rlReport = Utils.castView(view, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    rlReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imageZhenjian = Utils.findRequiredViewAsType(source, R.id.image_zhenjian, "field 'imageZhenjian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_pic, "field 'rlSelectPic' and method 'onViewClicked'");
    target.rlSelectPic = Utils.castView(view, R.id.rl_select_pic, "field 'rlSelectPic'", RelativeLayout.class);
    rlSelectPicView = view;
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
    ReportActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubmit = null;
    target.txtInfoReport = null;
    target.rlReport = null;
    target.etContent = null;
    target.imageZhenjian = null;
    target.rlSelectPic = null;

    // The stored views let the listeners be detached after the activity's own fields have been
    // nulled.
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
    rlReportView.setOnClickListener(null);
    rlReportView = null;
    rlSelectPicView.setOnClickListener(null);
    rlSelectPicView = null;
  }
}
