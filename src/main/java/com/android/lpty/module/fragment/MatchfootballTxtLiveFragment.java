/*
 * Shows a football match's live text feed and appends new items as they arrive on a WebSocket.
 * onCreateView binds the list, opens a socket for model text_live on the match id and type, and
 * starts a Timer that sends a Message with mMessageLastid over it every 3000 ms. Each reply with
 * items is added to textData and the adapter, and mMessageLastid moves to the id of the last item
 * in textData, so the next send carries it. requestLiveTxt loads the list over HTTP and sets
 * textData and mMessageLastid the same way; closeConnect stops timer and socket from onDestroy and
 * from each new view.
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
import com.android.lpty.module.adapter.MatchLiveFootballAdapter;
import com.android.lpty.module.adapter.MatchLiveModel;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.LiveMessage;
import com.android.lpty.module.model.MatchEventBean;
import com.android.lpty.module.model.Message;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.ws.JWebSocketClient;
import com.google.gson.Gson;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//足球文字直播 分析内容
public class MatchfootballTxtLiveFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.list_live)
    RecyclerView listLive;
    String mIDProduct;
    int matchType;
    MatchLiveFootballAdapter mTxtLiveAdapter;
    LinearLayoutManager linearLayoutManager;
    int matchMode;
    Timer time;

    //获取最后一条消息id (用于socket)
    int mMessageLastid;
    /**
     * Items from the socket appended in arrival order, or the list set by requestLiveTxt; its last
     * element supplies mMessageLastid.
     */
    List<MatchEventBean> textData;
    /**
     * Socket for the latest view; null after closeConnect.
     */
    JWebSocketClient client;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_list, null);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() must be non-null; a missing detailID reads as null and missing ints as 0.
        mIDProduct = getArguments().getString("detailID");
        matchType = getArguments().getInt("type");
        matchMode = getArguments().getInt("dataMode");

        mTxtLiveAdapter = new MatchLiveFootballAdapter(R.layout.item_match_event_zhibo, null);
        View viewEmpty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_shouyi, null);
        mTxtLiveAdapter.setEmptyView(viewEmpty);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        listLive.setLayoutManager(linearLayoutManager);
        listLive.setAdapter(mTxtLiveAdapter);

        textData = new ArrayList<>();
        // For id "123" and type 1 this gives WS_URL?model=text_live&match_id=123&type=1; the id is
        // concatenated exactly as given.
        URI uri = URI.create(MyConfig.WS_URL + "?model=text_live&match_id=" + mIDProduct + "&type=" + matchType);
        // A view made again releases the socket and timer of the one before.
        closeConnect();
        client = new JWebSocketClient(uri) {

            @Override
            public void onMessage(String message) {
                Log.e("JWebSClientService", message);
                // Each text frame is parsed as a LiveMessage; a frame that is not valid JSON makes
                // Gson throw here.
                final LiveMessage liveMessageTxt = new Gson().fromJson(message, LiveMessage.class);
                // A reply with no items changes nothing, not even mMessageLastid.
                if (liveMessageTxt != null && liveMessageTxt.data.size() != 0) {
                    ToastUtils.show("有新的直播消息");
                    // textData is updated on the callback's own thread, while the adapter gets the
                    // same items on the UI thread below.
                    textData.addAll(liveMessageTxt.data);
                    final FragmentActivity mActivity = getActivity();
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Appends after the items already shown instead of replacing them.
                                mTxtLiveAdapter.addData(liveMessageTxt.data);
                            }
                        });
                    }
                    if (textData != null && textData.size() > 0) {
                        // Runs even when the UI post was skipped. Example: if textData ends with
                        // an item of id 57, the next timed Message carries 57.
                        mMessageLastid = textData.get(textData.size() - 1).id;
                    }
                }
            }
        };
        // Does not wait for the connection; the timer's isOpen check skips every send until the
        // socket is open.
        client.connect();//连接socket

        //定时执行
        time = new Timer();
        // First send 5000 ms after the view is made, then every 3000 ms, on the Timer's own
        // thread.
        time.schedule(new TimerTask() {
            @Override
            public void run() {
                // Rebuilt on each tick so it picks up the mMessageLastid set by the latest reply.
                String strMessage = new Gson().toJson(new Message(matchType, mIDProduct, "text_live", mMessageLastid));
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

    boolean isRunningEvent;

    /**
     * Replaces textData with the HTTP list, so socket items arriving later are appended to it; an
     * empty list clears the adapter but leaves mMessageLastid as it was.
     */
    private void requestLiveTxt() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getMatchEvent(matchType, mIDProduct), new SimpleSubscriber<MatchLiveModel>() {

            @Override
            protected void _onNext(MatchLiveModel matchLiveModel) {
                // A null model or null list leaves textData, the adapter and mMessageLastid
                // unchanged.
                if (matchLiveModel != null && matchLiveModel.data != null) {
                    textData = matchLiveModel.data;
                    mTxtLiveAdapter.setNewData(matchLiveModel.data);
                    if (matchLiveModel.data.size() > 0) {
                        mMessageLastid = matchLiveModel.data.get(matchLiveModel.data.size() - 1).id;
                    }
                }
            }

            // Errors are ignored, and the list keeps what it showed.
            @Override
            protected void _onError(String message) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears listLive. The socket and timer keep running until the next view or onDestroy, but
        // their updates only touch the adapter.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeConnect();
    }

    /**
     * Cancels the send timer, then closes the socket; a close failure is only printed, and finally
     * nulls client either way, so a second call or a late tick sees no client.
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


}
