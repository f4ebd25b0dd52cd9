/*
 * Shows live event and technical statistics for one match, fed by a WebSocket. onCreateView reads
 * the match id, type, end flag and team names from the fragment arguments, then opens a socket
 * whose URI carries the id and type. It asks for data either once when the socket opens or every 3
 * s from a Timer when end is 2. Each reply is parsed with Gson on the socket thread and handed to
 * initData on the UI thread, which passes events to the horizontal bar and maps each technical
 * entry by its type code onto paired counts and progress widgets. closeConnect stops the timer and
 * socket both when a new view is made and in onDestroy.
 */
package com.android.lpty.module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.lpty.R;
import com.android.lpty.config.MyConfig;
import com.android.lpty.module.base.BaseFragment;
import com.android.lpty.module.model.MatchEventBean;
import com.android.lpty.module.model.MatchEventModel;
import com.android.lpty.module.model.Message;
import com.android.lpty.widget.CircleProgress;
import com.android.lpty.widget.HorizontalProgressBar;
import com.android.lpty.widget.PkTopicProgress;
import com.android.lpty.ws.JWebSocketClient;
import com.google.gson.Gson;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;

/*
 赛事中心
 */
public class MatchEventCenterFragment extends BaseFragment {
    /**
     * Holds the ButterKnife binding made in onCreateView for the fields annotated below.
     */
    Unbinder unbinder;
    @BindView(R.id.progress_match1)
    CircleProgress progressMatch1;
    @BindView(R.id.socre_progress1)
    PkTopicProgress socreProgress1;
    @BindView(R.id.t1_left)
    TextView t1Left;
    @BindView(R.id.txt_score_left1)
    TextView txtScoreLeft1;
    @BindView(R.id.t1_right)
    TextView t1Right;
    @BindView(R.id.txt_score_right1)
    TextView txtScoreRight1;
    @BindView(R.id.socre_progress2)
    PkTopicProgress socreProgress2;
    @BindView(R.id.progress_match3)
    CircleProgress progressMatch3;
    @BindView(R.id.socre_progress3)
    PkTopicProgress socreProgress3;
    @BindView(R.id.t3_left)
    TextView t3Left;
    @BindView(R.id.txt_score_left2)
    TextView txtScoreLeft2;
    @BindView(R.id.t3_right)
    TextView t3Right;
    @BindView(R.id.txt_score_right2)
    TextView txtScoreRight2;
    @BindView(R.id.t2_left)
    TextView t2Left;
    @BindView(R.id.txt_score_left3)
    TextView txtScoreLeft3;
    @BindView(R.id.t2_right)
    TextView t2Right;
    @BindView(R.id.txt_score_right3)
    TextView txtScoreRight3;
    @BindView(R.id.socre_2_progress1)
    PkTopicProgress socre2Progress1;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.txt_score_left0)
    TextView txtScoreLeft0;
    @BindView(R.id.txt_score_right0)
    TextView txtScoreRight0;
    @BindView(R.id.socre_2_progress2)
    PkTopicProgress socre2Progress2;
    @BindView(R.id.t2)
    TextView t2;
    TextView t3;
    @BindView(R.id.txt_score_left00)
    TextView txtScoreLeft00;
    @BindView(R.id.txt_score_right00)
    TextView txtScoreRight00;
    @BindView(R.id.progress)
    HorizontalProgressBar progressBar;
    @BindView(R.id.socre_progress4)
    PkTopicProgress socreProgress4;
    @BindView(R.id.txt_score_left4)
    TextView txtScoreLeft4;
    @BindView(R.id.txt_score_right4)
    TextView txtScoreRight4;
    @BindView(R.id.txt_2_right1)
    TextView txt2Right1;
    @BindView(R.id.txt_2_left1)
    TextView txt2Left1;
    @BindView(R.id.txt_2_left2)
    TextView txt2Left2;
    @BindView(R.id.txt_2_right2)
    TextView txt2Right2;
    @BindView(R.id.txt_2_left3)
    TextView txt2Left3;
    @BindView(R.id.txt_2_right3)
    TextView txt2Right3;
    @BindView(R.id.socre_progress5)
    PkTopicProgress socreProgress5;
    @BindView(R.id.txt_score_left5)
    TextView txtScoreLeft5;
    @BindView(R.id.txt_score_right5)
    TextView txtScoreRight5;
    @BindView(R.id.socre_progress6)
    PkTopicProgress socreProgress6;
    @BindView(R.id.txt_score_left6)
    TextView txtScoreLeft6;
    @BindView(R.id.txt_score_right6)
    TextView txtScoreRight6;
    @BindView(R.id.socre_progress7)
    PkTopicProgress socreProgress7;
    @BindView(R.id.txt_score_left7)
    TextView txtScoreLeft7;
    @BindView(R.id.txt_score_right7)
    TextView txtScoreRight7;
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
    @BindView(R.id.item_t7)
    TextView itemT7;
    @BindView(R.id.item_t0)
    TextView itemT0;
    @BindView(R.id.item_t00)
    TextView itemT00;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.txt_team_a)
    TextView txtTeamA;
    @BindView(R.id.txt_team_b)
    TextView txtTeamB;
    @BindView(R.id.ll_match_1)
    LinearLayout llMatch1;
    @BindView(R.id.progress_match2)
    CircleProgress circleProgress2;
    /**
     * Polling timer, created only when matchEnd is 2; closeConnect cancels it.
     */
    Timer time;
    Timer timerEvent;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    String mIDProduct; /*赛事ID*/
    int mMessageLastid;
    /**
     * Read from the "type" argument, default 0; it goes into the socket URI and into every
     * request.
     */
    int matchType;
    /**
     * Read from the "end" argument, default 0. The value 2 switches requests to timer polling, and
     * the value is also passed to the event bar with each update.
     */
    int matchEnd;

    /**
     * The current socket; closeConnect sets it to null, which makes sendMessage return without
     * sending.
     */
    JWebSocketClient client;


    /**
     * The socket and timer outlive the view until the next view is made or the fragment goes, so
     * they are released here rather than in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeConnect();
    }

    /**
     * Cancels the polling timer and closes the socket. The field time keeps its cancelled Timer,
     * and cancelling it again on a later call has no effect. An exception from close is printed
     * and swallowed, and client is cleared in finally, so even a failed close leaves no socket for
     * sendMessage to use.
     */
    private void closeConnect() {
        if (time != null) time.cancel();
        try {
            if (client != null) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frg_match_event_score, null);
        unbinder = ButterKnife.bind(this, view);
        // getArguments must be non-null here. An absent detailID puts the text null into the URI,
        // and absent team names leave the team fields empty.
        mIDProduct = getArguments().getString("detailID");
        matchType = getArguments().getInt("type", 0);
        matchEnd = getArguments().getInt("end", 0);
        String teamA = getArguments().getString("teamA");
        String teamB = getArguments().getString("teamB");
        txtTeamA.setText(teamA);
        txtTeamB.setText(teamB);
        // Example: with match id 123 and type 1 the query ?model=event_technic&match_id=123&type=1
        // is appended to MyConfig.WS_URL. URI.create throws if the id holds characters a URI
        // doesn't allow, such as a space.
        final URI uri = URI.create(MyConfig.WS_URL + "?model=event_technic&match_id=" + mIDProduct + "&type=" + matchType);
        // onMessage runs on the socket's own thread, so widget updates are posted to the UI
        // thread. Messages that arrive once the activity is gone or finishing are dropped. A view
        // made again releases the socket and timer of the one before.
        closeConnect();
        // An anonymous subclass whose callbacks read the fragment's fields, so onOpen sees
        // matchEnd and onMessage reaches the views through initData.
        client = new JWebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                super.onOpen(handshake);
                // Without polling, the single request goes out once the socket is open.
                if (matchEnd != 2) sendMessage();
            }

            @Override
            public void onMessage(String message) {
                Log.e("JWebSClientService22", message);
                // Gson returns null for an empty message, and such a message is dropped here.
                final MatchEventModel liveMessage = new Gson().fromJson(message, MatchEventModel.class);
                if (liveMessage == null) {
                    return;
                }
                // Checked on the socket thread before posting, since the fragment may already be
                // detached, in which case getActivity returns null.
                FragmentActivity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData(liveMessage);
                    }
                });
            }
        };
        // Connects without waiting for the handshake. A send before the socket is open only logs
        // and returns.
        client.connect();

        // With end == 2, requests repeat every 3 s after a 5 s delay on the Timer thread until
        // closeConnect cancels them. Any other value sends a single request from onOpen.
        if (matchEnd == 2) {
            time = new Timer();
            // The first request goes out 5 s after the view is made whether or not the handshake
            // has finished; a request before then only logs. A Timer made this way is not a
            // daemon, so it keeps running until cancelled.
            time.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendMessage();
                }
            }, 5000, 3000);
        }
        return view;
    }

    /**
     * Builds the request from matchType, mIDProduct and mMessageLastid. This class never assigns
     * mMessageLastid, so the value sent is its default 0. Called from the Timer thread or the
     * socket's own thread.
     */
    void sendMessage() {
        // The request carries the type, the match id, the same model name as the URI and the last
        // id, in the order the Message constructor takes them.
        String msg = new Gson().toJson(new Message(matchType, mIDProduct,
                "event_technic", mMessageLastid));
        // A null or closed client ends the call with a log line, so requests from the timer before
        // the handshake or after closeConnect are dropped.
        if (client == null || !client.isOpen()) {
            Log.e("JWebSocketClient", "send() client error null");
            return;
        }
        Log.e("JWebSocketClient", "send() message" + msg);
        client.send(msg);
    }


    /**
     * Applies one reply to the views. A non-empty event list or a non-empty technic list hides the
     * empty placeholder. Nothing here shows it again, so once hidden it stays hidden even if later
     * lists are empty.
     */
    private void initData(MatchEventModel data) {
        if (data != null && data.data.event != null) {
            // The event list goes to the bar together with matchEnd, even when it is empty.
            progressBar.setMatchList(matchEnd, data.data.event);
            if (data.data.event.size() > 0) {
                llEmpty.setVisibility(View.GONE);
            }
        }

        if (data != null && data.data.technic != null) {
            if (data.data.technic.size() > 0) {
                llEmpty.setVisibility(View.GONE);
            }
            // Each entry carries a type code and home and away counts as strings. Codes not listed
            // below are ignored, and null entries are skipped.
            for (int i = 0; i < data.data.technic.size(); i++) {
                MatchEventBean jishu = data.data.technic.get(i);
                if (jishu == null) {
                    continue;
                }
                try {
                    // Each bar or ring gets home plus away as its maximum and home as its value.
                    // Example: home "6" and away "4" give a maximum of 10 and a value of 6.
                    if (jishu.type == 43) {
                        t1Left.setText(jishu.home);
                        t1Right.setText(jishu.away);
                        txtScoreLeft1.setText(jishu.home);
                        txtScoreRight1.setText(jishu.away);
                        progressMatch1.setMaxValue(Integer.parseInt(jishu.home) + Integer.parseInt(jishu.away));
                        progressMatch1.setValue(Integer.parseInt(jishu.home));
                    } else if (jishu.type == 42) {
                        t2Left.setText(jishu.home);
                        t2Right.setText(jishu.away);
                        txtScoreLeft3.setText(jishu.home);
                        txtScoreRight3.setText(jishu.away);
                        socreProgress3.setMax(Integer.parseInt(jishu.home) + Integer.parseInt(jishu.away));
                        socreProgress3.setProgress(Integer.parseInt(jishu.home));
                        // progressMatch3 is also set by type 14, so when both codes arrive in one
                        // list the later entry decides its values.
                        progressMatch3.setMaxValue(Integer.parseInt(jishu.home) + Integer.parseInt(jishu.away));
                        progressMatch3.setValue(Integer.parseInt(jishu.home));
                        circleProgress2.setMaxValue(Integer.parseInt(jishu.home) + Integer.parseInt(jishu.away));
                        circleProgress2.setValue(Integer.parseInt(jishu.home));
                    } else if (jishu.type == 14) {
                        t3Left.setText(jishu.home);
                        t3Right.setText(jishu.away);
                        progressMatch3.setMaxValue(Integer.parseInt(jishu.home) + Integer.parseInt(jishu.away));
                        progressMatch3.setValue(Integer.parseInt(jishu.home));
                        txtScoreLeft2.setText(jishu.home);
                        txtScoreRight2.setText(jishu.away);
                        socreProgress2.setMax(Integer.parseInt(jishu.home) + Integer.parseInt(jishu.away));
                        socreProgress2.setProgress(Integer.parseInt(jishu.home));
                    } else if (jishu.type == 4) {
                        txtScoreLeft0.setText(jishu.home);
                        txtScoreRight0.setText(jishu.away);
                        socre2Progress1.setMax(Integer.parseInt(jishu.home) + Integer.parseInt(jishu.away));
                        socre2Progress1.setProgress(Integer.parseInt(jishu.home));
                    } else if (jishu.type == 34) {
                        txtScoreLeft00.setText(jishu.home);
                        txtScoreRight00.setText(jishu.away);
                        socre2Progress2.setMax(Integer.parseInt(jishu.home) + Integer.parseInt(jishu.away));
                        socre2Progress2.setProgress(Integer.parseInt(jishu.home));
                    } else if (jishu.type == 6) {
                        // Types 6, 13 and 11 also copy the counts into a second pair of texts;
                        // type 8 fills only its score texts and bar.
                        txtScoreLeft4.setText(jishu.home);
                        txtScoreRight4.setText(jishu.away);
                        socreProgress4.setProgress(Integer.parseInt(jishu.home));
                        socreProgress4.setMax(Integer.parseInt(jishu.home) + Integer.parseInt(jishu.away));
                        txt2Left1.setText(jishu.home);
                        txt2Right1.setText(jishu.away);
                    } else if (jishu.type == 13) {
                        txtScoreLeft7.setText(jishu.home);
                        txtScoreRight7.setText(jishu.away);
                        socreProgress7.setProgress(Integer.parseInt(jishu.home));
                        socreProgress7.setMax(Integer.parseInt(jishu.home) + Integer.parseInt(jishu.away));
                        txt2Left3.setText(jishu.home);
                        txt2Right3.setText(jishu.away);
                    } else if (jishu.type == 11) {
                        txtScoreLeft6.setText(jishu.home);
                        txtScoreRight6.setText(jishu.away);
                        socreProgress6.setProgress(Integer.parseInt(jishu.home));
                        socreProgress6.setMax(Integer.parseInt(jishu.home) + Integer.parseInt(jishu.away));
                        txt2Left2.setText(jishu.home);
                        txt2Right2.setText(jishu.away);
                    } else if (jishu.type == 8) {
                        txtScoreLeft5.setText(jishu.home);
                        txtScoreRight5.setText(jishu.away);
                        socreProgress5.setProgress(Integer.parseInt(jishu.home));
                        socreProgress5.setMax(Integer.parseInt(jishu.home) + Integer.parseInt(jishu.away));
                    }
                } catch (NumberFormatException e) {
                    Log.e("JWebSocketClient", "technic value error type=" + jishu.type);
                }
            }
        }

    }

    /**
     * Adds nothing to the base class; the socket and timer stay open until onDestroy or the next
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
