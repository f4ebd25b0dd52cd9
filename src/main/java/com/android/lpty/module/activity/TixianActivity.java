/*
 * Runs a withdrawal screen that loads the user's bank cards once on creation and reloads the
 * balance each time the screen resumes. A bottom dialog lets the user pick a card or start
 * BankAddActivity to add one, and a RESULT_OK return reloads the card list. Submitting checks that
 * an amount was entered and a card was chosen, then sends the withdrawal. A retCode of 0 hands the
 * returned record to TixianSuccActivity and closes this screen. The card list, the adapter and the
 * chosen card are fields shared by the network callbacks and the dialog, so a reload also
 * refreshes an open dialog.
 */
package com.android.lpty.module.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.MoneyDetailModel;
import com.android.lpty.model.MoneyListModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.module.adapter.BankAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.model.MoneyDrawModel;
import com.android.lpty.utils.DialogHelper;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TixianActivity extends BaseActivity {

    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.txt_t1)
    TextView txtT1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.txt_money)
    EditText txtMoney;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.txt_money_tixian)
    TextView txtMoneyTixian;
    @BindView(R.id.txt_money_all)
    TextView txtMoneyAll;
    @BindView(R.id.rl_tixiaxn)
    RelativeLayout rlTixiaxn;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.layout_bank)
    FrameLayout layoutBank;
    @BindView(R.id.txt_bank_name)
    TextView txtbankName;
    @BindView(R.id.txt_bank_id)
    TextView txtBankID;

    /**
     * Card list shared by reference with every BankAdapter built in onSelectBank; requestData
     * clears and refills this same instance so the adapter sees new items.
     */
    List<MoneyDetailModel> list = new ArrayList<>();
    /**
     * Null until the picker dialog is first opened; requestData checks for null before notifying
     * it, and each dialog opening replaces it with a new adapter.
     */
    BankAdapter homeAdapter;
    RecyclerView listbank;
    /**
     * Card the user picked, null until an item is tapped in the dialog; requestMoneyDwa refuses to
     * submit while it is null.
     */
    MoneyDetailModel selectMoneyModel;
    /**
     * Raw balance string from the last successful user-info reply; null until that reply arrives.
     */
    String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        ButterKnife.bind(this);
        // The card list is fetched here only once; later reloads come from onActivityResult after
        // a card is added.
        requestData();
    }

    /**
     * rl_card and layout_bank both open the card picker: rl_card is the placeholder shown before a
     * card is chosen, and layout_bank replaces it once one is picked.
     */
    @OnClick({R.id.layout_bank, R.id.rl_card, R.id.rl_tixian_history, R.id.rl_tixiaxn, R.id.txt_money_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_money_all:
                // Copies the full balance string into the amount field exactly as the server sent
                // it.
                txtMoney.setText(balance);
                break;
            case R.id.layout_bank:
                onSelectBank();
                break;
            case R.id.rl_tixian_history:
                goActivity(null, RedBeanListActivity.class);
                break;
            case R.id.rl_card:
                onSelectBank();
                break;
            case R.id.rl_tixiaxn:
                requestMoneyDwa();
                break;
        }
    }

    /**
     * Checks the amount first and the card second, so an empty amount is reported even when no
     * card is chosen; the amount is sent as typed text and the card id is turned into a string by
     * concatenation.
     */
    private void requestMoneyDwa() {
        String moneyapu = txtMoney.getText().toString();
        if (TextUtils.isEmpty(moneyapu)) {
            ToastUtils.show("请输入提现金额");
            return;
        }
        if (selectMoneyModel == null) {
            ToastUtils.show("请添加提现银行卡");
            return;
        }
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onWalletDraw(moneyapu,
                "" + selectMoneyModel.id), new SimpleSubscriber<MoneyDrawModel>() {
            @Override
            protected void _onNext(MoneyDrawModel baseModel) {
                // A retCode of 0 means success; any other code shows the server's errorMsg and
                // leaves the form open so the user can retry.
                if (baseModel.retCode == 0) {
                    MoneyDetailModel data = baseModel.data;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataMode", data);
                    goActivity(bundle, TixianSuccActivity.class);
                    // Closes the form so that going back from the success screen does not return
                    // to it.
                    finish();
                } else {
                    ToastUtils.show(baseModel.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(message);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance on every resume, including a return from BankAddActivity or from the
        // history screen.
        requestUserData();
    }

    /**
     * Builds a fresh dialog and adapter each time it is called and passes in the current selection
     * so the adapter can mark the chosen card.
     */
    public void onSelectBank() {

        View viewInfo = LayoutInflater.from(this).inflate(R.layout.pop_bank_list, null);
        final Dialog shareDialog = DialogHelper.getCommonDialog(this, viewInfo, Gravity.BOTTOM,
                R.style.popupTranAnimation);
        listbank = (RecyclerView) viewInfo.findViewById(R.id.listbank);
        listbank.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        homeAdapter = new BankAdapter(R.layout.item_bank, list);
        homeAdapter.setSelectMoneyModel(selectMoneyModel);
        listbank.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                shareDialog.dismiss();
                // The position indexes the shared list, which is the same list the adapter is
                // showing.
                selectMoneyModel = list.get(position);
                // Hides the empty placeholder and shows the chosen card's bank name and card
                // number in its place.
                rlCard.setVisibility(View.GONE);
                layoutBank.setVisibility(View.VISIBLE);
                txtbankName.setText(selectMoneyModel.bankName);
                txtBankID.setText(selectMoneyModel.bankCard);
                homeAdapter.setSelectMoneyModel(selectMoneyModel);
            }
        });
        viewInfo.findViewById(R.id.txt_bank_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TixianActivity.this, BankAddActivity.class);
                // Uses request code 0, but onActivityResult checks only the result code, so any
                // RESULT_OK return reloads the cards.
                startActivityForResult(intent, 0);

            }
        });
        shareDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            requestData();
        }
    }

    public void requestData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getBankList(0),
                new SimpleSubscriber<MoneyListModel>() {
                    @Override
                    protected void _onNext(MoneyListModel baseModel) {
                        getLoadDialogAndDismiss();
                        // A null reply or null data leaves the current list untouched.
                        if (baseModel == null || baseModel.data == null) {
                            return;
                        }
                        // Refills in place instead of assigning a new list, which keeps the
                        // adapter's reference valid.
                        list.clear();
                        list.addAll(baseModel.data);
                        if (homeAdapter != null) {
                            homeAdapter.notifyDataSetChanged();
                        }
                    }

                    // Errors are ignored, so the previous list stays on screen.
                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    /**
     * 获取用户信息
     */
    private void requestUserData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getUseInfoZw(UserInfoManager.getUserToken()),
                new SimpleSubscriber<UserInfoModel>() {
                    @Override
                    protected void _onNext(UserInfoModel baseModel) {
                        // A non-zero retCode leaves both balance and the label unchanged.
                        if (baseModel.retCode != 0) {
                            return;
                        }
                        UserMode data = baseModel.data;
                        balance = data.balance;
                        // Parsing throws NumberFormatException if the balance is not numeric text.
                        BigDecimal b2 = new BigDecimal(balance);
                        b2.stripTrailingZeros();
                        txtMoneyTixian.setText("可提现全额" + b2);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
