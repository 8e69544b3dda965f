/*
 * Adapts Glide to the banner library's ImageLoader.
 */
package com.valnerix.lcb.fourfour.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xmnews.lcb.fourfour.R;
import com.youth.banner.loader.ImageLoader;

/** Loads the banner's images with Glide. */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path goes to Glide as given, so any model Glide accepts works; pic_home_title shows
        // until the image loads.
        Glide.with(context).load(path).placeholder(R.drawable.pic_home_title).into(imageView);
    }
}
