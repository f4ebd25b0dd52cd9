/*
 * Butter Knife binding for TixianActivity. The constructor finds each annotated view under the
 * source view, assigns it to the activity's fields and attaches debouncing click listeners that
 * all call the activity's onClick. unbind undoes those assignments and listeners, and a second
 * call throws.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class TixianActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private TixianActivity target;

    /**
     * Kept only so unbind can remove the listeners; rl_tixian_history has no field on the
     * activity, so this is its only reference.
     */
    private View rlCardView;
    private View txtMoneyAllView;
    private View rlTixiaxnView;
    private View layoutBankView;
    private View rlTixianHistoryView;

    /**
     * Uses the window's decor view as the root, so views exist only if setContentView ran first,
     * as TixianActivity does before calling ButterKnife.bind.
     */
    @UiThread
    public TixianActivity_ViewBinding(TixianActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TixianActivity_ViewBinding(final TixianActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string becomes part of
        // the error message.
        view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onClick'");
        // castView checks that the found view is a RelativeLayout before it is assigned to the
        // field.
        target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
        rlCardView = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach the activity's
        // onClick, which reduces duplicate withdrawal requests from double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtT1 = Utils.findRequiredViewAsType(source, R.id.txt_t1, "field 'txtT1'", TextView.class);
        target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", EditText.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.txtMoneyTixian = Utils.findRequiredViewAsType(source, R.id.txt_money_tixian, "field 'txtMoneyTixian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_money_all, "field 'txtMoneyAll' and method 'onClick'");
        target.txtMoneyAll = Utils.castView(view, R.id.txt_money_all, "field 'txtMoneyAll'", TextView.class);
        txtMoneyAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tixiaxn, "field 'rlTixiaxn' and method 'onClick'");
        target.rlTixiaxn = Utils.castView(view, R.id.rl_tixiaxn, "field 'rlTixiaxn'", RelativeLayout.class);
        rlTixiaxnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_bank, "field 'layoutBank' and method 'onClick'");
        target.layoutBank = Utils.castView(view, R.id.layout_bank, "field 'layoutBank'", FrameLayout.class);
        layoutBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtbankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtbankName'", TextView.class);
        target.txtBankID = Utils.findRequiredViewAsType(source, R.id.txt_bank_id, "field 'txtBankID'", TextView.class);
        // The history row is bound as a click target only, because the activity declares no field
        // for it.
        view = Utils.findRequiredView(source, R.id.rl_tixian_history, "method 'onClick'");
        rlTixianHistoryView = view;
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
        TixianActivity target = this.target;
        // Fails fast when the bindings were already cleared, instead of silently nulling them
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlCard = null;
        target.txtT1 = null;
        target.t2 = null;
        target.txtMoney = null;
        target.line = null;
        target.txtMoneyTixian = null;
        target.txtMoneyAll = null;
        target.rlTixiaxn = null;
        target.parentLayout = null;
        target.layoutBank = null;
        target.txtbankName = null;
        target.txtBankID = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        rlCardView.setOnClickListener(null);
        rlCardView = null;
        txtMoneyAllView.setOnClickListener(null);
        txtMoneyAllView = null;
        rlTixiaxnView.setOnClickListener(null);
        rlTixiaxnView = null;
        layoutBankView.setOnClickListener(null);
        layoutBankView = null;
        rlTixianHistoryView.setOnClickListener(null);
        rlTixianHistoryView = null;
    }
}
