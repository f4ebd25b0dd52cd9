/*
 * Shows one MoneyDetailModel passed in the intent under 'dataMode': bank name, card, amount
 * prefixed with ¥, creation time, completion time and state. The completion row is hidden when
 * dealTime is 0, and any state other than 'handle' shows as completed.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.model.MoneyDetailModel;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.utils.DateUtils;

public class TianxianDetailActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_time_create)
    TextView txtTimeCreate;
    @BindView(R.id.txt_time_done)
    TextView txtTimeDone;
    @BindView(R.id.txt_bank)
    TextView txtBank;
    @BindView(R.id.txt_bank_id)
    TextView txtBankId;
    @BindView(R.id.rl_done_time)
    RelativeLayout rlDoneTime;
    MoneyDetailModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tianxian_detail);
        ButterKnife.bind(this);
        // A missing extra yields null and leaves every view at its layout default.
        model = (MoneyDetailModel) getIntent().getSerializableExtra("dataMode");

        if (model != null) {
            MoneyDetailModel.WithdrawInfoModelBean withdrawInfoModel = model.withdrawInfoModel;
            txtBank.setText(withdrawInfoModel.bankName);
            txtBankId.setText(withdrawInfoModel.bankCard);
            txtMoney.setText("¥" + model.withdrawAmount);
            txtTimeCreate.setText(DateUtils.cangbeiTime(model.createTime));
            // For dealTime 0 the row is hidden but its text is still set, so the hidden view holds
            // the formatted zero time.
            rlDoneTime.setVisibility(model.dealTime == 0 ? View.GONE : View.VISIBLE);
            txtTimeDone.setText(DateUtils.cangbeiTime(model.dealTime));
            // Only the exact string 'handle' counts as in progress; null or any other value, such
            // as 'done', shows as finished.
            txtStatus.setText("handle".equals(model.state) ? "处理中" : "已完成");
        }
    }
}
