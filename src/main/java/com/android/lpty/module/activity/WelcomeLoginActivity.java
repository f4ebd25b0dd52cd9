/*
 * Runs the full-screen welcome screen and decides where to go next from a "firstload" flag stored
 * with Hawk. On a first launch, onProtocal shows a dialog with the agreement text, whose two
 * clickable links open BaseWebViewActivity. Confirming with the checkbox ticked stores the flag as
 * false and opens HomeActivity, while cancelling just finishes. On later launches, HomeActivity
 * opens after a 1.5-second delay. The activity stays registered on the event bus from onCreate to
 * onDestroy, so an exit event can send the user to LoginPassActivity instead.
 */
package com.android.lpty.module.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.base.BaseWebViewActivity;
import com.android.lpty.module.model.EventAppExit;
import com.android.lpty.utils.DialogHelper;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeLoginActivity extends BaseActivity {


    @BindView(R.id.iv_v4)
    ImageView ivV4;
    @BindView(R.id.ll_w1)
    LinearLayout llW1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView; requesting it after content
        // has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome_login);
        ButterKnife.bind(this);

        // Paired with unregister in onDestroy; without this call, eventAppExit is never delivered.
        EventBusUtils.register(this);

        UserInfoManager.getInstance();

        // Defaults to true when the key has never been written, so a fresh install takes the
        // agreement branch; only the confirm button writes false.
        final Boolean isFirstLoad = Hawk.get("firstload", true);
        if (isFirstLoad) {
            onProtocal();
        } else {
            // Waits 1500 ms before moving on, and the welcome animation below runs during that
            // time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(WelcomeLoginActivity.this, HomeActivity.class));
                    finish();
                }
            }, 1500);
        }
        // Runs in both branches, so the animation also plays behind the agreement dialog.
        llW1.startAnimation(AnimationUtils.loadAnimation(this,R.anim.anim_welcome_in));
    }

    private void onProtocal() {
        LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = factory.inflate(R.layout.layout_xieyi, null);
        TextView txtContent = view.findViewById(R.id.txt_content);
        final CheckBox checkArgree = view.findViewById(R.id.check_login);
        // Builds the body text in this order: the txt_about1 string, the first link, a joining
        // character, the second link and a closing sentence.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(getResources().getString(R.string.txt_about1));
        SpannableString spanText = new SpannableString("《用户注册协议》");
        // Both the colour span and the click span cover the whole bracketed title, from 0 to its
        // length.
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#574399")), 0, "《用户注册协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link drawing by using the paint's link colour and removing
                // the underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WelcomeLoginActivity.this, BaseWebViewActivity.class);
                intent.putExtra("title", "用户注册协议");
                intent.putExtra("url", "http://admin.example/yhxx.html");
                startActivity(intent);
            }
        }, 0, "《用户注册协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.append(spanText);
        style.append("和");
        SpannableString spanText2 = new SpannableString("《隐私政策》");
        spanText2.setSpan(new ForegroundColorSpan(Color.parseColor("#574399")), 0, "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WelcomeLoginActivity.this, BaseWebViewActivity.class);
                intent.putExtra("title", "用户隐私政策");
                intent.putExtra("url", "http://admin.example/yszc.html");
                startActivity(intent);
            }
        }, 0, "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.append(spanText2);
        style.append("。我们将尽全力保护您的个人信息及合法权益。再次感谢您的信任");
        txtContent.setText(style);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would not respond.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        final Dialog commonDialog = DialogHelper.getCommonDialog(this, view);
        // Touches outside the dialog do not dismiss it, so closing it by touch needs one of the
        // two buttons.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();

        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining leaves firstload unchanged, so the dialog appears again on the next
                // launch.
                finish();
                commonDialog.dismiss();
            }
        });

        view.findViewById(R.id.txt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming with the checkbox unticked only shows a toast and leaves the dialog
                // open.
                if (!checkArgree.isChecked()){
                    ToastUtils.show("请勾选同意《用户协议》《隐私协议》");
                    return;
                }
                // Written before leaving, so later launches take the delayed route to
                // HomeActivity.
                Hawk.put("firstload", false);
                startActivity(new Intent(WelcomeLoginActivity.this, HomeActivity.class));
                finish();
                commonDialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAppExit(EventAppExit eventAppExit) {
        // Only events with isExit true open LoginPassActivity and close this screen; all other
        // events are ignored.
        if (eventAppExit.isExit) {
            Intent intent = new Intent(this, LoginPassActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }
}
