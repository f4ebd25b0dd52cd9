/*
 * Shows images from a MediaStore cursor as a grid of square tiles, three to a row, each with a
 * check view. The constructor reads the path of every remaining cursor row into allImage and saves
 * that list with Hawk under "allPhoto". Binding reads the path, thumbnail and id columns from
 * whatever row the cursor adapter has moved to. When the host is CameraPhotoPickctivity, each tile
 * asks it for its picked state and pick number, and taps on a check view go to the listener set
 * through setOnItemClick.
 */
package com.android.lpty.module.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;

import com.android.lpty.R;
import com.android.lpty.model.ImageInfo;
import com.android.lpty.module.activity.CameraPhotoPickctivity;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.UtilHelper;
import com.android.lpty.widget.CheckView;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class CameraGridPhotoAdapter extends CursorAdapter {
    private Context mContext;
    /**
     * Side of one tile in pixels, shared by newView and bindView.
     */
    private int itemWidth;
    private static final String prefix = "file://";
    OnItemClick onItemClick;
    public List<String> allImage = new ArrayList<>();

    public CameraGridPhotoAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        mContext = context;
        // The context must be an Activity for this cast. Three tiles share the window width less 3
        // dp: a 1080 px window at density 3 gives (1080 - 9) / 3 = 357 px.
        itemWidth = (UtilHelper.getWindowWidth((Activity) mContext) - DensityUtils.dp2px(context, 3)) / 3;

        // Reads from the cursor's current position to its end, taking column 1, the same column
        // bindView uses as the original path.
        while (c.moveToNext()) {
            String thumbPath = transferPath(c.getString(1));
            allImage.add(thumbPath);
        }
        Hawk.put("allPhoto", allImage);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_camerapick, parent, false);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Sets width and height to the same value, so each tile is square.
        params.height = params.width = itemWidth;
        v.setLayoutParams(params);
        PicViewHolder holder = new PicViewHolder(v);
        // The holder is kept in the tag so bindView can reuse the child views already found.
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        PicViewHolder holder = (PicViewHolder) view.getTag();
        final String ogrPath = transferPath(cursor.getString(1));
        // Column 5 holds the thumbnail path and column 6 the media id, so the cursor's columns
        // must come in that order.
        final String thumbPath = transferPath(cursor.getString(5));
        String id = cursor.getString(6);
        ImageInfo item = new ImageInfo(ogrPath, thumbPath);
        ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;

        holder.icon.setLayoutParams(layoutParams);

        // The check view carries the image's paths, so the click listener can tell which image was
        // tapped.
        holder.check.setTag(item);
        // The picture is loaded by a content URI built from the media id, not by file path.
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);

        Glide.with(context).
                load(uri).
                into(holder.icon);

        if (mContext instanceof CameraPhotoPickctivity) {
            boolean result = ((CameraPhotoPickctivity) mContext).isPicked(ogrPath);
            holder.check.setChecked(result);
            int checkedNum = ((CameraPhotoPickctivity) mContext).checkedNumOf(ogrPath);
            holder.check.setCheckedNum(checkedNum);
        }
        holder.check.setOnClickListener(mClickItem);
    }

    public class PicViewHolder {

        private ImageView icon;
        private View view;

        private CheckView check;

        public PicViewHolder(View view) {
            this.view = view;
            icon = view.findViewById(R.id.icon);
            check = view.findViewById(R.id.check);
        }
    }


    public static String transferPath(String path) {
        if (!path.startsWith(prefix)) {
            return prefix + path;
        }
        return path;
    }

    /**
     * One listener is shared by all tiles, and taps do nothing until a listener is set.
     */
    private View.OnClickListener mClickItem = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (onItemClick != null)
                onItemClick.onItemClick(v);

        }
    };

    public interface OnItemClick {
        void onItemClick(View view);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
