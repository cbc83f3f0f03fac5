package com.ixrirel.wine.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixrirel.wine.R;

public class ImageLoader {
    public static void loadUrl(Context context, String url, ImageView image) {
        // Placeholder shows while the URL loads; the disk cache strategy and the bitmap transform
        // from RequestOptions.bitmapTransform apply to every URL load.
        Glide.with(context).load(url).placeholder(R.drawable.img_def_bg_image_url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(image);
    }

    /**
     * Accepts any model object; the fallback drawable differs from loadUrl and no transform or
     * cache setting is applied.
     */
    public static void loadObject(Context context, Object url, ImageView image) {
        Glide.with(context).load(url).error(R.drawable.img_def_bg)
                .into(image);
    }

}
