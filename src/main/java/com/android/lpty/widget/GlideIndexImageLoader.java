/*
 * Banner image loader that lets Glide fetch any path, center-crop it and then apply
 * GlideRoundTransform. It caches both the source and the transformed image on disk, and disables
 * the default animation before a cross-fade is requested.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.youth.banner.loader.ImageLoader;

public class GlideIndexImageLoader extends ImageLoader {
	@Override
	public void displayImage(Context context, Object path, ImageView imageView) {
		Glide.with(context).load(path).transform(new BitmapTransformation[]{new CenterCrop(context),new GlideRoundTransform(context)}).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().crossFade().into(imageView);
	}
}
