/*
 * Looks up the three EditTexts by id into the activity's fields and puts a debouncing click
 * listener on the submit view. unbind undoes both, and the one-argument constructor searches from
 * the window's decor view.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

/**
 * Binds the three card inputs; the submit button calls onSubmit().
 */
public class BankAddActivity_ViewBinding implements Unbinder {
  private BankAddActivity target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View txtBankSubmitView;

  @UiThread
  public BankAddActivity_ViewBinding(BankAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankAddActivity_ViewBinding(final BankAddActivity target, View source) {
    this.target = target;

    View view;
    target.etBankRealName = Utils.findRequiredViewAsType(source, R.id.et_bank_real_name, "field 'etBankRealName'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    // The submit view is only looked up, not stored on the activity. Its description names the
    // method it triggers.
    view = Utils.findRequiredView(source, R.id.txt_bank_submit, "method 'onSubmit'");
    txtBankSubmitView = view;
    // Debouncing stops a burst of taps in one frame from starting several add-card requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAddActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankRealName = null;
    target.etBankName = null;
    target.etBankCard = null;

    // Clearing the listener releases its captured reference to the activity.
    txtBankSubmitView.setOnClickListener(null);
    txtBankSubmitView = null;
  }
}
