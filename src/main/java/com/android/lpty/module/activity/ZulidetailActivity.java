/*
 * Shows details for the id passed in the "detailID" extra. onCreate binds the views and sets up an
 * empty member list. It then starts two independent requests through HttpUtils, one for the detail
 * fields and one for the member list, and each fills its views when it answers. The button passes
 * the same id on to ArticleDetailActivity.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.OrderDetailModel;
import com.android.lpty.model.UserListModel;
import com.android.lpty.module.adapter.ZuliMemberAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.utils.DateUtils;
import com.android.lpty.widget.ZuliProgress;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;

public class ZulidetailActivity extends BaseActivity {


    @BindView(R.id.txt_days)
    TextView txtDays;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.progress_level)
    ZuliProgress progressLevel;
    @BindView(R.id.btn_go_paimai)
    TextView btnGoPaimai;
    @BindView(R.id.list_friend)
    RecyclerView listFriend;


    /**
     * Starts with an empty list, and requestData replaces its data when the member list arrives.
     */
    ZuliMemberAdapter homeAdapter;


    String mDetailID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_zulidetail);
        ButterKnife.bind(this);

        // Null if the extra is absent; the value is passed unchanged to both requests and to the
        // button.
        mDetailID = getIntent().getStringExtra("detailID");
        homeAdapter = new ZuliMemberAdapter(R.layout.item_zuli_member, new ArrayList<>());

        listFriend.setAdapter(homeAdapter);
        listFriend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // The two requests run independently, so either set of views may be filled first.
        rqeuestDetail();
        requestData();


    }


    public void rqeuestDetail() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getZuliDetail(mDetailID), new SimpleSubscriber<OrderDetailModel>() {
            @Override
            protected void _onNext(OrderDetailModel publicModel) {
                // Only retCode 0 updates the views; other codes and errors leave them as they
                // were.
                if (publicModel.retCode == 0) {
                    txtDays.setText(publicModel.data.day + "");
                    txtTime.setText("开拍时间："+"（"+DateUtils.cangbeiTime3(publicModel.data.auctionTime)+"）");
                    // Uses integer division, so day 5 gives 5 / 2 + 1 = 3 and day 0 gives 1.
                    progressLevel.setLevel(publicModel.data.day / 2 + 1);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }


    public void requestData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getZuliListMember(mDetailID,0), new SimpleSubscriber<UserListModel>() {
            @Override
            protected void _onNext(UserListModel publicModel) {
                // Called before the null check, so it runs for every successful response.
                getLoadDialogAndDismiss();
                if (publicModel != null) {
                    homeAdapter.setNewData(publicModel.data);

                }

            }


            @Override
            protected void _onError(String message) {


            }
        });
    }


    @OnClick(R.id.btn_go_paimai)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("detailID", mDetailID);
        // Passes the same detail id to the next screen under the same key.
        goActivity(bundle, ArticleDetailActivity.class);

    }
}
