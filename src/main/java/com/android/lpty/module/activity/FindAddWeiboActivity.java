/*
 * Lets the user write text and pick up to nine images, then publishes them together as one post.
 * Picked gallery paths are appended to the shared list, which a three-column grid shows through
 * the adapter. Tapping the slot just after the last image opens the picker, and tapping an image
 * opens a viewer. Publishing checks the input, shows a loading dialog and hands the list and the
 * handler to QiNiuUtils. When the handler receives the uploaded list, it joins the upload paths
 * and sends them to the server with the text.
 */
package com.android.lpty.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.BaseModel;
import com.android.lpty.model.ImageModel;
import com.android.lpty.module.adapter.FindImageWeiboAdapter;
import com.android.lpty.module.base.BasePictureActivity;
import com.android.lpty.module.listener.PermissionListener;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.NetworkUtil;
import com.android.lpty.utils.QiNiuUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.widget.SpacesItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布发现
 */
public class FindAddWeiboActivity extends BasePictureActivity {

    @BindView(R.id.list_image)
    RecyclerView listImage;
    @BindView(R.id.txt_publish)
    TextView txtPublish;
    @BindView(R.id.ed_content_publish)
    EditText edContentPublish;

    /**
     * Selected images in display order, shared by the adapter, the picker's remaining-count limit
     * and the upload step.
     */
    final List<ImageModel> list = new ArrayList<>();
    private FindImageWeiboAdapter imgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_add_weibo);
        ButterKnife.bind(this);

        imgAdapter = new FindImageWeiboAdapter(this, list);
        imgAdapter.setOnItemClickListener(new FindImageWeiboAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // A position equal to the list size is the slot after the last image, and it opens
                // the picker only while fewer than nine images are held; for example, with 4
                // images position 4 picks more and positions 0 to 3 open the viewer.
                if (list.size() < 9 && position == list.size()) {
                    selectMultPic();
                } else {
                    Bundle bundle = new Bundle();
                    List<String> strList = new ArrayList<>();
                    // The viewer gets plain local paths plus the tapped index, under the keys
                    // "position" and "url".
                    for (int i = 0; i < list.size(); i++) {
                        strList.add(list.get(i).imgPath);
                    }
                    bundle.putInt("position", position);
                    bundle.putSerializable("url", (Serializable) strList);
                    goActivity(bundle, ImageActivity.class);
                }
            }
        });
        // Three columns with a 3dp gap, converted to pixels for the current screen density.
        listImage.setLayoutManager(new GridLayoutManager(this, 3));
        listImage.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(this, 3)));
        listImage.setAdapter(imgAdapter);
    }

    /**
     * 选择图片
     */
    @Override
    public void selectMultPic() {
        // The gallery opens only from inside the permission listener's callback.
        checkMyPermission(new PermissionListener(PermissionListener.PHOTO) {

            // The remaining capacity is passed as the selection maximum, so holding 6 images
            // allows 3 more; picks are compressed toward 400 KB.
            @Override
            public void onPermissionClick() {
                // 进入相册
                PictureSelector.create(FindAddWeiboActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(false)
                        .enableCrop(false)
                        .compress(true)
                        .maxSelectNum(9 - list.size())
                        .compressMaxKB(400)
                        .compressMode(PictureConfig.SYSTEM_COMPRESS_MODE)
                        .glideOverride(800, 800)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The selection is appended only when it is non-empty and a network connection
                    // is present; otherwise the picked images are dropped.
                    if (selectList != null && selectList.size() > 0 && NetworkUtil.isNetworkConnected(this)) {
                        List<ImageModel> listNew = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            ImageModel model = new ImageModel();
                            model.imgPath = selectList.get(i).getPath();
                            listNew.add(model);
                        }
                        // New images go after the existing ones, so the add slot moves to the new
                        // end and the grid is redrawn.
                        list.addAll(listNew);
                        imgAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * 发布动态
     *
     * @param imgs 逗号分隔的已上传图片路径
     */
    public void onPublish(String imgs) {
        // Called from the handler once uploads finish, so the text is read again at that moment
        // rather than at tap time.
        String content = edContentPublish.getText().toString();
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onPublishFind(content, imgs), new SimpleSubscriber<BaseModel>() {
            @Override
            protected void _onNext(BaseModel baseModel) {
                getLoadDialogAndDismiss();
                // A retCode of 0 closes the screen; any other code shows the server's message and
                // keeps the text and images for another try.
                if (baseModel.retCode == 0) {
                    ToastUtils.show("发布成功");
                    finish();
                } else {
                    ToastUtils.show(baseModel.errorMsg);
                }
            }

            @Override
            protected void _onError(String message) {
                // An error only removes the loading dialog, and the list and text stay as they
                // were.
                getLoadDialogAndDismiss();
            }
        });
    }

    @OnClick(R.id.txt_publish)
    public void onClick() {
        // Both checks run before the dialog is shown, so a rejected tap never brings it up.
        if (TextUtils.isEmpty(edContentPublish.getText().toString())) {
            ToastUtils.show("内容不能为空");
            return;
        }
        if (list.size() == 0) {
            ToastUtils.show("请选择图片");
            return;
        }
        getLoadDialogAndShow();
        // The flag is set on the shared uploader instance before the upload starts, and the result
        // comes back through the handler.
        QiNiuUtils.getInstance().setFind(true);
        QiNiuUtils.getInstance().initImage(this, list, handler);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is cast to a list of ImageModel whose uploadPath values are filled in; a
            // null or empty list does not publish.
            List<ImageModel> imgList = (List<ImageModel>) msg.obj;
            if (imgList != null && imgList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int m = 0; m < imgList.size(); m++) {
                    sb.append(imgList.get(m).uploadPath);
                    // A comma is added only between entries, so paths a, b and c give "a,b,c".
                    if (m < imgList.size() - 1) {
                        sb.append(",");
                    }
                }
                onPublish(sb.toString());
            }
        }
    };
}
