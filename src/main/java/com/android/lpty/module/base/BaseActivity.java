/*
 * Base activity that gives subclasses shared screen setup and helpers. The layout-id
 * setContentView forces portrait, binds ButterKnife views, picks the status bar mode from
 * getSetFontBlack, registers the activity with ActivityUtils and runs initView. initView wraps
 * whatever setLoadingWrapView returns in a LoadingLayout, which the show* methods then drive. A
 * loading dialog and a shared popup window are created lazily and reused. Runtime permissions go
 * through checkMyPermission, which stores a PermissionListener and finishes in
 * onRequestPermissionsResult under request code 1001. getResources pins the font scale to 1
 * whenever the system scale differs.
 */
package com.android.lpty.module.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.aitangba.swipeback.SwipeBackHelper;
import com.android.lpty.R;
import com.android.lpty.module.listener.PermissionListener;
import com.android.lpty.utils.ActivityUtils;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.NetworkUtil;
import com.android.lpty.widget.LoadingLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Evaluated per instance, so it holds the concrete subclass's simple name, which prefixes
     * every lifecycle log line.
     */
    public final String TAG = getClass().getSimpleName();


    /**
     * Stays null until getLoadDialog builds the dialog. The show and dismiss helpers check it for
     * that reason.
     */
    AVLoadingIndicatorView indicatorView;
    /**
     * Non-null only when a subclass returns a view from setLoadingWrapView. Otherwise every show*
     * call does nothing.
     */
    protected LoadingLayout loadingWrap;
    protected View mLoadingWrapView;

    private SwipeBackHelper mSwipeBackHelper;//侧滑返回效果的辅助类

    /**
     * The order matters. Orientation is requested before the layout is set. ButterKnife binds
     * after super.setContentView so the views exist. initView runs last, so setLoadingWrapView can
     * return an already bound view.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        // With the default getSetFontBlack of true, the status bar is put in light mode.
        // Subclasses return false to get dark mode.
        if (getSetFontBlack()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Registers the activity with ActivityUtils. The matching ActivityUtils.finishActivity
        // call is in onDestroy.
        ActivityUtils.addActivity(this);
        initView();
    }

    /**
     * Below API 21 only: pads the content root by the system status_bar_height dimension and lets
     * the window lay out across the full screen. onResume calls it on every resume; setPadding
     * replaces the padding rather than adding to it, so repeated calls leave the same top inset.
     */
    private void smoothSwitchScreen() {
        // 5.0以下
        if (Build.VERSION.SDK_INT < 21) {
            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            int statusHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            statusHeight = getResources().getDimensionPixelSize(resourceId);
            contentView.setPadding(0, statusHeight, 0, 0);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getResources is called only for its side effect, which resets the font scale when the
        // new configuration carries a non-default scale.
        if (newConfig.fontScale != 1) {
            getResources();
        }
    }

    /**
     * Every resources lookup checks the font scale. When it is not 1, for example 1.3 from a large
     * system font, a default Configuration is applied so the activity's text keeps scale 1.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//默认字体大小缩放为1
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Unlike the layout-id overload, this one does not force portrait, set the status bar mode or
     * register with ActivityUtils. It only binds views and runs initView.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Hook for subclasses. Return the view that should be wrapped for loading, empty and error
     * states; the default null disables them.
     */
    protected View setLoadingWrapView() {
        return null;
    }

    /**
     * getLoadDialog creates the dialog on first use. The indicator is shown again here because
     * getLoadDialogAndDismiss hides it.
     */
    public void getLoadDialogAndShow() {
        getLoadDialog().show();
        if (indicatorView != null)
            indicatorView.show();
    }

    /**
     * 获取Popwindow
     *
     * @param loadingLayout
     * @param onClickListener 点击监听事件
     * @param canOutToDismiss 是否可点击外部区域消除
     * @param needNew         true 是否重新new，放置被清空
     */
    public PopupWindow getPopupWindow(View loadingLayout, View.OnClickListener onClickListener, boolean canOutToDismiss, boolean needNew) {
        // Delegates with an alpha of 0.6f.
        return getPopupWindow(loadingLayout, onClickListener, canOutToDismiss, 0.6f, needNew);
    }

    /**
     * A single popup shared by both getPopupWindow overloads. A caller that does not pass needNew
     * receives the existing instance.
     */
    public PopupWindow popupWindow;

    public PopupWindow getPopupWindow(View loadingLayout, View.OnClickListener onClickListener, boolean canOutToDismiss, float alpha, boolean needNew) {
        if (getParent() != null) {
            getParent();
        }
        // The popup is rebuilt only when needNew is true or none exists yet. Otherwise the old
        // window is returned with its old content view and dismiss listener, and the new arguments
        // are not applied.
        if (needNew || popupWindow == null) {//默认清空重来
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(loadingLayout);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            if (canOutToDismiss) {
                popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent_5));
            }
            // Dismissal is reported through the click listener with a null View, so listeners
            // passed here must accept a null argument.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (onClickListener != null) onClickListener.onClick(null);
                }
            });
        }
        return popupWindow;
    }

    public void getLoadDialogAndDismiss() {
        // Dismisses only when the dialog exists, is showing and the activity is not finishing; in
        // every other case the call does nothing.
        if (prodialog != null && prodialog.isShowing() && !isFinishing()) {
            if (indicatorView != null)
                indicatorView.hide();
            getLoadDialog().dismiss();
        }
    }

    /**
     * If the device has no network when the content is set, the wrapper goes straight to its error
     * state. Otherwise its state is left for the subclass to change.
     */
    private void initView() {
        mLoadingWrapView = setLoadingWrapView();
        if (mLoadingWrapView != null) {
            loadingWrap = LoadingLayout.wrap(mLoadingWrapView);
            if (!NetworkUtil.isNetworkAvailable(this)) loadingWrap.showError();
        }
    }

    @Override
    public void finish() {
        // Ends any swipe in progress and drops the helper, so a later finish call skips this step.
        if (mSwipeBackHelper != null) {
            mSwipeBackHelper.finishSwipeImmediately();
            mSwipeBackHelper = null;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        super.finish();
    }

    public void showLoad() {
        if (loadingWrap != null) loadingWrap.showLoading();
    }

    public void showEmpty(int img, String des) {
        if (loadingWrap != null) loadingWrap.showEmpty(img, des);
    }

    public void showError() {
        if (loadingWrap != null) loadingWrap.showError();
    }

    /**
     * Shows the same error state as showError.
     */
    public void showNetLinkError() {
        if (loadingWrap != null) loadingWrap.showError();
    }

    public void showContent() {
        if (loadingWrap != null) loadingWrap.showContent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d(TAG + "--->>> onStart :");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.d(TAG + "--->>> onRestart :");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d(TAG + "--->>> onResume :");
        smoothSwitchScreen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d(TAG + "--->>> onPause :");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d(TAG + "--->>> onStop :");
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.d(TAG + "--->>> onLowMemory :");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.d(TAG + "--->>> onBackPressed :");
    }

    /**
     * Default true selects the light status bar mode in setContentView. Subclasses with dark
     * headers override it.
     */
    public boolean getSetFontBlack() {
        return true;
    }

    /**
     * Each call creates a new full-screen popup with a transparent background and shows it
     * centered in clickview's window. The caller keeps the returned window to dismiss it, and
     * outside touches are enabled.
     */
    public PopupWindow showPopWindow(View popview, View clickview) {
        int height = DensityUtils.getWindowHeight(this);
        int wight = DensityUtils.getWindowWidth(this);
        PopupWindow redmassage = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        redmassage.setContentView(popview);
        redmassage.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        redmassage.setOutsideTouchable(true);//设置外部可点击
        redmassage.setClippingEnabled(true);

        redmassage.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        redmassage.showAtLocation(clickview, Gravity.CENTER, 0, 0);

        return redmassage;
    }

    /**
     * Created lazily by getLoadDialog and reused afterwards.
     */
    Dialog prodialog;

    /**
     * On first call, inflates the loading layout, keeps its indicator in indicatorView and
     * attaches it to a dialog styled load_animate_dialog. Later calls return the same dialog.
     */
    public Dialog getLoadDialog() {
        if (prodialog == null) {
            prodialog = new Dialog(BaseActivity.this, R.style.load_animate_dialog);
            View v = getLayoutInflater().inflate(R.layout._loading_dialog, null);
            indicatorView = (AVLoadingIndicatorView) v.findViewById(R.id.loading);
            indicatorView.show();
            prodialog.setContentView(v);
        }
        return prodialog;
    }

    /**
     * Starts activity C with one string extra, k mapped to v.
     */
    public void goActivity(String k, String v, Class<?> C) {
        Intent intent = new Intent(BaseActivity.this, C);
        Bundle bundle = new Bundle();
        bundle.putString(k, v);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void goActivity(Bundle b, Class<?> C) {
        Intent intent = new Intent(BaseActivity.this, C);
        Bundle bundle = new Bundle();
        // Copies b into a fresh bundle. A null b starts the activity with an empty extras bundle.
        if (b != null) bundle.putAll(b);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Kept so onRequestPermissionsResult can continue the flow that checkMyPermission started.
     */
    PermissionListener mPermissionListener;

    /**
     * 检查并动态请求权限
     *
     * @param mPermissionListener
     */
    public void checkMyPermission(PermissionListener mPermissionListener) {
        checkMyPermission(mPermissionListener, false);
    }

    public void checkMyPermission(PermissionListener mPermissionListener, boolean canToSetting) {
        // Flow: a null listener does nothing. Below API 23 the listener runs at once. With
        // canToSetting set and a rationale due for the first permission, the method returns
        // without acting. Otherwise only the denied permissions are requested under code 1001, or
        // the listener runs when none are denied.
        if (mPermissionListener == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < 23) {//6.0系统以下
            mPermissionListener.onClick(null);
            return;
        }
        // Reads getPers()[0], so an empty permission array would throw here whenever canToSetting
        // is true.
        if (canToSetting && ActivityCompat.shouldShowRequestPermissionRationale(this, mPermissionListener.getPers()[0])) {
            return;
        }
        this.mPermissionListener = mPermissionListener;
        String[] pers;
        if ((pers = checkSelfPermission(this, this.mPermissionListener.getPers())) != null) {
            ActivityCompat.requestPermissions(this, pers, 1001);
        } else {
            this.mPermissionListener.onClick(null);//权限都已同意，继续执行
        }
    }

    /**
     * 自定义检查权限（系统默认权限以下版本）
     *
     * @param pers
     * @return 如果没有空，返回空
     */
    public static String[] checkSelfPermission(Context activity, String[] pers) {
        int i = -1;
        List<String> perList = new ArrayList<>();
        // Collects every permission that is still denied. For example, pers {CAMERA, RECORD_AUDIO}
        // with only CAMERA granted yields {RECORD_AUDIO}.
        for (String per : pers) {
            if ((i = ContextCompat.checkSelfPermission(activity, per)) == PackageManager.PERMISSION_DENIED) {
                perList.add(per);
            }
        }
        // Returns null rather than an empty array when all are granted. checkMyPermission treats
        // null as the signal to run the listener.
        if (perList.size() > 0) {
            return perList.toArray(new String[perList.size()]);
        } else {
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1001, which checkMyPermission uses, is handled. An empty grantResults, as when
        // the request is interrupted, does nothing.
        switch (requestCode) {
            case 1001:
                if (grantResults.length > 0) {
                    boolean isgo = true;
                    // Any single denial stops the listener from running. The settings dialog then
                    // appears only when the listener's isNeedHas returns true.
                    for (int i : grantResults)
                        if (i == PackageManager.PERMISSION_DENIED) {
                            isgo = false;
                            break;
                        }
                    if (isgo) {
                        if (mPermissionListener != null) {
                            mPermissionListener.onClick(null);
                        }
                    } else {//请允许某某权限
                        if (mPermissionListener.isNeedHas()) {
                            onOpenPermission(mPermissionListener.getPerName());
                        }
                    }
                }
                break;
        }
    }


    /**
     * 打开系统权限
     */
    public void onOpenPermission(String per) {
        // Shows a dialog naming the feature. The positive button opens this package's app-details
        // settings screen in a new task, with no history and excluded from recents, and the
        // negative button only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("请到 “应用信息 -> 权限” 中授予，不然无法使用" + "'" + per + "'" + "功能")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent mIntent = new Intent();
                mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                mIntent.addCategory(Intent.CATEGORY_DEFAULT);
                mIntent.setData(Uri.parse("package:" + getPackageName()));
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(mIntent);
            }
        }).create().show();
    }
}
