/*
 * Collects a new user's avatar, nickname, sex and birthday and sends them to the user-info update
 * endpoint. Picking a photo returns through onActivityResult, which shows it and hands the cropped
 * path to QiNiuUtils together with handler. Once the upload reports back, handler sends the
 * uploaded path as an avatar-only update. Tapping join checks that an avatar was picked and a
 * nickname typed, then sends birthday, nickname and sex. Only that second kind of update opens
 * HomeActivity, posts an EventRefresh and closes this screen. isSelectAvator, sexType and mCurDate
 * are the state the click handlers share with these callbacks.
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.ApiUser;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.ImageModel;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.model.YueYouBaseModel;
import com.android.lpty.module.adapter.AddressAdapter;
import com.android.lpty.module.base.BasePictureActivity;
import com.android.lpty.module.model.EventRefresh;
import com.android.lpty.utils.EventBusUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.NetworkUtil;
import com.android.lpty.utils.QiNiuUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.widget.city.CustomBottomConfig;
import com.android.lpty.widget.city.CustomBottomPicker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterCompleteActivity extends BasePictureActivity {
    @BindView(R.id.me_info_avatar)
    ImageView meInfoAvatar;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_info_name)
    EditText txtInfoName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_info_sex)
    RelativeLayout rlInfoSex;
    @BindView(R.id.txt_info_birthday)
    TextView txtInfoBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.txt_join)
    Button txtJoin;
    /**
     * Cropped local path of the last photo accepted in onActivityResult.
     */
    private String mAvator;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.iv_sex_male)
    ImageView ivsexMale;
    @BindView(R.id.iv_sex_female)
    ImageView ivsexFemale;
    private YueYouBaseModel.YueYouAge mSelectAge;
    /**
     * Becomes true only after a photo comes back from the picker while a network connection
     * exists; join refuses to submit while it is false.
     */
    boolean isSelectAvator;
    int ageType = 1;
    /**
     * Sent as the sex field; it keeps this default until one of the two sex icons is tapped, so a
     * user who never taps sends the default.
     */
    String sexType = "unknow";
    private CustomBottomPicker customBottomPicker = null;
    public CustomBottomConfig.WheelType mBottomWheelType = CustomBottomConfig.WheelType.PRO;
    private int visibleItems = 5;      //显示省行数量
    private boolean isProvinceCyclic = true;  //省级联动是否循环
    private boolean isCityCyclic = true;      //市级联动是否循环
    private boolean isDistrictCyclic = true;  //县级联动是否循环
    private boolean isShowBg = true;            //是否显示遮罩层


    String birthday;
    boolean isFromLogin;
    AddressAdapter homeAdapter;
    /**
     * Last date picked in the birthday dialog; once set, the next opening of the picker starts on
     * it instead of the default position.
     */
    Date mCurDate;
    long timeBirthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_complete);
        ButterKnife.bind(this);
        onRequestInfo();
        // Any non-empty From extra hides the back arrow on this screen.
        String from = getIntent().getStringExtra("From");
        isFromLogin = getIntent().getBooleanExtra("fromLogin", false);
        customBottomPicker = new CustomBottomPicker(this);
        if (!TextUtils.isEmpty(from)) ivback.setVisibility(View.GONE);
    }

    private void onRequestInfo() {

    }

    /**
     * Receives the upload result from QiNiuUtils; msg.obj is cast to the ImageModel list that was
     * passed in, now carrying uploadPath. A null or empty list sends nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<ImageModel> mList = (List<ImageModel>) msg.obj;
            if (mList != null && mList.size() > 0) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("avatar", mList.get(0).uploadPath);
                // Passing true marks this as the avatar-only update, so a successful reply leaves
                // the user on this screen.
                onUpdateInfo(true, map);
            }
        }
    };

    /**
     * Birthday picker. The range runs from 1 January eighty years back to 28 December of this
     * year. For example, in year Y the range is Y-80-01-01 to Y-12-28.
     */
    public void onDate() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR) - 80, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR), Calendar.DECEMBER, 28);

        // Start position is the previously picked date, or else 28 December twenty-three years
        // back: in year Y that is Y-23-12-28.
        if (mCurDate != null) {
            selectedDate.setTime(mCurDate);
        } else {
            Calendar calendar = Calendar.getInstance();
            Calendar calendars = Calendar.getInstance();
            calendars.set(calendar.get(Calendar.YEAR) - 23, Calendar.DECEMBER, 28);
            selectedDate.setTime(calendars.getTime());
        }
        // Each confirmed pick updates both mCurDate and the visible label.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mCurDate = date;
                txtInfoBirthday.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#dddddd"))
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#666666"))
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * Formats with zero-padded month and day, so the fifth of March ends in -03-05; join later
     * sends this label text as the birthday.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.me_info_avatar, R.id.rl_birthday, R.id.txt_join, R.id.iv_sex_male, R.id.iv_sex_female})
    public void onViewClicked(View view) {
        HashMap<String, Object> map;
        switch (view.getId()) {
            case R.id.iv_sex_male:
                sexType = "male";
                ivsexMale.setImageResource(R.drawable.ic_male_select);
                ivsexFemale.setImageResource(R.drawable.ic_women_unselect);
                break;
            case R.id.iv_sex_female:
                sexType = "female";
                ivsexMale.setImageResource(R.drawable.ic_male_unselect);
                ivsexFemale.setImageResource(R.drawable.ic_women_select);
                break;
            case R.id.me_info_avatar:
                selectSingPic();
                break;
            case R.id.rl_birthday:
                onDate();
                break;
            case R.id.txt_join:
                // The birthday is read back from the label text rather than from mCurDate, so
                // before any pick it is whatever text the layout shows.
                String name = txtInfoName.getText().toString();
                String brithday = txtInfoBirthday.getText().toString();
                // Checks run in order, avatar first and then nickname; the first one that fails
                // shows a toast and stops. The birthday is not checked.
                if (!isSelectAvator) {
                    ToastUtils.show("请选择头像");
                    return;
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入昵称");
                    return;
                } else {
                    map = new HashMap<>();
                    map.put("birthday", brithday);
                    map.put("nickname", name);
                    map.put("sex", sexType);
                    // The dialog is shown before the request and closed in _onNext or _onError.
                    getLoadDialogAndShow();
                    onUpdateInfo(false, map);
                }
                break;
        }
    }

    /**
     * Sends map to the update endpoint. selectAvator decides what success does: true, from the
     * avatar upload, stays here; false, from join, moves on to the home screen.
     */
    private void onUpdateInfo(final boolean selectAvator, Map<String, Object> map) {

        HttpUtils.getInstance().toSubscribecaibei(ApiUser.getInstance().UpdataInfoUseInfos(map),
                new SimpleSubscriber<UserInfoModel>() {
                    @Override
                    protected void _onNext(UserInfoModel userInfoModel) {
                        getLoadDialogAndDismiss();
                        LogUtils.d("修改成功");
                        // A reply with a non-zero retCode stops here without a message, leaving
                        // the user on this screen.
                        if (userInfoModel.retCode != 0) return;
                        if (!selectAvator) {
                            goActivity(null, HomeActivity.class);
                            // Posted after starting HomeActivity so listeners can refresh with the
                            // new profile; finish then removes this screen from the back stack.
                            EventBusUtils.post(new EventRefresh());
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        getLoadDialogAndDismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker request is handled; cancelling the picker
        // changes nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Without a network connection the picked photo is dropped entirely: there is no
            // preview and isSelectAvator stays false.
            if (selectList != null && selectList.size() > 0 && NetworkUtil.isNetworkConnected(RegisterCompleteActivity.this)) {
                Glide.with(RegisterCompleteActivity.this).load(selectList.get(0).getPath()).into(meInfoAvatar);
                mAvator = selectList.get(0).getCutPath();
                isSelectAvator = true;
                List<ImageModel> mList = new ArrayList<>();
                ImageModel mImageModel = new ImageModel();
                // The cropped path, not the original, is what gets uploaded.
                mImageModel.imgPath = selectList.get(0).getCutPath();
                ImageUtils.loadImage(this, mImageModel.imgPath, meInfoAvatar);
                mList.add(mImageModel);
                // The upload does not finish within this call; its result arrives later on
                // handler, which then sends the avatar update.
                QiNiuUtils.getInstance().initImage(RegisterCompleteActivity.this, mList, handler);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture library's cache directory when the screen goes away.
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
