/*
 * Shows the outcome of a withdrawal using the record passed in the "dataMode" extra by
 * TixianActivity: the bank name, the card number and the amount. One button opens the withdrawal
 * history, RedBeanListActivity, and the other closes this screen.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.model.MoneyDetailModel;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.utils.UtilHelper;

public class TixianSuccActivity extends BaseActivity {

    @BindView(R.id.rl_tixian_history)
    TextView rlTixianHistory;
    @BindView(R.id.rl_tixiaxn)
    RelativeLayout rlTixiaxn;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.txt_bank_money)
    TextView txtBankMoney;
    @BindView(R.id.txt_bank_name)
    TextView txtBankName;
    @BindView(R.id.txt_bank_card)
    TextView txtBankCard;
    MoneyDetailModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_succ);
        ButterKnife.bind(this);
        // The extra may be missing; when it is null the views keep their layout defaults.
        model = (MoneyDetailModel) getIntent().getSerializableExtra("dataMode");
        if (model != null) {
            // Bank details are optional in the record; the amount is shown even when they are
            // absent.
            if (model.withdrawInfoModel != null) {
                txtBankName.setText(model.withdrawInfoModel.bankName);
                txtBankCard.setText(model.withdrawInfoModel.bankCard);
            }
            // Formats the amount with UtilHelper.getMoney and puts a yuan sign in front of it.
            txtBankMoney.setText("¥" + UtilHelper.getMoney(model.withdrawAmount));
        }
    }

    @OnClick({R.id.rl_tixian_history, R.id.rl_tixiaxn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tixian_history:
                goActivity(null, RedBeanListActivity.class);
                break;
            case R.id.rl_tixiaxn:
                // Only closes this screen; TixianActivity already called finish, so the user does
                // not return to the withdrawal form.
                finish();
                break;
        }
    }
}
