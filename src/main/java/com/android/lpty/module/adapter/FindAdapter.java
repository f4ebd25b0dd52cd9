/*
 * Turns posts into rows showing avatar, name, time, counts, text, a follow button and a like
 * button, with pictures laid out by count. One picture fills a single ImageView whose height
 * follows the bitmap's aspect ratio. Two or more fill a nested RecyclerView backed by a new
 * FindPicAdapter, whose taps open ImageActivity at the tapped index. Follow and like taps from a
 * logged-in user call onGuanzhu or onLike, which copy the server's answer into the FindModel and
 * rebind every row.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.BaseModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.module.activity.ImageActivity;
import com.android.lpty.module.activity.LoginPassActivity;
import com.android.lpty.module.model.FindModel;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.ToastUtils;
import com.android.lpty.utils.UtilHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

public class FindAdapter extends BaseQuickAdapter<FindModel, BaseViewHolder> {
    Context mContext;
    /**
     * Pixel width of 180 dp, used only as the base for the single-picture height.
     */
    int singlePicWidth;

    public FindAdapter(Context mContext, int layoutResId, @Nullable List<FindModel> data) {
        super(R.layout.item_find, data);
        this.mContext = mContext;
        singlePicWidth = DensityUtils.dip2px(mContext, 180);
    }

    protected void convert(BaseViewHolder holder, FindModel item) {
        ImageView iv_headImg = holder.getView(R.id.findheadImg);
        ImageUtils.loadImage(mContext, item.avatar, iv_headImg);
        // The like icon and every text below are rewritten on each bind, so a recycled row keeps
        // nothing from its previous post. The follow button's label and background both switch on
        // isAttention.
        holder.setImageResource(R.id.iv_find_like, !item.isLike ? R.drawable.icon_find_like : R.drawable.icon_find_likes);
        holder.setText(R.id.findUserName, item.nickname)
                .setText(R.id.find_address, UtilHelper.format_yyyy_MM_dd_HH_mm(item.createTime))
                .setText(R.id.txt_comment_number, item.commentNum)
                .setText(R.id.txt_comment_dianzhan, item.likeNum)
                .setText(R.id.findContent, item.content)
                .setText(R.id.txt_guanzhu_status, item.isAttention ? "已关注" : "关注")
                .setBackgroundRes(R.id.txt_guanzhu_status, !item.isAttention ? R.drawable.shape_order_btn : R.drawable.shape_paimai_untip);
        // A new listener per bind replaces the old one, so the tap acts on the post now in this
        // row. Without a login no request is sent and the login screen opens instead.
        holder.getView(R.id.txt_guanzhu_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoManager.getInstance().isUserLogin()) {
                    onGuanzhu(item);
                } else {
                    mContext.startActivity(new Intent(mContext, LoginPassActivity.class));
                }
            }
        });
        holder.getView(R.id.ll_find_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoManager.getInstance().isUserLogin()) {
                    onLike(item);
                } else {
                    mContext.startActivity(new Intent(mContext, LoginPassActivity.class));
                }
            }
        });
        final RecyclerView recyclerView = holder.getView(R.id.list_pic);
        final ImageView ivPic = holder.getView(R.id.iv_image);
        // A null or empty pictureList hides both picture views.
        if (item.pictureList != null && item.pictureList.size() != 0) {
            if (item.pictureList.size() == 1) {
                ivPic.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                String imgUrl = item.pictureList.get(0);
                // Loading as a Bitmap gives the real pixel size, so the view height can be set
                // before the image is shown. The target is bound to ivPic, so binding the view
                // again cancels a load still running for the post it showed before.
                Glide.with(mContext).load(imgUrl).asBitmap().skipMemoryCache(true).into(new BitmapImageViewTarget(ivPic) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // The height keeps the bitmap's aspect ratio at singlePicWidth,
                        // multiplying before dividing so the integers truncate only once:
                        // singlePicWidth 540 and a 1000x750 bitmap give 540*750/1000 = 405.
                        ivPic.getLayoutParams().height = singlePicWidth * height / width;
                        ivPic.setImageBitmap(resource);
                    }
                });
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                ivPic.setVisibility(View.GONE);
                // Four pictures get two columns at two thirds of the row width, making a 2x2
                // block; other counts get three columns at the full width. Example: a 1080 px
                // window less 54 dp (162 px at 3x) is 918, so four pictures use 612 px.
                if (item.pictureList.size() == 4) {
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                    recyclerView.getLayoutParams().width = (int) ((UtilHelper.getWindowWidthPx(mContext) - DensityUtils.dp2px(mContext, 54)) * 2f / 3f);
                } else {
                    recyclerView.getLayoutParams().width = UtilHelper.getWindowWidthPx(mContext) - DensityUtils.dp2px(mContext, 54);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
                // FindPicAdapter sizes its cells from the size of this same list.
                FindPicAdapter picAdapter = new FindPicAdapter(mContext, R.layout.item_pic, item.pictureList);
                picAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The cast throws ClassCastException if the list's runtime class is not
                        // Serializable.
                        bundle.putSerializable("url", (Serializable) item.pictureList);
                        bundle.putInt("position", position);
                        Intent intent = new Intent(mContext, ImageActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
                recyclerView.setAdapter(picAdapter);
            }
        } else {
            ivPic.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * On retCode 0 the server's flag and number replace isLike and likeNum, a toast reports like
     * or unlike, and all rows rebind. Any other retCode shows errorMsg and leaves the model as it
     * was.
     */
    public void onLike(FindModel findModel) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onFindLike(findModel.id), new SimpleSubscriber<BaseModel>() {
            protected void _onNext(BaseModel response) {
                if (response.retCode == 0) {
                    findModel.isLike = response.data.flag;
                    findModel.likeNum = response.data.number;
                    ToastUtils.show(findModel.isLike ? "点赞成功" : "取消点赞成功");
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(response.errorMsg);
                }
            }

            protected void _onError(String msg) {

            }
        });
    }

    /**
     * Same flow as onLike, keyed by the author's userId as a string, and only isAttention is
     * replaced.
     */
    public void onGuanzhu(FindModel model) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().onUserFollow(model.userId + ""), new SimpleSubscriber<BaseModel>() {
            protected void _onNext(BaseModel response) {
                if (response.retCode == 0) {
                    model.isAttention = response.data.flag;
                    ToastUtils.show(model.isAttention ? "关注成功" : "取消关注成功");
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(response.errorMsg);
                }
            }

            protected void _onError(String msg) {

            }
        });
    }
}
