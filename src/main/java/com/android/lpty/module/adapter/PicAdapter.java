/*
 * Backs a grid of picked images with a trailing add tile. getCount reports one slot more than the
 * list, and getView draws each image with a delete button and draws the last slot as the add
 * button. Deleting removes the entry from the list and refreshes the grid, and once six images are
 * present the add slot is hidden.
 */
package com.android.lpty.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.lpty.R;
import com.android.lpty.model.ImageModel;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.UtilHelper;

import java.util.List;

public class PicAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    List<ImageModel> list;

    public PicAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Must be called before the adapter is shown, because getCount reads list.size(); the same
     * list object is kept, so deletions here change the caller's list too.
     */
    public void setList(List<ImageModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // The extra slot is the add tile, so an empty list still gives a count of 1 and shows only
        // that tile.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // A fresh row is inflated on every call instead of reusing convertView, so no visibility
        // or listener state carries over between positions.
        convertView = inflater.inflate(R.layout.item_image_forum, null);
        holder.image = convertView.findViewById(R.id.make_img);
        holder.delete_img = convertView.findViewById(R.id.delete_img);
        convertView.setTag(holder);
        if (position == getCount() - 1) {
            holder.delete_img.setVisibility(View.GONE);
            // Count 7 means six images plus the add slot, the limit, so the add tile is hidden.
            if (getCount() == 7) { //最多选择6张图、
                convertView.setVisibility(View.GONE);
            } else {
                convertView.setVisibility(View.VISIBLE);
                holder.image.setBackgroundResource(R.drawable.find_image_add);
                // Tile side is the window width minus 48 dp of spacing, split four ways: a 1080
                // width with 144 px of spacing gives 234.
                holder.image.getLayoutParams().height = (UtilHelper.getWindowWidth(context) - DensityUtils.dp2px(context, 6 * 4 * 2)) / 4;
                holder.image.setImageResource(R.drawable.find_image_add);
                holder.uri = "";
            }


        } else {
            holder.delete_img.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.VISIBLE);
            String url = list.get(position).url;

            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
            if (param != null) {
                param.height = (UtilHelper.getWindowWidth(context) - DensityUtils.dp2px(context, 6 * 4 * 2)) / 4;
                LogUtils.d("param.height :" + param.height);
                param.width = (UtilHelper.getWindowWidth(context) - DensityUtils.dp2px(context, 6 * 4 * 2)) / 4;
            }
            ImageUtils.loadImage(context, url, holder.image);

            holder.delete_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured for this row; notifyDataSetChanged then rebuilds every
                    // row, so the remaining tiles get listeners bound to their new positions.
                    list.remove(list.get(position));
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        ImageView delete_img;
        String uri = "";
    }
}
