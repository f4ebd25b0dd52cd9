/*
 * Shows a football match's event list, refreshed over a WebSocket. onCreateView builds the adapter
 * with an empty view, opens a socket for model event_technic on the match id and type, and starts
 * a Timer that keeps sending a Message request over it. Each reply carrying events replaces the
 * whole list on the UI thread. The socket and timer sit in fields shared by onCreateView, the
 * timer task and closeConnect, which onDestroy and each new view call to stop them.
 * requestLiveEvent is a separate HTTP path that fills the same adapter and can schedule at most
 * one follow-up fetch through timerEvent.
 */
package com.android.lpty.module.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.lpty.R;
import com.android.lpty.config.MyConfig;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.module.adapter.MatchEventAdapter;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.MatchEventBean;
import com.android.lpty.module.model.MatchEventModel;
import com.android.lpty.module.model.Message;
import com.android.lpty.widget.XLinearLayoutManager;
import com.android.lpty.ws.JWebSocketClient;
import com.google.gson.Gson;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//足球文字直播最新内容 技术统计
public class MatchfootballEventFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.list_live)
    RecyclerView listLive;
    String mIDProduct;
    int matchType;
    MatchEventAdapter mEventLiveAdapter;
    LinearLayoutManager linearLayoutManager;
    int matchMode;
    /**
     * Timer for the repeating socket send; replaced for each new view and cancelled in
     * closeConnect.
     */
    Timer time;

    //获取最后一条消息id (用于socket)
    int mMessageLastid;
    /**
     * One-shot timer that re-runs requestLiveEvent after 3000 ms; isRunningEvent, set when it is
     * created and cleared nowhere in this class, keeps a second one from being scheduled.
     */
    Timer timerEvent;
    boolean isRunningEvent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not applied from
        // container.
        View view = inflater.inflate(R.layout.frg_list, null);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() must be non-null; missing ints read as 0 and a missing detailID as null,
        // which would then appear in the socket URI and messages.
        mIDProduct = getArguments().getString("detailID");
        matchType = getArguments().getInt("type");
        matchMode = getArguments().getInt("dataMode");

        mEventLiveAdapter = new MatchEventAdapter(R.layout.item_match_event, null);
        // Gives the adapter a view to show while its list has no items, such as before the first
        // socket reply.
        View viewEmpty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        mEventLiveAdapter.setEmptyView(viewEmpty);
        linearLayoutManager = new XLinearLayoutManager(getActivity());
        listLive.setLayoutManager(linearLayoutManager);
        listLive.setAdapter(mEventLiveAdapter);

        textData = new ArrayList<>();
        // For id "123" and type 1 this gives WS_URL?model=event_technic&match_id=123&type=1; the
        // id is concatenated exactly as given.
        URI uri = URI.create(MyConfig.WS_URL + "?model=event_technic&match_id=" + mIDProduct + "&type=" + matchType);
        // A view made again releases the socket and timer of the one before.
        closeConnect();
        client = new JWebSocketClient(uri) {

            @Override
            public void onMessage(String message) {
                Log.e("JWebSClientService22", message);
                // Each text frame is parsed as a MatchEventModel; a frame that is not valid JSON
                // makes Gson throw here.
                final MatchEventModel liveMessageTxt = new Gson().fromJson(message, MatchEventModel.class);

                // Only replies with a non-empty event list change the screen, so the last list
                // shown stays through empty ones.
                if (liveMessageTxt != null && liveMessageTxt.data.event.size() != 0) {
                    final FragmentActivity mActivity = getActivity();
                    // Skips the update once the fragment is detached or its activity is finishing,
                    // which can happen while the socket outlives the view.
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posted through runOnUiThread so the adapter changes on the main
                                // thread whatever thread delivers the message; it replaces rather
                                // than appends, so the list shown is the one from the latest
                                // non-empty reply.
                                mEventLiveAdapter.setNewData(liveMessageTxt.data.event);
                            }
                        });
                    }
                }
            }
        };
        // Does not wait for the connection; the timer's isOpen check skips every send until the
        // socket is open.
        client.connect();//连接socket

        //定时执行
        time = new Timer();
        // First send 5000 ms after the view is made, then every 3000 ms, at 5 s, 8 s, 11 s and so
        // on, all on the Timer's own thread.
        time.schedule(new TimerTask() {
            @Override
            public void run() {
                // Rebuilt on each tick from the current fields; nothing in this class assigns
                // mMessageLastid, so it is sent as 0.
                String strMessage = new Gson().toJson(new Message(matchType, mIDProduct, "event_technic", mMessageLastid));
                // False while the socket is still connecting or after closeConnect has nulled
                // client; such ticks only log.
                if (client != null && client.isOpen()) {
                    Log.e("JWebSocketClient", "send() message" + strMessage);
                    client.send(strMessage);
                } else {

                    Log.e("JWebSocketClient", "send() client error null");
                }
            }
        }, 5000, 3000);

        return view;
    }

    List<MatchEventBean> textData;
    JWebSocketClient client;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tied to onDestroy, not onDestroyView, so the socket and timer outlive the view until the
        // next one is made.
        closeConnect();
    }

    /**
     * Cancels the send timer, then closes the socket; a close failure is only printed, and finally
     * nulls client either way so a second call or a late tick sees no client. time is cancelled
     * but kept, and cancelling a cancelled Timer does nothing.
     */
    private void closeConnect() {
        if (time != null) {
            time.cancel();
        }
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }

    //技术统计
    private void requestLiveEvent() {
        // Fetches the match's live data over HTTP for the same matchType and id the socket uses.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getMatchLiveTxt(matchType, mIDProduct), new SimpleSubscriber<MatchEventModel>() {

            @Override
            protected void _onNext(MatchEventModel matchDataModel) {

                if (matchDataModel.isSucc() && matchDataModel.data != null) {
                    // Trace: the first success with end 2 sets isRunningEvent and schedules one
                    // fetch 3000 ms later; that fetch sees isRunningEvent true, so with end still
                    // 2 it neither reschedules nor cancels, and the repeats stop after one.
                    if (matchDataModel.data.match.end == 2 && !isRunningEvent) {
                        isRunningEvent = true;
                        timerEvent = new Timer();
                        timerEvent.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                requestLiveEvent();
                            }
                        }, 3000);
                    } else {
                        // Cancels the pending one-shot fetch when a reply reports any end other
                        // than 2; with no timerEvent created yet there is nothing to cancel.
                        if (timerEvent != null && matchDataModel.data.match.end != 2) {
                            timerEvent.cancel();
                        }
                    }
                    // Runs for every successful reply with data, whichever branch was taken,
                    // replacing the list with its events.
                    mEventLiveAdapter.setNewData(matchDataModel.data.event);
                }
            }

            // Errors are ignored, and the list keeps what it showed.
            @Override
            protected void _onError(String message) {

            }

        });
    }


}
