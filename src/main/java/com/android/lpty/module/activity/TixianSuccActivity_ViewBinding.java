/*
 * Butter Knife binding for TixianSuccActivity. It looks up the six annotated views under the
 * source view and attaches debouncing listeners to the two clickable ones, which both call
 * onClick. unbind clears the fields, removes both listeners and throws if called twice.
 */
package com.android.lpty.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lpty.R;

public class TixianSuccActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private TixianSuccActivity target;

    /**
     * Views holding listeners, kept so unbind can detach them after the activity's own fields are
     * nulled.
     */
    private View rlTixianHistoryView;
    private View rlTixiaxnView;

    /**
     * Binds against the decor view, so the activity must call setContentView before this runs or
     * the required lookups fail.
     */
    @UiThread
    public TixianSuccActivity_ViewBinding(TixianSuccActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TixianSuccActivity_ViewBinding(final TixianSuccActivity target, View source) {
        this.target = target;

        View view;
        // The history entry is both a TextView field and a click target, hence the combined
        // description used in any error message.
        view = Utils.findRequiredView(source, R.id.rl_tixian_history, "field 'rlTixianHistory' and method 'onClick'");
        target.rlTixianHistory = Utils.castView(view, R.id.rl_tixian_history, "field 'rlTixianHistory'", TextView.class);
        rlTixianHistoryView = view;
        // Debouncing filters repeated fast taps before they reach the activity's onClick, so a
        // double tap opens the history screen once.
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
        // Display-only views are found and cast in one step; a missing id or a wrong type throws
        // at bind time.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
        target.txtBankMoney = Utils.findRequiredViewAsType(source, R.id.txt_bank_money, "field 'txtBankMoney'", TextView.class);
        target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
        target.txtBankCard = Utils.findRequiredViewAsType(source, R.id.txt_bank_card, "field 'txtBankCard'", TextView.class);
    }

    /**
     * Must run at most once; the listener views are cleared after the fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        TixianSuccActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTixianHistory = null;
        target.rlTixiaxn = null;
        target.parentLayout = null;
        target.txtBankMoney = null;
        target.txtBankName = null;
        target.txtBankCard = null;

        // Detaching listeners drops the anonymous classes' reference to the activity.
        rlTixianHistoryView.setOnClickListener(null);
        rlTixianHistoryView = null;
        rlTixiaxnView.setOnClickListener(null);
        rlTixiaxnView = null;
    }
}
