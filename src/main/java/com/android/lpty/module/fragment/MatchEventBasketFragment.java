/*
 * Shows live basketball technical statistics for one match, pushed over a WebSocket. onCreateView
 * reads the match id and type from the arguments, then opens a socket whose URL carries them. It
 * also starts a timer that, while the socket is open, sends a request message every 3 s after a 5
 * s delay. Each incoming message is parsed with Gson and handed, on the UI thread, to initData,
 * which writes names, logos, counts and progress bars into the bound views. closeConnect stops the
 * timer and the socket and is shared by view creation and onDestroy. requestData feeds the same
 * initData from an HTTP call.
 */
package com.android.lpty.module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.lpty.R;
import com.android.lpty.config.MyConfig;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.MatchBasktBallModel;
import com.android.lpty.module.model.MatchEventBean;
import com.android.lpty.module.model.MeachBean;
import com.android.lpty.module.model.Message;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.widget.PkTopicProgress;
import com.android.lpty.ws.JWebSocketClient;
import com.google.gson.Gson;

import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;

public class MatchEventBasketFragment extends BaseFragment {
    /**
     * Read from the "type" argument, with 0 when it is absent. It is sent both in the socket URL
     * and in every poll message.
     */
    int matchType;
    /**
     * Match id taken from the "detailID" argument.
     */
    String mIDProduct;
    @BindView(R.id.txt_score_left1)
    TextView txtScoreLeft1;
    @BindView(R.id.txt_score_right1)
    TextView txtScoreRight1;
    @BindView(R.id.txt_score_left2)
    TextView txtScoreLeft2;
    @BindView(R.id.txt_score_right2)
    TextView txtScoreRight2;
    @BindView(R.id.txt_score_left3)
    TextView txtScoreLeft3;
    @BindView(R.id.txt_score_right3)
    TextView txtScoreRight3;
    @BindView(R.id.txt_score_left4)
    TextView txtScoreLeft4;
    @BindView(R.id.txt_score_right4)
    TextView txtScoreRight4;

    /**
     * A new socket is made for each created view; closeConnect closes the previous one and sets
     * this to null.
     */
    JWebSocketClient client;
    @BindView(R.id.socre_progress1)
    PkTopicProgress socreProgress1;
    @BindView(R.id.socre_progress2)
    PkTopicProgress socreProgress2;
    @BindView(R.id.socre_progress3)
    PkTopicProgress socreProgress3;
    @BindView(R.id.socre_progress4)
    PkTopicProgress socreProgress4;
    @BindView(R.id.ll_related_article)
    LinearLayout llRelatedArticle;
    @BindView(R.id.txt_score_left5)
    TextView txtScoreLeft5;
    @BindView(R.id.socre_progress5)
    PkTopicProgress socreProgress5;
    @BindView(R.id.txt_score_right5)
    TextView txtScoreRight5;
    @BindView(R.id.txt_score_left6)
    TextView txtScoreLeft6;
    @BindView(R.id.socre_progress6)
    PkTopicProgress socreProgress6;
    @BindView(R.id.txt_score_right6)
    TextView txtScoreRight6;
    @BindView(R.id.txt_team_a)
    TextView txtTeamA;
    @BindView(R.id.txt_team_b)
    TextView txtTeamB;
    @BindView(R.id.iv_a_logo_)
    ImageView ivALogo;
    @BindView(R.id.txt_a_name_)
    TextView txtAName;
    @BindView(R.id.iv_b_logo_)
    ImageView ivBLogo;
    @BindView(R.id.txt_b_name_)
    TextView txtBName;
    /**
     * The names are crossed: fields ending in an underscore bind the ids without one, and fields
     * without one bind the ids ending in an underscore.
     */
    @BindView(R.id.iv_a_logo)
    ImageView ivALogo_;
    @BindView(R.id.txt_a_name)
    TextView txtAName_;
    @BindView(R.id.txt_b_name)
    TextView txtBName_;

    @BindView(R.id.item_t1)
    TextView itemT1;
    @BindView(R.id.item_t2)
    TextView itemT2;
    @BindView(R.id.item_t3)
    TextView itemT3;
    @BindView(R.id.item_t4)
    TextView itemT4;
    @BindView(R.id.item_t5)
    TextView itemT5;
    @BindView(R.id.item_t6)
    TextView itemT6;

    @BindView(R.id.iv_b_logo)
    ImageView ivBLogo_;

    Unbinder unbinder;

    /**
     * Timer thread that sends the periodic request messages. closeConnect cancels it.
     */
    Timer time;
    /**
     * Sent as the last-id value in each poll message.
     */
    int mMessageLastid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_match_event_basket, null);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        mIDProduct = getArguments().getString("detailID");
        matchType = getArguments().getInt("type", 0);


        // For id 123 and type 1 the query is "?model=event_technic&match_id=123&type=1" after
        // WS_URL. URI.create throws if the joined text is not a valid URI.
        URI uri = URI.create(MyConfig.WS_URL + "?model=event_technic&match_id=" + mIDProduct + "&type=" + matchType);
        // A view made again releases the socket and timer of the one before.
        closeConnect();
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Log.e("JWebSClientService22", message);

                // onMessage runs on the socket thread, so views are touched only inside
                // runOnUiThread. Messages without technic data, or that come once the view is
                // gone, are dropped.
                final MatchBasktBallModel liveMessage = new Gson().fromJson(message, MatchBasktBallModel.class);
                if (liveMessage != null && liveMessage.data.technic != null) {
                    final FragmentActivity activity = getActivity();
                    if (null != activity && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() != null) initData(liveMessage);

                            }
                        });
                    }
                }
            }
        };

        // connect() does not wait for the handshake; the timer's isOpen() check skips sends until
        // the socket is open.
        client.connect();

        time = new Timer();
        // The first send comes 5000 ms after creation and later sends every 3000 ms (5 s, 8 s, 11
        // s, …). These run on the timer's thread, not the UI thread.
        time.schedule(new TimerTask() {
            @Override
            public void run() {
                // The message is rebuilt on every tick, so it always carries the current field
                // values.
                String message = new Gson().toJson(new Message(matchType, mIDProduct, "event_technic", mMessageLastid));
                if (null != client && client.isOpen()) {
                    Log.e("JWebSocketClient", "send() message" + message);

                    client.send(message);
                } else {
                    Log.e("JWebSocketClient", "send() client error null");
                }
            }
        }, 5000, 3000);

        // Binding after connect() still comes in time: initData only runs from a Runnable posted
        // to the UI thread, which cannot run before onCreateView returns and getView() becomes
        // non-null.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling and the socket live until the next view is made or the fragment is destroyed.
        closeConnect();
    }

    /**
     * Safe to call repeatedly. A timer that is already cancelled ignores cancel(), and a null
     * client skips close().
     */
    private void closeConnect() {
        if (null != time) time.cancel();
        // An exception from close() is printed and swallowed, so onDestroy and view creation carry
        // on.
        try {
            if (null != client) client.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing the field in finally means the timer task's null check stops any later
            // sends even when close() failed.
            client = null;
        }
    }

    private void initData(MatchBasktBallModel basktBallModel) {
        // The header is filled twice, once for each pair of name and logo views, both from the
        // same match data.
        if (basktBallModel.data.match != null) {
            MeachBean meachBean = basktBallModel.data.match;
            txtAName.setText(meachBean.team_a);

            txtAName_.setText(meachBean.team_a);
            txtBName.setText(meachBean.team_b);
            txtBName_.setText(meachBean.team_b);

            ImageUtils.loadImage(getActivity(), meachBean.team_a_logo, ivALogo);
            ImageUtils.loadImage(getActivity(), meachBean.team_b_logo, ivBLogo);

            ImageUtils.loadImage(getActivity(), meachBean.team_a_logo, ivALogo_);
            ImageUtils.loadImage(getActivity(), meachBean.team_b_logo, ivBLogo_);
        }

        if (null == basktBallModel || null == basktBallModel.data.technic) {
            return;
        }
        // The technic block drives the six stat rows. Home values go on the left and guest values
        // on the right.
        MatchEventBean matchEventBean = basktBallModel.data.technic;

        // The "" + prefix turns each count into text before it is passed to setText.
        txtScoreLeft1.setText("" + matchEventBean.homescore);
        txtTeamA.setText("" + matchEventBean.homescore);

        txtScoreLeft2.setText("" + matchEventBean.homefast);
        txtScoreLeft3.setText("" + matchEventBean.homeinside);
        txtScoreLeft4.setText("" + matchEventBean.home_exceed);
        txtScoreLeft5.setText("" + matchEventBean.twoattack);
        txtScoreLeft6.setText("" + matchEventBean.totalmis);


        txtScoreRight1.setText("" + matchEventBean.guestscore);
        txtTeamB.setText("" + matchEventBean.guestscore);
        txtScoreRight2.setText("" + matchEventBean.guestfast);
        txtScoreRight3.setText("" + matchEventBean.guestinside);
        txtScoreRight4.setText("" + matchEventBean.guest_exceed);

        txtScoreRight5.setText("" + matchEventBean.guest_twoattack);
        txtScoreRight6.setText("" + matchEventBean.guest_totalmis);

        // Each bar's progress is the home value and its maximum is the home plus guest total. For
        // example, home 60 and guest 40 gives 60 of 100, so the bar shows the home share.
        socreProgress1.setProgress(matchEventBean.homescore);
        socreProgress2.setProgress(matchEventBean.homefast);
        socreProgress3.setProgress(matchEventBean.homeinside);
        socreProgress4.setProgress(matchEventBean.home_exceed);
        socreProgress5.setProgress(matchEventBean.twoattack);
        socreProgress6.setProgress(matchEventBean.totalmis);

        socreProgress1.setMax(matchEventBean.homescore + matchEventBean.guestscore);
        socreProgress2.setMax(matchEventBean.homefast + matchEventBean.guestfast);
        socreProgress3.setMax(matchEventBean.homeinside + matchEventBean.guestinside);
        socreProgress4.setMax(matchEventBean.home_exceed + matchEventBean.guest_exceed);
        socreProgress5.setMax(matchEventBean.twoattack + matchEventBean.guest_twoattack);
        socreProgress6.setMax(matchEventBean.totalmis + matchEventBean.guest_totalmis);

    }

    /**
     * Fetches the same model over HTTP for this match type and id and draws it through initData.
     * Errors are ignored, which leaves the views unchanged.
     */
    void requestData() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getMatchBasketData(matchType, mIDProduct), new SimpleSubscriber<MatchBasktBallModel>() {
            @Override
            protected void _onNext(MatchBasktBallModel matchBasktBallModel) {

                // Dereferences data, so a response without data fails here before initData is
                // reached.
                LogUtils.d("data :" + matchBasktBallModel.data.technic);

                initData(matchBasktBallModel);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields while the socket and timer keep running until onDestroy.
        // That is why the posted Runnable checks getView() before calling initData.
        unbinder.unbind();

    }
}
