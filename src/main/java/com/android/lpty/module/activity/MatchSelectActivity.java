/*
 * Lets the user pick leagues for one sport and sends the chosen names back over the event bus.
 * onCreate reads the sport type from the intent and shows the league groups cached in Hawk under
 * "league" plus that type, or fetches them when nothing is cached. Two lists share the same group
 * data: listMatch shows the groups, and listType is an index whose tap scrolls listMatch to the
 * same position. The confirm and select-all buttons both write the current groups back to Hawk, so
 * the selections are there on the next visit.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.module.adapter.LeagueAdapter;
import com.android.lpty.module.adapter.LeagueCharAdapter;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.model.EventMatch;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MatchSelectActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.list_match)
    RecyclerView listMatch;
    @BindView(R.id.list_type)
    RecyclerView listType;
    @BindView(R.id.txt_product_join)
    TextView txtProductJoin;
    @BindView(R.id.txt_unit)
    TextView txtSelectAll;
    LeagueAdapter leagueAdapter;
    /**
     * Sport type from the "type" extra, defaulting to 0; it forms part of the cache key and goes
     * into the posted event.
     */
    int sportType;
    /**
     * Select-all toggle; it starts false each time the screen opens, so the first tap selects
     * every entry.
     */
    boolean isSelectAll;
    List<MatchNameListBean> listDataLeague;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_select);
        ButterKnife.bind(this);
        listMatch.setLayoutManager(new LinearLayoutManager(this));
        listType.setLayoutManager(new LinearLayoutManager(this));
        listDataLeague = new ArrayList<>();
        sportType = getIntent().getIntExtra("type", 0);
        // Cached groups keep each entry's selected flag from the last save, so earlier choices
        // reappear.
        List<MatchNameListBean> league = Hawk.get("league" + sportType);
        if (league != null) {
            leagueAdapter = new LeagueAdapter(0, league);
            listMatch.setAdapter(leagueAdapter);
            LeagueCharAdapter leagueCharAdapter = new LeagueCharAdapter(0, league);
            leagueCharAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Both adapters hold the same group list, so an index position matches the
                    // group at that position in listMatch.
                    listMatch.smoothScrollToPosition(position);
                }
            });
            listType.setAdapter(leagueCharAdapter);
        } else {
            getLeagueList();
        }


    }

    /**
     * The request type is 2 minus the intent type, so 0 becomes 2 and 1 becomes 1.
     */
    public void getLeagueList() {
        //0 篮球 篮球类型直播列表默认值
        int type = 2 - getIntent().getIntExtra("type", 0);
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getMatchSelect(type), new SimpleSubscriber<MatchSelectBean>() {

            @Override
            protected void _onNext(MatchSelectBean model) {
                // Each map key becomes one group title with its leagues, in the map's iteration
                // order; the adapters are created only after this response arrives.
                for (Map.Entry<String, List<MatchNameBean>> entry : model.data.entrySet()) {
                    MatchNameListBean matchNameListBean = new MatchNameListBean();
                    matchNameListBean.title = entry.getKey();
                    matchNameListBean.list = entry.getValue();
                    listDataLeague.add(matchNameListBean);
                }
                leagueAdapter = new LeagueAdapter(0, listDataLeague);
                listMatch.setAdapter(leagueAdapter);
                LeagueCharAdapter leagueCharAdapter = new LeagueCharAdapter(0, listDataLeague);
                leagueCharAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        LogUtils.d("pos :" + position);
                        listMatch.smoothScrollToPosition(position);
                    }
                });
                listType.setAdapter(leagueCharAdapter);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @OnClick({R.id.txt_product_join, R.id.txt_unit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm saves the groups, then joins the selected names with a trailing comma (two
            // picks give "A,B,"). If none are selected it shows a message and stays; otherwise it
            // posts EventMatch and closes. Before the list loads, leagueAdapter is null and the
            // tap does nothing.
            case R.id.txt_product_join:
                if (leagueAdapter != null) {
                    List<MatchNameListBean> data = leagueAdapter.getData();
                    Hawk.put("league" + sportType, data);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        List<MatchNameBean> list = data.get(i).list;
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).selected) {
                                sb.append(list.get(j).league_name);
                                sb.append(",");
                            }
                        }
                    }
                    if (TextUtils.isEmpty(sb)) {
                        ToastUtils.show("选择联赛不能为空");
                        return;
                    }
                    EventBusUtils.post(new EventMatch(sportType, sb.toString()));
                    finish();
                }
                break;
            case R.id.txt_unit:
                if (leagueAdapter == null) {
                    break;
                }
                //1.获取所有的记录 合数
                isSelectAll = !isSelectAll;
                List<MatchNameListBean> data = leagueAdapter.getData();
                Hawk.put("league" + sportType, data);
                for (int i = 0; i < data.size(); i++) {
                    List<MatchNameBean> list = data.get(i).list;
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).selected = isSelectAll;
                    }
                }
                leagueAdapter.notifyDataSetChanged();
                //2.设置状态全部为isChecked
                txtSelectAll.setText(isSelectAll ? "取消全选" : "全选");
                break;
        }
    }
}
