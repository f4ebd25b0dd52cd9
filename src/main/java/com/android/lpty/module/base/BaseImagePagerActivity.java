/*
 * Full-screen image viewer. It reads a list of image URLs under "url" and a start index under
 * "position" from the intent, then pages through them with PhotoViews and keeps an "n/total"
 * counter in sync. Tapping a photo closes the screen. One button sends the current URL to the
 * server as the avatar, and the other downloads the current image on a background task into a Test
 * folder on external storage.
 */
package com.android.lpty.module.base;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class BaseImagePagerActivity extends BaseActivity {


    @BindView(R.id.txt_page_position)
    TextView txtPagePosition;
    @BindView(R.id.base_viewpager)
    ViewPager viewPager;
    @BindView(R.id.txt_setting_avator)
    TextView txt_setting_avator;
    @BindView(R.id.txt_download)
    TextView txtDownload;
    List<String> ImgModels;
    int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_image_pager);
        ButterKnife.bind(this);
        // Makes the status bar translucent after the layout is in place, so the pager draws behind
        // it.
        QMUIStatusBarHelper.translucent(this);
        // The list arrives as a Serializable extra and is cast unchecked. When the extra is
        // missing the list is null and the adapter reports 0 pages.
        ImgModels = (List<String>) getIntent().getSerializableExtra("url");
        position = getIntent().getIntExtra("position", 0);
        boolean oneself = getIntent().getBooleanExtra("oneself", false);
        SamplePagerAdapter adapter = new SamplePagerAdapter();
        viewPager.setAdapter(adapter);
        if (ImgModels != null)
            txtPagePosition.setText(1 + "/" + ImgModels.size());
        // The listener is attached before setCurrentItem, so a start index other than 0 fires
        // onPageSelected and corrects the initial "1/n" text. For example, position 2 of 5 becomes
        // "3/5".
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (ImgModels != null)
                    txtPagePosition.setText(position + 1 + "/" + ImgModels.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(position);

        txt_setting_avator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> params = new HashMap<>();
                // Sends the URL of the page currently shown as avatar_url.
                params.put("avatar_url", ImgModels.get(viewPager.getCurrentItem()));
                onUpdateInfo(params);
            }
        });
    }

    private void onUpdateInfo(Map<String, Object> params) {
        // A successful response only shows a toast. _onError is empty, so a failed update shows
        // nothing to the user.
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().UpdataInfoUseInfos(params), new SimpleSubscriber<UserInfoModel>() {
            @Override
            protected void _onNext(UserInfoModel bean) {
                ToastUtils.show("设置成功");
            }

            @Override
            protected void _onError(final String message) {
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    @OnClick(R.id.txt_download)
    public void onViewClicked() {
        // The stream is fetched and saved in doInBackground, off the main thread. onPostExecute
        // runs on the main thread and shows a toast only when SavaImage returned true.
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                return ImageUtils.SavaImage(ImageUtils.GetImageInputStream(strings[0]),
                        Environment.getExternalStorageDirectory().getPath() + "/Test");
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                if (result) ToastUtils.show("下载成功");
            }
        }.execute(ImgModels.get(viewPager.getCurrentItem()));
    }

    /**
     * Each page is a new PhotoView that is added to the container and loaded from its URL, then
     * removed in destroyItem. Because instantiateItem returns the view itself, isViewFromObject is
     * a plain identity check.
     */
    class SamplePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return ImgModels != null ? ImgModels.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, int i) {
            PhotoView photoView = new PhotoView(container.getContext());
            String url = ImgModels.get(i);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            LogUtils.d("i:" + i);
            container.addView(photoView);
            ImageUtils.loadImage(BaseImagePagerActivity.this, url, photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
