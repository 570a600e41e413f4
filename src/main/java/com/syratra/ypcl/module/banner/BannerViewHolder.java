/*
 * Holder for a banner page whose root view must itself be an ImageView; the constructor casts the
 * root and exposes it as imageView.
 */
package com.syratra.ypcl.module.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BannerViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;

    }
}
