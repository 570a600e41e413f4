/*
 * A single pass-through to Glide: with(context) ties the request to that context's lifecycle, load
 * accepts the model type, and into shows the result.
 */
package com.syratra.ypcl.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows a picture (a URL, a Uri, a file path or a Bitmap) in an ImageView through Glide.
 */
public class ImageLoader {

    public static void load(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }
}
