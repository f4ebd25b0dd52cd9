/*
 * Shows one message: it reads the message id from the launching intent, fetches the detail with
 * the user token, and fills in the title, the send time and an HTML body in a web view. The body
 * is changed before loading so its images fit the view's width.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.BaseModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.base.BaseWebView;

public class MsgDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.web_base)
    BaseWebView webBase;

    /**
     * Id read from the "detailID" extra and sent with the user token to fetch the message.
     */
    String msgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);

        msgId = getIntent().getStringExtra("detailID");

        requestData();
    }

    private void requestData() {

        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getAuthorDetail(UserInfoManager.getUserToken(), msgId), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(BaseModel model) {

                // Only a code of 200 fills the views; other codes, and errors, leave the screen
                // unfilled.
                if (model.code == 200) {
                    BaseModel.BaseBean data = model.data;
                    txtTitle.setText(data.title);
                    txtTime.setText("发送时间：" + data.create_time);
                    // A script appended after the body sets every img to full width with auto
                    // height, so images scale to the web view.
                    String str = data.content + "<script type=\"text/javascript\">" +
                            "var imgs = document.getElementsByTagName('img');" +
                            "for(var i = 0; i<imgs.length; i++){" +
                            "imgs[i].style.width = '100%';" +
                            "imgs[i].style.height = 'auto';" +
                            "}" +
                            "</script>";

                    // Removes every "&amp;zoom=640w" fragment from the HTML before it is loaded.
                    String content = str.replace("&amp;zoom=640w", "");
                    // The string is loaded as UTF-8 HTML with no base URL and no history URL.
                    webBase.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                }
            }
        });
    }


}
