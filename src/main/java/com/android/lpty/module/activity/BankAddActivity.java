/*
 * Collects the cardholder name, bank name and card number, and refuses to submit if any trimmed
 * value is empty. On retCode 0 it toasts and closes; on any other code it shows the server's
 * errorMsg and stays open so the user can correct the input.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.BaseModel;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.utils.ToastUtils;

/**
 * 添加提现银行卡，成功后 RESULT_OK 让提现页重载卡列表
 */
public class BankAddActivity extends BaseActivity {

    @BindView(R.id.et_bank_real_name)
    EditText etBankRealName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.txt_bank_submit)
    public void onSubmit() {
        String realName = etBankRealName.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String bankCard = etBankCard.getText().toString().trim();
        // All three fields are required, and whitespace-only input counts as empty because of the
        // trim.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankCard)) {
            ToastUtils.show("请填写完整信息");
            return;
        }
        // The request takes bankName, bankCard, realName in that order, which differs from the
        // order the fields are read.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getaddBank(bankName, bankCard, realName), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel model) {
                if (model.retCode == 0) {
                    ToastUtils.show("添加成功");
                    // Set before finish so the caller's onActivityResult receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.show(model.errorMsg);
                }
            }

            // Transport failures end here with the form left as it was.
            @Override
            protected void _onError(String message) {

            }
        });
    }
}
