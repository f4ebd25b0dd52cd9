/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex and a date field. Each time
 * the screen resumes, it fetches the profile with the user token, caches it in Hawk and fills the
 * views. Each edit made on this screen goes through onUpdateInfo, which adds the token as user_id,
 * posts the change and, on success, fetches the profile again so the views follow the server. Sex
 * is chosen from a popup, and the name row opens UpdateInfoActivity. A picked avatar is uploaded
 * to Tencent COS before its object path is sent as the new avatar, and an upload credential
 * fetched at creation is stored in Hawk under "upload".
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.UserMode;
import com.android.lpty.model.ImageModel;
import com.android.lpty.model.TencentBean;
import com.android.lpty.model.UploadResultModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.module.base.BasePictureActivity;
import com.android.lpty.ui.CircleImageView;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.NetworkUtil;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.utils.UtilHelper;
import com.android.lpty.widget.MySessionCredentialProvider;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MeInfoActivity extends BasePictureActivity {

    @BindView(R.id.me_info_avatar)
    CircleImageView meInfoAvatar;
    @BindView(R.id.txt_info_name)
    TextView txtInfoName;
    @BindView(R.id.txt_info_sex)
    TextView txtInfoSex;
    @BindView(R.id.txt_info_birthday)
    TextView txtInfoBirthday;
    @BindView(R.id.iv_sex)
    ImageView ivSex;

    /**
     * Needs init with this activity, done in onCreate, before it can be shown.
     */
    CityPickerView mPicker = new CityPickerView();
    public int ageType;
    TencentBean.CredentialsBean credentials;
    /**
     * Last date chosen in onDate; it becomes the initial selection the next time the picker opens.
     */
    Date mCurDate;
    /**
     * Latest profile from the server, replaced on every successful onRequestInfo.
     */
    UserMode mUserModel;

    /**
     * Takes a List of ImageModel from msg.obj and sends every uploadPath as one JSON array string
     * under "images"; for example, two models with paths a and b send images = ["a","b"]. A null
     * or empty list sends nothing.
     */
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<ImageModel> files = (List<ImageModel>) msg.obj;
            if (files != null && files.size() > 0) {
                Map<String, Object> data = new HashMap<>();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < files.size(); i++) {
                    list.add(files.get(i).uploadPath);
                }
                data.put("images", new Gson().toJson(list));
                onUpdateInfo(data);
            }
        }
    };

    /**
     * Unlike handlers, sends only the first model's uploadPath, as "avatar"; later entries in the
     * list are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<ImageModel> files = (List<ImageModel>) msg.obj;
            if (files != null && files.size() > 0) {
                Map<String, Object> data = new HashMap<>();
                data.put("avatar", files.get(0).uploadPath);
                onUpdateInfo(data);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_info);
        ButterKnife.bind(this);
        mPicker.init(this);
        //请求上传token
        getQiNiuToken();
    }

    @Override
    protected View setLoadingWrapView() {
        return findViewById(R.id.parent_layout);
    }

    /**
     * On success, the response data is stored in Hawk under "upload", replacing any earlier value;
     * errors and unsuccessful responses are dropped silently, so nothing is stored then.
     */
    private void getQiNiuToken() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getQininToken(UserInfoManager.getUserToken()), new SimpleSubscriber<UploadResultModel>() {
            @Override
            protected void _onError(String message) {
            }

            @Override
            protected void _onNext(UploadResultModel model) {
                if (model.isSucc()) {
                    Hawk.put("upload", model.data);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means changes made in UpdateInfoActivity appear when the user
        // comes back here.
        onRequestInfo();
    }

    /**
     * Loads the profile for the current token; failures and unsuccessful responses leave the views
     * as they were.
     */
    private void onRequestInfo() {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getUseInfoZw(UserInfoManager.getUserToken()), new SimpleSubscriber<UserInfoModel>() {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(UserInfoModel model) {
                if (model.isSucc()) {
                    UserMode data = model.data;
                    mUserModel = model.data;
                    // The profile is cached under USER_CACHE before the views are filled, so the
                    // cache is updated even if a view update fails.
                    Hawk.put(UserInfoManager.USER_CACHE, data);
                    ImageUtils.loadAvatorImage(MeInfoActivity.this, mUserModel.avatar_image, meInfoAvatar);
                    txtInfoName.setText(mUserModel.nickname);
                    txtInfoSex.setText(mUserModel.getSex());
                    txtInfoBirthday.setText(mUserModel.phone);
                }
            }
        });
    }

    /**
     * Adds user_id to the caller's map, replacing any user_id already there, then posts it. On
     * success it shows a toast and calls onRequestInfo, so the screen shows the server's stored
     * values. On failure nothing happens, and any text set before the call stays until the next
     * refresh.
     */
    private void onUpdateInfo(Map<String, Object> data) {
        // the token is not written to the log
        LogUtils.d("user_id present :" + (UserInfoManager.getUserToken() != null));
        data.put("user_id", UserInfoManager.getUserToken());

        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().UpdataInfoUseInfos(data), new SimpleSubscriber<UserInfoModel>() {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(UserInfoModel model) {
                if (model.isSucc()) {
                    ToastUtils.show("修改成功");
                    onRequestInfo();
                }
            }
        });
    }

    /**
     * Opens the sex popup over parent_layout; each option updates the label at once, posts the
     * matching code and closes the popup.
     */
    private void onSex() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_sex, null);
        PopupWindow popupWindow = showPopWindow(contentView, findViewById(R.id.parent_layout));
        View man = contentView.findViewById(R.id.txt_sex_man);
        View women = contentView.findViewById(R.id.txt_sex_women);
        man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label changes before the server answers; after a successful update, the
                // refresh replaces it with the server's value.
                txtInfoSex.setText("男");
                Map<String, Object> data = new HashMap<>();
                // Sex is sent as a code: "1" for 男 and "2" for 女.
                data.put("sex", "1");
                onUpdateInfo(data);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtInfoSex.setText("女");
                Map<String, Object> data = new HashMap<>();
                data.put("sex", "2");
                onUpdateInfo(data);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // A tap on the popup's own background, outside both options, closes it without changing
        // anything.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.rl_name, R.id.rl_info_sex, R.id.me_info_avatar_lay, R.id.rl_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_birthday:
                break;
            case R.id.rl_name:
                startActivity(new Intent(MeInfoActivity.this, UpdateInfoActivity.class));
                break;
            case R.id.rl_info_sex:
                onSex();
                break;
            case R.id.me_info_avatar_lay:
                // The chosen image comes back through onActivityResult, which only handles
                // PictureConfig.CHOOSE_REQUEST with RESULT_OK.
                selectSingPic();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picture selector request code
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectImgs = PictureSelector.obtainMultipleResult(data);
            // Stops before any preview or upload when nothing was picked or there is no network.
            if (selectImgs == null || selectImgs.size() <= 0 || !NetworkUtil.isNetworkConnected(this)) {
                return;
            }
            final ImageModel model = new ImageModel();
            // Uses the cropped image path from the selector, not the original file.
            model.imgPath = selectImgs.get(0).getCutPath();

            // Shows the new avatar locally at once; the server copy only changes after the upload
            // and update succeed.
            ImageUtils.loadAvatorImage(this, model.imgPath, meInfoAvatar);

            // A new COS service and transfer manager are built for each pick, using HTTPS, the
            // ap-nanjing region and credentials from MySessionCredentialProvider.
            MySessionCredentialProvider qCloudCredentialProvider = new MySessionCredentialProvider();
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion("ap-nanjing")
                    .isHttps(true)
                    .builder();
            CosXmlService cosXmlService = new CosXmlService(this, serviceConfig, qCloudCredentialProvider);

            TransferConfig transferConfig = new TransferConfig.Builder().build();
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

            // The extension is the text after the last dot, so "/x/a.jpg" gives "jpg". If the path
            // has no dot, lastIndexOf returns -1 and substring(0) returns the whole path.
            int lastPoint = model.imgPath.lastIndexOf(".");
            String tyep = model.imgPath.substring(lastPoint + 1);
            // The key is /uploads/<time>/<uuid>.<ext>. replaceAll runs on the whole path, so the
            // 36-character UUID becomes 32 characters, and any hyphens from the time part are
            // removed too.
            String cosPath = "/uploads/" + UtilHelper.getTime(new Date()) + "/" + UUID.randomUUID().toString();
            cosPath = cosPath.replaceAll("-", "") + "." + tyep;

            // A final copy is kept so that the result listener below can send the same key that
            // was uploaded.
            final String finalCosPath = cosPath;
            COSXMLUploadTask cosxmlUploadTask = transferManager.upload("BUCKET_NAME-APP_ID", cosPath, UtilHelper.getPath(this, Uri.parse(selectImgs.get(0).getCutPath())), null);
            cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long complete, long target) {
                }
            });

            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // accessUrl is only logged; the server receives the object key finalCosPath,
                    // not this URL.
                    COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                    LogUtils.d("result" + cOSXMLUploadTaskResult.accessUrl);
                    Map<String, Object> data = new HashMap<>();
                    data.put("avatar", finalCosPath);
                    onUpdateInfo(data);
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    // Prints the client exception if there is one, otherwise the service
                    // exception; the preview set earlier stays on screen.
                    if (clientException != null) {
                        clientException.printStackTrace();
                    } else {
                        serviceException.printStackTrace();
                    }
                }
            });

            cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
                @Override
                public void onStateChanged(TransferState state) {
                }
            });

        }
    }

    /**
     * Opens a year-month-day picker. Picking a date remembers it, shows it and posts it as
     * "birthday".
     */
    public void onDate() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // With current year Y, the range runs from Y-80-01-01 to Y-12-28.
        startDate.set(selectedDate.get(Calendar.YEAR) - 80, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR), Calendar.DECEMBER, 28);

        if (mCurDate != null) {
            selectedDate.setTime(mCurDate);
        } else {
            Calendar selDate = Calendar.getInstance();
            // With no earlier pick, the picker starts at December 28 of year Y-23.
            selDate.set(selDate.get(Calendar.YEAR) - 23, Calendar.DECEMBER, 28);
            selectedDate.setTime(selDate.getTime());
        }

        TimePickerBuilder build = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mCurDate = date;
                Map<String, Object> data = new HashMap<>();
                txtInfoBirthday.setText(getTime(date));
                data.put("birthday", getTime(date));
                onUpdateInfo(data);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.parseColor("#dddddd"))
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#666666"))
                .setContentTextSize(21)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null);
        build.build().show();
    }

    /**
     * Formats as yyyy-MM-dd; the same string is shown in the view and sent to the server.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
