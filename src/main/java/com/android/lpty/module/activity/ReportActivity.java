/*
 * Lets a user report another user, identified by the uid extra: they pick a reason from a
 * dropdown, may attach a photo, then submit. The reason's position becomes typeReport, which
 * onReport sends together with uid. A reply marked successful closes the screen after its message
 * is shown. A picked photo is uploaded through QiNiuUtils, and handler adds the resulting address
 * to image when the upload reports back.
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.api.model.HttpResult;
import com.android.lpty.model.ImageModel;
import com.android.lpty.module.base.BasePictureActivity;
import com.android.lpty.utils.NetworkUtil;
import com.android.lpty.utils.QiNiuUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.widget.DropdownPickerDialog;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BasePictureActivity {
    /**
     * Id of the reported user, taken from the launching intent; it is null if the extra is missing
     * and is sent as is.
     */
    String uid;
    @BindView(R.id.txt_info_report)
    TextView txtInfoReport;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.image_zhenjian)
    ImageView imageZhenjian;
    @BindView(R.id.rl_select_pic)
    RelativeLayout rlSelectPic;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    /**
     * Addresses of uploaded photos, one added per completed upload; picking again appends rather
     * than replaces.
     */
    private List<String> image = new ArrayList<>();
    /**
     * One-based reason code set by the dropdown; it is 0 until a reason is picked.
     */
    private int typeReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        uid = getIntent().getStringExtra("uid");
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<ImageModel> mList = (List<ImageModel>) msg.obj;
            if (mList != null && mList.size() > 0) {
                // The upload path is joined to a fixed address prefix to form the stored address.
                image.add("http://cdn.example/" + mList.get(0).uploadPath);
            }
        }
    };

    @OnClick({R.id.txt_submit, R.id.rl_report, R.id.rl_select_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_report:
                DropdownPickerDialog pickerDialog = new DropdownPickerDialog(ReportActivity.this);
                // The options come from the report_text string array, and their order defines the
                // codes that get sent.
                pickerDialog.setData(getResources().getStringArray(R.array.report_text));
                pickerDialog.setVal(1);
                pickerDialog.show();
                pickerDialog.setListener(new DropdownPickerDialog.OnListener() {
                    @Override
                    public void onCallBack(int item, String selectText) {
                        txtInfoReport.setText(selectText);
                        // Dropdown positions start at 0, so the first option is sent as 1 and the
                        // second as 2.
                        typeReport = (item + 1);
                    }
                });
                break;
            case R.id.rl_select_pic:
                selectSingPic();
                break;

            case R.id.txt_submit:
                // Submission depends on the reason label having text, not on typeReport itself.
                String text = txtInfoReport.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show("举报类型不能为空！");
                } else {
                    onReport();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Without a network connection the picked photo is ignored: there is no preview and no
            // upload.
            if (selectList != null && selectList.size() > 0 && NetworkUtil.isNetworkConnected(ReportActivity.this)) {
                Glide.with(ReportActivity.this).load(selectList.get(0).getPath()).into(imageZhenjian);
                List<ImageModel> mList = new ArrayList<>();
                ImageModel mImageModel = new ImageModel();
                // The cropped path is uploaded, while the preview shows the original path.
                mImageModel.imgPath = selectList.get(0).getCutPath();
                mList.add(mImageModel);
                QiNiuUtils.getInstance().initImage(ReportActivity.this, mList, handler);
            }
        }
    }

    private void onReport() {
        // The request carries typeReport and uid.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onReport(typeReport, uid), new SimpleSubscriber<HttpResult<Object>>() {
            @Override
            protected void _onNext(HttpResult<Object> result) {
                // The server's message is shown whatever the outcome; only a successful result
                // closes the screen.
                ToastUtils.show(result.msg);
                if (result.isSucc()) {
                    finish();
                }
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }
}
