/*
 * Shows picked images in a grid of at most nine cells; while there are fewer than nine images, one
 * extra trailing cell shows the add icon. Cells are square, a third of size on each side. Every
 * cell, the add tile included, reports its adapter position to the OnItemClickListener, so the
 * caller tells the add tile apart by comparing the position with the list size.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.model.ImageModel;
import com.android.lpty.utils.DensityUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class FindImageWeiboAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * The caller's list, read on every bind and count, so changes show only after a notify call.
     */
    List<ImageModel> listData;

    public FindImageWeiboAdapter(Context mContext, List<ImageModel> listData) {
        this.mContext = mContext;
        this.listData = listData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_find_img, null);
        ImageViewHolder iv = new ImageViewHolder(convertView);
        return iv;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_find_img);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder iv = (ImageViewHolder) holder;
        int size = DensityUtils.dp2px(mContext, DensityUtils.getWindowWidth(mContext)) - DensityUtils.dp2px(mContext, 50);
        iv.image.getLayoutParams().height = size / 3;
        iv.image.getLayoutParams().width = size / 3;
        // 如果添加图片达到9张，取消最后的添加图标
        if (listData.size() < 9) {
            // Only the extra trailing cell has a position equal to the list size; it shows the add
            // icon stretched with FIT_XY.
            if (position == listData.size()) {
                iv.image.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.image.setImageResource(R.drawable.icon_find_add);
            } else {
                ImageModel model = listData.get(position);
                iv.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext).load(model.imgPath).into(iv.image);
            }

        } else {
            ImageModel model = listData.get(position);
            iv.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(model.imgPath).into(iv.image);
        }
        // position is captured at bind time and passed unchanged to the listener.
        iv.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null)
                    onItemClickListener.onItemClick(position);
            }
        });


    }

    /**
     * Example: 3 images give 4 cells, with index 3 as the add tile; 9 images give 9 cells and no
     * add tile; more than 9 still give 9, so only the first nine show.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        // 添加图片小于9
        if (listData.size() < 9) {
            count = listData.size() + 1;
        } else {
            count = 9;
        }
        return count;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
