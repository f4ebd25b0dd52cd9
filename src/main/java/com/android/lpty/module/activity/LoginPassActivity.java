/*
 * Runs the login screen, which accepts either a phone number with an SMS code or a WeChat
 * authorization through ShareSDK; each route ends by handing a token to UserInfoManager, fetching
 * user info, posting EventRefresh and calling finish(). Network calls go through HttpUtils with
 * SimpleSubscriber callbacks, and the flags isCanSendMessage and isCanRegister block a second
 * request while one is pending. The WeChat route runs wxLogin, then the PlatformActionListener
 * callbacks, which pass a UserMode through the handler to onOtherLogin. If the server says the
 * user does not exist, BindPhoneActivity opens, and its RESULT_OK return completes the login. The
 * login button and the social buttons all require the agreement checkbox first, and its checked
 * state is remembered in Hawk under "first_login".
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.exception.ApiException;
import com.android.lpty.api.model.HttpResult;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.BaseModel;
import com.android.lpty.model.TokenResultModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.base.BaseWebViewActivity;
import com.android.lpty.module.model.BaseBean;
import com.android.lpty.module.model.EventRefresh;
import com.android.lpty.module.model.LoginEvent;
import com.android.lpty.ui.CoutDownTextView;
import com.android.lpty.utils.ClickUtils;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.KeyBoradUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.ToastUtils;
import com.igexin.sdk.PushManager;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;

/**
 * 登录界面：
 *  手机号验证码登录，微信登录
 */
public class LoginPassActivity extends BaseActivity implements PlatformActionListener {

    /**
     * Shows the agreement sentence; onCreate fills it with two clickable spans that open the
     * agreement pages.
     */
    @BindView(R.id.txt_user_protocal)
    TextView txtLoginProtocal;
    @BindView(R.id.txt_accouont)
    EditText txtAccouont;
    @BindView(R.id.txt_count_time)
    CoutDownTextView txtCountTime;
    @BindView(R.id.txt_register_code)
    EditText txtRegisterCode;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.txt_change_login)
    TextView txtLoginChange;
    /**
     * Masked or shown by ivPasswordEye, which switches this field's input type.
     */
    @BindView(R.id.txt_password)
    TextView txtPassWord;
    @BindView(R.id.iv_see_password)
    CheckBox ivPasswordEye;
    /**
     * Agreement checkbox that gates every login button; onCreate presets it from the stored
     * "first_login" flag.
     */
    @BindView(R.id.check_login)
    CheckBox checkLogin;
    /**
     * llRecode with viewLineRecode and llPassword with viewLinePassword are shown and hidden as
     * pairs by the txt_change_login branch of onClick.
     */
    @BindView(R.id.ll_recode)
    LinearLayout llRecode;
    @BindView(R.id.view_password)
    View viewLinePassword;
    @BindView(R.id.line_recode)
    View viewLineRecode;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;

    /**
     * False while an SMS request is in flight. Both callbacks set it back to true, so sending can
     * be retried after a network error or a rejected number.
     */
    public boolean isCanSendMessage = true;
    /**
     * Either "pwdLogin" or "smsLogin". Only the mode toggle in onClick reads or writes it.
     */
    String mTypeLogin = "pwdLogin";
    /**
     * False while a phone login request is pending, so repeated taps on the login button return
     * early in onLogin.
     */
    boolean isCanRegister = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pass_word);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Defaults to false, so the box starts unchecked on first use. onLogin stores true once
        // the box has been checked, so later launches start with it checked.
        Boolean booleanValues = Hawk.get("first_login", false);
        checkLogin.setChecked(booleanValues);
        // The count-down view's own callback and the bound click in onViewClicked can both reach
        // onTimeDownClicked. isCanSendMessage stops a second SMS request while one is still
        // pending.
        txtCountTime.setOnClick(new CoutDownTextView.OnClick() {
            @Override
            public void onClick() {
                onTimeDownClicked();
            }
        });
        ivPasswordEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the text in plain form. Unchecked restores the text-class password
                // variation, which masks it again.
                if (isChecked) {
                    txtPassWord.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    txtPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        //文字点击效果
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Each bracketed title is a separate SpannableString, so its spans can use indexes local
        // to it. Appending to the builder carries the spans along at their shifted positions.
        spannableStringBuilder.append("同意");
        SpannableString spannableString = new SpannableString("《用户协议》");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
        // The range 0 to 6 covers all six characters of 《用户协议》, brackets included, so the whole
        // title is colored and clickable.
        spannableString.setSpan(foregroundColorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan spanBai = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent it = new Intent(LoginPassActivity.this, BaseWebViewActivity.class);
                it.putExtra("title", "用户协议");
                it.putExtra("url", "http://docs.example/yhxx.html");
                startActivity(it);
            }

            @Override
            public void updateDrawState(TextPaint tp) {
                // Uses the paint's link color and removes the default underline that ClickableSpan
                // would otherwise draw.
                tp.setColor(tp.linkColor);
                tp.setUnderlineText(false);
            }
        };
        spannableString.setSpan(spanBai, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        spannableStringBuilder.append("和");
        SpannableString spannableString2 = new SpannableString("《隐私协议》");
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#000000"));
        spannableString2.setSpan(foregroundColorSpan2, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan spanPrivate = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent it = new Intent(LoginPassActivity.this, BaseWebViewActivity.class);
                it.putExtra("title", "隐私协议");
                it.putExtra("url", "http://docs.example/yszc.html");
                startActivity(it);
            }

            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setColor(tp.linkColor);
                tp.setUnderlineText(false);
            }
        };
        spannableString2.setSpan(spanPrivate, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString2);
        txtLoginProtocal.setText(spannableStringBuilder);
        txtLoginProtocal.setMovementMethod(LinkMovementMethod.getInstance());//必须设置，否则点击无效
    }

    /**
     * 协议
     */
    public void onGetProtocal() {
        HttpUtils.getInstance().toSubscribe(Api.getInstance().getRegisterAggrement()
                , new SimpleSubscriber<HttpResult<BaseModel>>() {
                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _onNext(HttpResult<BaseModel> t) {

                    }
                });
    }


    /**
     * Checks only emptiness and length before sending. For example, a 10-character entry gets
     * "手机号格式不正确", and 11 non-digit characters still pass.
     */
    public void onTimeDownClicked() {
        if (!isCanSendMessage) {
            return;
        }
        String phone = txtAccouont.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.show("手机号格式不正确");
            return;
        }
        // Set before the request starts, so a second tap during the call returns at the guard
        // above.
        isCanSendMessage = false;
        //发送验证码
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().postRegisterSms2(phone)
                , new SimpleSubscriber<BaseBean>() {
                    @Override
                    protected void _onError(String message) {
                        isCanSendMessage = true;
                    }

                    @Override
                    protected void _onNext(BaseBean t) {
                        isCanSendMessage = true;
                        if (t.isSucc()) {
                            ToastUtils.show("发送成功");
                            // The view's onRequest is called only after the server reports
                            // success. A failed reply shows the server's msg instead.
                            txtCountTime.onRequest();
                        } else {
                            ToastUtils.show(t.msg);
                        }
                    }
                });
    }

    @OnClick({R.id.one_login_btn, R.id.txt_count_time,R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.one_login_btn:
                // ClickUtils.isNotFastClick drops quick repeat taps before onLogin. The binding's
                // debouncing listener also sits in front of this.
                if (ClickUtils.isNotFastClick()) {
                    onLogin();
                }
                break;
            case R.id.txt_count_time:
                onTimeDownClicked();
                break;
            case R.id.iv_delete:
                // Restores the placeholder hint after clearing the number.
                txtAccouont.setText("");
                txtAccouont.setHint("请输入11位手机号码");
                break;
        }
    }


    /**
     * Set by wxLogin and read by the handler, which clears the authorization after a completed
     * callback. The handler skips that step while this is still null.
     */
    Platform platform;

    /**
     * 微信
     */

    public void wxLogin(View view) {
        platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.removeAccount(true);    //重新验证登录
        // Shows a prompt when the WeChat client is not installed, and then shows no dialog and
        // sets no listener.
        if (!platform.isClientValid()) {
            ToastUtils.show("您尚未安装微信，请先安装");
        } else {
            platform.setPlatformActionListener(this); // 设置登录事件回调
            // Results arrive through onComplete, onError or onCancel. Each of these sends a
            // message to the handler, which dismisses the loading dialog shown on the next line.
            platform.showUser(null);
            getLoadDialogAndShow();
        }
    }

    /**
     * QQ
     */
    public void qqLogin(View view) {
    }

    /**
     * 微博
     */
    public void wbLogin(View view) {
    }

    /**
     * 正常登陆
     */
    private void onLogin() {
        // Works through the guard, the agreement check, the input checks, closing the keyboard,
        // setting the busy flag and sending the request, in that order. Any failed check returns
        // before isCanRegister is cleared.
        String phone = txtAccouont.getText().toString();
        String registerCode = txtRegisterCode.getText().toString();

        if (!isCanRegister) {
            return;
        }

        if (!checkLogin.isChecked()) {
            ToastUtils.show("请勾选同意《用户协议》《隐私协议》");
            return;
        }
        // Stored before the phone and code are validated, so an attempt that is then rejected
        // still remembers the agreement.
        Hawk.put("first_login", true);
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.show("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(registerCode)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        KeyBoradUtils.closeKeyborad(this);
        isCanRegister = false;
        // The push SDK's client id is sent along with the phone number and code. The last argument
        // is passed as -1.
        String clientid = PushManager.getInstance().getClientid(this);
        //账号登陆
        HttpUtils.getInstance().
                toSubscribecaibei(Api.getInstance().postLogin(clientid,phone, registerCode, -1), new SimpleSubscriber<TokenResultModel>() {
                    @Override
                    protected void _onError(String message) {
                        isCanRegister = true;
                    }

                    @Override
                    protected void _onNext(TokenResultModel model) {
                        // Reset before the result is checked, so a refused login allows another
                        // attempt.
                        isCanRegister = true;
                        if (model.isSucc()) {
                            // The token is handed over before onRequestInfo runs, because
                            // onRequestInfo reads it back through UserInfoManager.getUserToken().
                            UserInfoManager.getInstance().onLogin(model.data.token);
                            //登录获得用户信息
                            onRequestInfo();
                            EventBusUtils.post(new EventRefresh());
                            finish();
                        } else {
                            ToastUtils.show(model.msg);
                        }
                    }
                });

    }

    /**
     * Static, so other screens can refresh the cached profile without an instance. A retCode of 0
     * caches the UserMode under USER_CACHE and posts LoginEvent. Any other code, and any error,
     * leaves the cache unchanged without notice.
     */
    public static void onRequestInfo() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getUseInfoZw(UserInfoManager.getUserToken())
                , new SimpleSubscriber<UserInfoModel>() {
                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _onNext(UserInfoModel model) {
                        if (model.retCode == 0) {
                            UserMode data = model.data;
                            Hawk.put(UserInfoManager.USER_CACHE, data);
                            EventBusUtils.post(new LoginEvent());
                        }
                    }
                });
    }

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * creates the activity. The platform callbacks use it to move their follow-up work onto that
     * thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message, so the loading dialog from wxLogin closes on completion,
            // error or cancel alike.
            getLoadDialogAndDismiss();
            // Only onComplete sends what 1 together with a UserMode. What 2, from onError or
            // onCancel, only dismisses the dialog.
            if (msg.what == 1 && platform != null) {
                platform.removeAccount(true);
                UserMode model = (UserMode) msg.obj;
                onOtherLogin(model);
            }
        }
    };

    /***
     * 回调成功,登录成功
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Builds a UserMode from the platform's stored account data and the callback map, then
        // posts it to the handler instead of calling onOtherLogin directly.
        LogUtils.d("login onComplete :" + i);
        String name = platform.getName();
        String avator = "";
        String unionid = "";
        String userId = platform.getDb().getUserName();
        String sex = "";
        String usergender = platform.getDb().getUserGender();
        if ("f".equals(usergender)) {
            sex = "male";
        } else if ("m".equals(usergender)) {
            sex = "female";
        }
        UserMode model = new UserMode();
        // Only a WeChat result fills the unionid, avatar and type. For any other platform the
        // openid and avatar stay empty strings.
        if (Wechat.NAME.equals(name)) {
            unionid = hashMap.get("unionid").toString();
            avator = platform.getDb().getUserIcon();
            model.type = "wechat";
        }

        model.avatar= avator;
        model.nickname=name;
        model.setSex(sex);
        // The openid field carries the WeChat unionid, which onOtherLogin sends to the server.
        model.openid=unionid;
        Message message = Message.obtain();
        message.obj = model;
        message.what = 1;
        LogUtils.d("name :" + name + " , openid :" + unionid + " , username :" + userId + "sex :" + sex + ",avator :" + avator);
        handler.sendMessage(message);
    }

    /**
     * 第三方登录
     */
    public void onOtherLogin(UserMode model) {
        // Sends the openid and nickname with 0. Success follows the same token, info, refresh and
        // finish order as onLogin. USER_NOT_EXIST opens phone binding, and other failures and
        // network errors end without a message.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().
                postOtherLogin(model.openid, model.nickname, 0), new SimpleSubscriber<TokenResultModel>() {

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(TokenResultModel t) {
                if (t.isSucc()) {
                    UserInfoManager.getInstance().onLogin(t.data.token);
                    //登录获得用户信息
                    onRequestInfo();
                    EventBusUtils.post(new EventRefresh());
                    finish();
                } else if (t.code == ApiException.USER_NOT_EXIST) {
                    Intent intent = new Intent(LoginPassActivity.this, BindPhoneActivity.class);
                    // The UserMode is passed under "dataMode" so the binding screen can reuse the
                    // WeChat identity.
                    intent.putExtra("dataMode", model);
                    LoginPassActivity.this.startActivityForResult(intent, 0);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks only the result code, not requestCode; the only screen this activity starts for a
        // result is BindPhoneActivity. It calls UserInfoManager.onRequestInfo, not this class's
        // static method.
        if (resultCode == RESULT_OK) {
            UserInfoManager.onRequestInfo();
            EventBusUtils.post(new EventRefresh());
            finish();
        }
    }

    /**
     * 错误，登录失败
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Clears the stored authorization so the next wxLogin starts fresh, then sends what 2,
        // which only dismisses the dialog.
        platform.removeAccount(true);
        LogUtils.d("login onError :" + i);
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        handler.sendEmptyMessage(2);
    }

    @OnClick({R.id.txt_forget_password, R.id.txt_register, R.id.txt_change_login, R.id.ll_weixin, R.id.ll_qq, R.id.ll_sina})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_forget_password://手机号码验证
                goActivity(null, ResetPasswordActivity.class);
                break;
            case R.id.txt_register:  //注册界面
                goActivity(null, RegisterActivity.class);
                break;
            case R.id.txt_change_login:
                // Flips between the two modes: it swaps which row and underline are visible and
                // sets the label to name the other mode.
                if (mTypeLogin.equals("pwdLogin")) {
                    mTypeLogin = "smsLogin";
                    llRecode.setVisibility(View.VISIBLE);
                    viewLinePassword.setVisibility(View.GONE);

                    viewLineRecode.setVisibility(View.VISIBLE);
                    llPassword.setVisibility(View.GONE);
                    txtLoginChange.setText("密码登录");
                } else {
                    mTypeLogin = "pwdLogin";
                    llRecode.setVisibility(View.GONE);
                    viewLinePassword.setVisibility(View.VISIBLE);

                    viewLineRecode.setVisibility(View.GONE);
                    llPassword.setVisibility(View.VISIBLE);
                    txtLoginChange.setText("免密登录");
                }
                break;
            case R.id.ll_weixin://微信
                // Each social button repeats the agreement check. Returning here ends the handler
                // just as the break would.
                if (!checkLogin.isChecked()) {
                    ToastUtils.show("请勾选同意《用户协议》《隐私协议》");
                    return;
                }
                // wxLogin ignores its View argument, so null is passed.
                wxLogin(null);
                break;
            case R.id.ll_qq://qq
                if (!checkLogin.isChecked()) {
                    ToastUtils.show("请勾选同意《用户协议》《隐私协议》");
                    return;
                }
                qqLogin(null);
                break;
            case R.id.ll_sina://微博
                if (!checkLogin.isChecked()) {
                    ToastUtils.show("请勾选同意《用户协议》《隐私协议》");
                    return;
                }
                wbLogin(null);
                break;
        }
    }
}
