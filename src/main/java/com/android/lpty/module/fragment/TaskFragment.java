/*
 * Shows a paged list of matches for one of three tabs, adds a date strip on every tab except the
 * first, and opens MatchDetailActivity when a row is tapped. onCreateView maps the tab argument to
 * the type sent to the server (0→2, 1→1, others→0) and stores it back in position. After creation,
 * position therefore holds that type, not the tab index. request sends that type together with the
 * chosen date, the league and listHome.mCurPager in one call. The date strip, the recommend
 * button, pull gestures and two event-bus events each change the date, league or page and call
 * request again. The fragment registers with the event bus in onCreateView and unregisters in
 * onDestroy.
 */
package com.android.lpty.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.MatchDetailActivity;
import com.android.lpty.module.adapter.GameAdapter;
import com.android.lpty.module.adapter.GameResultModel;
import com.android.lpty.module.adapter.MatchDateAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.EventAppExit;
import com.android.lpty.module.model.EventAttent;
import com.android.lpty.module.model.EventMatch;
import com.android.lpty.module.model.MeachBean;
import com.android.lpty.ui.pulltorefresh.PulltoRefreshRecyclerView;
import com.android.lpty.utils.EventBusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    PulltoRefreshRecyclerView listHome;
    GameAdapter mGameAdapter;
    View llHeader;
    MatchDateAdapter mDateAdapter;
    RecyclerView mlistDate;
    int position;
    /**
     * An empty league means no league filter; date is a yyyy-MM-dd string and is set to today in
     * onCreateView.
     */
    String league = "";
    String date = "";
    TextView txtRecommend;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_home_index, null);
        listHome = view.findViewById(R.id.list_home);
        txtRecommend = view.findViewById(R.id.txt_recommend);
        llHeader = view.findViewById(R.id.ll_header);
        txtRecommend.setOnClickListener(this);
        EventBusUtils.register(this);
        position = getArguments().getInt("position", 0);
        // The adapter gets the tab index before it is remapped below, and it starts with no data.
        mGameAdapter = new GameAdapter(position, 0, null);
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        mGameAdapter.setEmptyView(empty);
        mGameAdapter.setOnItemClickListener(this);
        listHome.setAdapter(mGameAdapter);
        // Only tabs other than 0 show the header with its six date cells, laid out in one row of
        // the 6-column grid.
        if (position != 0) {
            llHeader.setVisibility(View.VISIBLE);
            mGameAdapter.setHeaderAndEmpty(true);
            mlistDate = llHeader.findViewById(R.id.list_date);
            mlistDate.setLayoutManager(new GridLayoutManager(getActivity(), 6));

            mDateAdapter = new MatchDateAdapter(0, Arrays.asList("1", "2", "3", "4", "5", "6"));
            mDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A new date always loads again from page 1.
                    listHome.mCurPager = 1;
                    mDateAdapter.setSelPostion(position);
                    Calendar cal = Calendar.getInstance();
                    // Cell i picks today minus (4 - i) days, because getDateAdd subtracts its
                    // argument: cell 0 is four days ago, cell 4 is today and cell 5 is tomorrow.
                    cal.setTime(getDateAdd(4 - position));
                    long time = cal.getTimeInMillis();
                    Date date = new Date(time);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    TaskFragment.this.date = sdf.format(date);
                    request();
                }
            });
            mlistDate.setAdapter(mDateAdapter);
        }
        //今天
        {
            // Today's date is the default on every tab, including tab 0, which has no date strip.
            Calendar cal = Calendar.getInstance();
            long time = cal.getTimeInMillis();
            String now = "";

            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            now = sdf.format(date);
            this.date = now;

        }

        listHome.setPullRefreshListener(new PulltoRefreshRecyclerView.RecyPtrHandler() {
            @Override
            public void onLoadMore() {
                request();
            }

            @Override
            public void onRefresh() {
                request();
            }
        });
        // Remap: tab 0 becomes type 2, tab 1 stays type 1, and any other tab becomes type 0.
        // request sends this value, and the event handlers compare against it.
        if (position == 0) {
            position = 2;
        } else if (position == 1) {
            position = 1;
        } else {
            position = 0;
        }
        request();
        return view;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAttent(EventAttent eventAttent) {
        // An event with position 0 reloads every instance from page 1. Any other event reloads
        // only the instance whose type is 2, which is the tab-0 fragment.
        if (eventAttent.position == 0) {
            listHome.mCurPager = 1;
            request();
        } else if (position == 2) {
            listHome.mCurPager = 1;
            request();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLeague(EventMatch eventSelectLeague) {
        // The event's tab index gets the same mapping as in onCreateView before the compare. The
        // mapping goes into a local, so every subscriber of this event reads the tab index.
        int eventPosition;
        if (eventSelectLeague.position == 0) {
            eventPosition = 2;
        } else if (eventSelectLeague.position == 1) {
            eventPosition = 1;
        } else {
            eventPosition = 0;
        }
        // Only the instance whose type matches takes the new league and reloads from page 1. For
        // example, an event for tab 1 maps to 1 and reaches only the tab-1 fragment.
        if (position == eventPosition) {
            listHome.mCurPager = 1;
            league = eventSelectLeague.league;
            request();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Returns the current date and time moved back n days, keeping the time of day; a negative n
     * moves forward, e.g. -1 gives tomorrow.
     */
    private static Date getDateAdd(int n) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Calendar calendar = Calendar.getInstance();//日历对象
        calendar.add(Calendar.DAY_OF_MONTH, -n);
        return calendar.getTime();
    }


    /**
     * Builds MM-dd labels from n days before now up to now in one-day steps, printing each one.
     * With n = 2 there are three labels, the last being today, because time1 is taken just before
     * time2.
     */
    private static List<String> getDaysBetwwen(int n) {
        List<String> list = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateAdd(n));
        long time1 = cal.getTimeInMillis();
        cal = Calendar.getInstance();
        cal.setTime(new Date());
        long time2 = cal.getTimeInMillis();
        // 86,400,000 milliseconds, which is one day.
        Long time = 1000 * 3600 * 24L;
        long nowTime = time1;
        while (nowTime <= time2) {
            Date date = new Date(nowTime);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            System.out.println(sdf.format(date));
            list.add(sdf.format(date));
            nowTime = nowTime + time;
        }
        return list;
    }

    void request() {
        // The recommend button is hidden at the start of every request and can only be shown again
        // in the reply handler.
        txtRecommend.setVisibility(View.GONE);
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getRecomGameList(UserInfoManager.getUserToken(), position, listHome.mCurPager, 10, date, TextUtils.isEmpty(league) ? "" : league), new SimpleSubscriber<GameResultModel>() {
            @Override
            protected void _onNext(GameResultModel result) {

                // refreshComplete runs for every reply, whether it succeeded or not.
                listHome.refreshComplete();
                if (result.isSucc() && result != null && result.data != null) {
                    // Page 1 replaces the rows and later pages append; a page with fewer than 10
                    // rows ends load-more.
                    if (listHome.mCurPager == 1)
                        mGameAdapter.setNewData(result.data);
                    else
                        mGameAdapter.addData(result.data);
                    listHome.loadMoreComplete();
                    if (result.data.size() < 10)
                        listHome.loadMoreEnd();
                } else if (result.code == 300) {
                    // Reply code 300 logs the user out and posts an app-exit event.
                    UserInfoManager.getInstance().onUserExit();
                    EventBus.getDefault().post(new EventAppExit(true));
                }
                // On tabs with a date strip, when cell 4 (today) is selected, the button is shown
                // only if no listed match has end equal to 0. For example, one match with end 0
                // keeps it hidden, and an empty list shows it.
                if (position != 2 && mDateAdapter != null) {
                    if (mDateAdapter.selPostion == 4) {

                        boolean isNoEnd = false;
                        if (mGameAdapter.getData() != null) {
                            for (int i = 0; i < mGameAdapter.getData().size(); i++) {
                                MeachBean postListBean = mGameAdapter.getData().get(i);
                                if (postListBean.end == 0) {
                                    isNoEnd = true;
                                    break;
                                }
                            }
                        }
                        txtRecommend.setVisibility(isNoEnd ? View.GONE : View.VISIBLE);
                    }
                }

            }

            @Override
            protected void _onError(String status) {
                listHome.refreshComplete();

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
        // The detail screen gets the tapped match's match_id as a string.
        intent.putExtra("detailID", "" + mGameAdapter.getData().get(position).match_id);
        getActivity().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The recommend button selects cell 5, which is tomorrow (getDateAdd(-1)), and reloads
        // with that date.
        mDateAdapter.setSelPostion(5);
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateAdd(-1));
        long time = cal.getTimeInMillis();

        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        this.date = sdf.format(date);
        request();
    }
}
