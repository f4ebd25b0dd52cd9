/*
 * Shows a swipeable full-screen gallery of image URLs passed as the serializable extra url,
 * opening at the position extra. Each page is a PhotoView made by SamplePagerAdapter and loaded
 * through ImageUtils, and tapping a photo finishes the activity. When the oneself extra is true, a
 * button sets the image currently shown as the user's avatar through the API.
 */
package com.android.lpty.module.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.UserInfoModel;
import com.android.lpty.module.base.BaseActivity;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageActivity extends BaseActivity {

    @BindView(R.id.base_viewpager)
    ViewPager viewPager;
    @BindView(R.id.txt_page_position)
    TextView txtPagePosition;
    @BindView(R.id.txt_setting_avator)
    TextView txt_setting_avator;
    int position;
    List<String> ImgModels;
    SamplePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        // A missing url extra leaves ImgModels null; the counter is then never set, and the pager
        // is empty because getCount returns 0.
        ImgModels = (List<String>) getIntent().getSerializableExtra("url");
        position = getIntent().getIntExtra("position", 0);
        boolean oneself = getIntent().getBooleanExtra("oneself", false);
        txt_setting_avator.setVisibility(oneself ? View.VISIBLE : View.GONE);

        pagerAdapter = new SamplePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        if (ImgModels != null)
            txtPagePosition.setText(1 + "/" + ImgModels.size());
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
                HashMap<String, Object> map = new HashMap<>();
                // Sends the URL of the page currently showing as avatar_url; a success toast
                // follows, and errors are ignored.
                map.put("avatar_url", ImgModels.get(viewPager.getCurrentItem()));
                onUpdateInfo(false, map);
            }
        });
    }

    private void onUpdateInfo(boolean setPwd, final Map<String, Object> map) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().UpdataInfoUseInfos(map), new SimpleSubscriber<UserInfoModel>() {
            @Override
            protected void _onNext(UserInfoModel bean) {
                ToastUtils.show("设置成功");
            }

            @Override
            protected void _onError(final String message) {
            }
        });
    }

    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Zero pages when no list was passed, so instantiateItem never indexes a null list.
            return ImgModels != null ? ImgModels.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // Builds a new PhotoView for each page, adds it to the container and returns the view
            // itself as the page key. That is why isViewFromObject compares by identity and
            // destroyItem removes the object as a View.
            PhotoView photoView = new PhotoView(container.getContext());
            String url = ImgModels.get(position);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // Any tap on the photo closes the viewer.
                    finish();
                }
            });
            LogUtils.d("i:" + position);
            container.addView(photoView);
            ImageUtils.loadImage(ImageActivity.this, url, photoView);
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
