/*
 * Hosts the main screen, where four bottom tabs switch between fragments kept in the frame_home
 * container, and on start asks the server for app config and may offer an update. Tab clicks and
 * the intent's type extra both go through onClick, which hides every fragment created so far and
 * then adds or shows the chosen one. An update either opens the URL in another app or downloads
 * the APK on DownloadApkThread. That thread's messages reach updateHandler, which drives the
 * progress button and installs the file only if its signatures match this app's. Back must be
 * pressed twice within two seconds to finish.
 */
package com.android.lpty.module.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.HttpResult;
import com.android.lpty.config.MyConfig;
import com.android.lpty.model.EventIndex;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.module.fragment.ChatIMFragment;
import com.android.lpty.module.fragment.FoundFragment;
import com.android.lpty.module.fragment.IndexFragment;
import com.android.lpty.module.fragment.MeSettingFragment;
import com.android.lpty.module.model.AppConfigModel;
import com.android.lpty.module.model.LoginEvent;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.DeviceHelper;
import com.android.lpty.utils.DialogHelper;
import com.android.lpty.utils.DownloadApkThread;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.LocationUtil;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.widget.ArrowDownloadButton;
import com.android.lpty.ws.JWebSocketClient;
import com.android.lpty.ws.JWebSocketManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each tab's fragment stays null until that tab is first opened; onClick then adds it once and
     * afterwards only shows or hides it.
     */
    FoundFragment fondFragment;
    IndexFragment messageFragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    ChatIMFragment imFragment;
    Fragment settingFragment;
    @BindView(R.id.view_status)
    TextView viewStatus;
    /**
     * Tab text and icons are numbered 1 to 4: 1 goes with ll_home, 2 with ll_message, 3 with
     * ll_setting and 4 with ll_index, as paired in onClick and initTab.
     */
    TextView txtTab1, txtTab2, txtTab3, txtTab4;
    ImageView ivTab1, ivTab2, ivTab3, ivTab4;
    /**
     * Window in milliseconds in which a second back press exits; see onKeyDown.
     */
    public static final long TWO_SECOND = 2000;
    //记录用户上次点击返回键的时刻，以便于判断是否需要退出
    private long mExitTime;
    JWebSocketClient client;

    /**
     * Closes the connection held by JWebSocketManager's shared instance, but only when client is
     * non-null; any exception is printed and swallowed so teardown in onDestroy carries on.
     */
    private void closeConnect() {
        try {
            if (null != client) {
                JWebSocketManager.getInstance().close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);    // 沉浸式状态栏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        EventBusUtils.register(this);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // The index fragment goes in with replace at start, so messageFragment already exists when
        // the ll_index tab is later chosen, and that branch only shows it.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        messageFragment = new IndexFragment();
        transaction.replace(R.id.frame_home, messageFragment);
        transaction.commit();
        findViewById(R.id.ll_home).setOnClickListener(this);
        findViewById(R.id.ll_setting).setOnClickListener(this);
        findViewById(R.id.ll_message).setOnClickListener(this);
        findViewById(R.id.ll_index).setOnClickListener(this);

        // The tab views must be looked up before the type check below, since onClick calls
        // initTab, which touches every one of them.
        txtTab1 = (TextView) findViewById(R.id.txt_tab1);
        txtTab2 = (TextView) findViewById(R.id.txt_tab2);
        txtTab3 = (TextView) findViewById(R.id.txt_tab3);
        txtTab4 = (TextView) findViewById(R.id.txt_tab4);
        ivTab1 = (ImageView) findViewById(R.id.iv_tab1);
        ivTab2 = (ImageView) findViewById(R.id.iv_tab2);
        ivTab3 = (ImageView) findViewById(R.id.iv_tab3);
        ivTab4 = (ImageView) findViewById(R.id.iv_tab4);
        // type 1 opens the index tab and posts EventIndex for its listeners, and type 2 opens the
        // ll_home tab. Any other value, including the default 0, leaves the index fragment placed
        // above.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            onClick(findViewById(R.id.ll_index));
            EventBusUtils.post(new EventIndex());
        } else if (type == 2) {
            onClick(findViewById(R.id.ll_home));
        }
        // The reply arrives asynchronously and may show an update dialog over this activity.
        getAppConfig();
    }

    /**
     * Shows a dialog with content and a button that copies content to the clipboard as plain text
     * labelled lptyWechat and then closes the dialog; the passed context supplies the inflater and
     * the clipboard service.
     */
    public void onLog(Context context, String content) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View mView = inflater.inflate(R.layout.layout_log, null);
        TextView jifen = (TextView) mView.findViewById(R.id.txt_jifen);
        final Dialog commonDialog = DialogHelper.getCommonDialog(context, mView);
        jifen.setText(content);
        mView.findViewById(R.id.txt_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("lptyWechat", content);
                cmb.setPrimaryClip(clip);
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int type = intent.getIntExtra("type", 0);
        if (type == 1) {
            onClick(findViewById(R.id.ll_index));
            EventBusUtils.post(new EventIndex());
        } else if (type == 2) {
            onClick(findViewById(R.id.ll_home));
        }
    }


    //判断定位权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled, and a location lookup starts only when the first
        // permission in the result was granted; the location goes to callBack.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LocationUtil.getCurrentLocation(this, callBack);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        closeConnect();
    }

    /**
     * Fetches AppConfigModel and shows an update dialog only when the reply succeeds with data and
     * DeviceHelper.verSionCompare, given the installed version and android_version, returns true.
     * Errors are ignored, so a failed request shows nothing.
     */
    private void getAppConfig() {
        HttpUtils.getInstance().toSubscribe(
                Api.getInstance().getAppConfig(),
                new SimpleSubscriber<HttpResult<AppConfigModel>>() {
                    @Override
                    protected void _onNext(HttpResult<AppConfigModel> result) {
                        AppConfigModel data = result.getData();
                        if (data != null && result.isSucc()) {
                            String installVersion = DeviceHelper.installVersion();
                            boolean isDownload = DeviceHelper.verSionCompare(installVersion, data.android_version);
                            LogUtils.d("isDownload :" + isDownload);
                            if (isDownload) {
                                View mView = LayoutInflater.from(HomeActivity.this).inflate(R.layout.item_updata, null);
                                TextView mTv = (TextView) mView.findViewById(R.id.txt_update);  //立即更新
                                TextView content = (TextView) mView.findViewById(R.id.txt_content);
                                content.setText(data.tipContent);
                                final Dialog shareDialog = DialogHelper.getCommonDialog(HomeActivity.this, mView, Gravity.CENTER, R.style.popupTranAnimation);
                                // A forced update can't be dismissed by touching outside, because
                                // force set to true turns outside-touch cancel off.
                                shareDialog.setCanceledOnTouchOutside(!data.force);
                                shareDialog.show();
                                mTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shareDialog.dismiss();
                                        //弹窗下载apk
                                        if (!TextUtils.isEmpty(data.url) && data.url.contains("apk")) {
                                            updateDialog(data.url, data.android_version);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri uri = Uri.parse(data.url);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                }
        );

    }


    /**
     * Shows a 200 dp wide centered dialog holding an ArrowDownloadButton, then starts
     * DownloadApkThread with updateHandler so progress and the result come back as messages. The
     * dialog and the button are kept in fields so the handler can reach them.
     */
    private void updateDialog(String downloadUrl, String newVersionName) {
        updateDialog = new AlertDialog.Builder(HomeActivity.this).create();
        // show() comes before the window content is set, because an AlertDialog builds its own
        // layout when first shown and would otherwise replace layout_update.
        updateDialog.show();

        Window window = updateDialog.getWindow();
        window.setContentView(R.layout.layout_update);
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = DensityUtils.dp2px(HomeActivity.this, 200);
        lp.width = width;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // The button can be found only because the dialog has been shown and its content set
        // above.
        updateBtnProgress = (ArrowDownloadButton) updateDialog.findViewById(R.id.btn_update);
        updateBtnProgress.startAnimating();
        DownloadApkThread downloadApkThread = new DownloadApkThread(updateHandler, downloadUrl, newVersionName);
        downloadApkThread.start();
    }

    /**
     * Starts the system installer only when the file exists and its signatures match this app's. A
     * mismatch shows the download error toast, and a missing file returns silently.
     */
    private void installApk(String filePath) {
        File apkFile = new File(filePath);
        if (!apkFile.exists()) {
            return;
        }
        if (!isSignedLikeThisApp(apkFile.getAbsolutePath())) {
            ToastUtils.show("下载出现错误...");
            return;
        }

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 the file is shared through a FileProvider content URI with read permission
        // granted. The authority is the package name plus .FileProvider and has to match the
        // provider declared for the app.
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".FileProvider", apkFile);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(i);

    }

    /**
     * Reads the signatures of the APK at apkPath and of the installed package. Returns true only
     * when both are present, the archive has at least one, and both arrays hold equal signatures
     * in the same order; any exception, such as a failed package lookup, yields false.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || installed == null) {
                return false;
            }
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) {
                return false;
            }
            return Arrays.equals(archiveSigs, installedSigs);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    //定位成功的回调
    private LocationUtil.LocationCallBack callBack = new LocationUtil.LocationCallBack() {
        @Override
        public void onSuccess(Location location) {
            MyConfig.Lon = location.getLongitude() + "";
            MyConfig.Lat = location.getLatitude() + "";
            LogUtils.d("Lat :" + MyConfig.Lat);
        }

        @Override
        public void onFail(String str) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
    }

    @Override
    public boolean getSetFontBlack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Each click gets a fresh transaction. initTab first resets every tab to its normal icon
        // and color and hides every fragment created so far; the switch then highlights the
        // clicked tab and adds or shows its fragment.
        fragmentTransaction = fragmentManager.beginTransaction();
        FragmentTransaction xf = fragmentTransaction;
        initTab(xf);
        switch (v.getId()) {
            case R.id.ll_home:
                ivTab1.setImageResource(R.drawable.tab_expert_s);
                txtTab1.setTextColor(ContextCompat.getColor(this, R.color.c_tab_btn_s));
                // The first visit adds the fragment to frame_home; later visits show the instance
                // hidden by initTab, so each tab's state survives switching.
                if (fondFragment == null) {
                    fondFragment = new FoundFragment();
                    xf.add(R.id.frame_home, fondFragment);
                } else {
                    xf.show(fondFragment);
                }
                break;
            case R.id.ll_index://首页
                ivTab4.setImageResource(R.drawable.tab_home_s);
                txtTab4.setTextColor(ContextCompat.getColor(this, R.color.c_tab_btn_s));
                if (messageFragment == null) {
                    messageFragment = new IndexFragment();
                    xf.add(R.id.frame_home, messageFragment);
                } else {
                    xf.show(messageFragment);
                }
                break;
            case R.id.ll_message:
                ivTab2.setImageResource(R.drawable.tab_match_s);
                txtTab2.setTextColor(ContextCompat.getColor(this, R.color.c_tab_btn_s));
                if (imFragment == null) {
                    imFragment = new ChatIMFragment();
                    xf.add(R.id.frame_home, imFragment);
                } else {
                    xf.show(imFragment);
                }
                break;
            case R.id.ll_setting:
                ivTab3.setImageResource(R.drawable.tab_my_s);
                txtTab3.setTextColor(ContextCompat.getColor(this, R.color.c_tab_btn_s));
                if (settingFragment == null) {
                    settingFragment = new MeSettingFragment();
                    xf.add(R.id.frame_home, settingFragment);
                } else {
                    xf.show(settingFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch commit even after the activity's state was
        // saved, as can happen when onNewIntent drives it; such a change may be lost if the
        // activity is recreated.
        xf.commitAllowingStateLoss();
    }

    private void initTab(FragmentTransaction xf) {
        ivTab1.setImageResource(R.drawable.tab_expert_n);
        ivTab2.setImageResource(R.drawable.tab_match_n);
        ivTab3.setImageResource(R.drawable.tab_my_n);
        ivTab4.setImageResource(R.drawable.tab_home_n);
        txtTab1.setTextColor(ContextCompat.getColor(this, R.color.c_tab_btn_n));
        txtTab2.setTextColor(ContextCompat.getColor(this, R.color.c_tab_btn_n));
        txtTab3.setTextColor(ContextCompat.getColor(this, R.color.c_tab_btn_n));
        txtTab4.setTextColor(ContextCompat.getColor(this, R.color.c_tab_btn_n));
        if (fondFragment != null) {
            xf.hide(fondFragment);
        }
        if (settingFragment != null) {
            xf.hide(settingFragment);
        }
        if (imFragment != null) {
            xf.hide(imFragment);
        }
        if (messageFragment != null) {
            xf.hide(messageFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key. The first press, or a press more than TWO_SECOND after the last
        // toast, shows the toast and records the time, while a press within the window finishes.
        // E.g. presses at 10000 and 11500 ms finish, while presses at 10000 and 12500 ms only
        // toast again.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (System.currentTimeMillis() - mExitTime > TWO_SECOND) {
                ToastUtils.showToast(this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    ArrowDownloadButton updateBtnProgress;
    AlertDialog updateDialog;
    /**
     * Built with the default constructor while the activity is constructed, so it uses the main
     * looper and handleMessage may touch the dialog and the button.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: // download finished
                    // Here obj carries the downloaded file's path; the install starts before the
                    // button is reset and the dialog closed.
                    String filePath = (String) msg.obj;
                    installApk(filePath);
                    if (updateBtnProgress != null) {
                        updateBtnProgress.reset();
                    }
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    break;
                case 1: // download progress
                    if (updateBtnProgress != null) {
                        // arg1 carries the progress value, passed unchanged to the button.
                        updateBtnProgress.setProgress(msg.arg1);
                    }
                    break;
                case 2: // download failed
                    if (updateBtnProgress != null) {
                        updateBtnProgress.reset();
                    }
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    ToastUtils.show("下载出现错误...");
                    break;
                default:
                    break;
            }
        }
    };


}
