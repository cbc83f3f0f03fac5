package com.ixrirel.wine.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.load.engine.j;
import com.bumptech.glide.load.resource.bitmap.i;
import com.bumptech.glide.m.f;
import com.ixrirel.wine.R;

public class ImageLoader {
    public static void loadUrl(Context context, String url, ImageView image) {
        // Placeholder shows while the URL loads; the disk cache strategy and the bitmap transform
        // from f.g0 apply to every URL load.
        c_2.s(context).q(url).S(R.drawable.img_def_bg_image_url)
                .g(j.a)
                .b(f.g0(new i()))
                .r0(image);
    }

    /**
     * Accepts any model object; the fallback drawable differs from loadUrl and no transform or
     * cache setting is applied.
     */
    public static void loadObject(Context context, Object url, ImageView image) {
        c_2.s(context).p(url).i(R.drawable.img_def_bg)
                .r0(image);
    }

}
