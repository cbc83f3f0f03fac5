package com.ixrirel.wine.ui.custom.fragment.common;

import android.content.Context;
import android.widget.ImageView;

import com.ixrirel.wine.component.ImageLoader;

/**
 * Banner-style image loader: shows a URL or any Glide model in the view.
 */
public class GlideImageLoader {

    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.loadObject(context, path, imageView);
    }
}
