/*
 * Feeds entries to the banner widget. Each page is a full-size ImageView wrapped in a
 * BannerViewHolder. On binding, Glide loads the entry's image URL as a bitmap, center-crops it and
 * then redraws it with rounded corners. Creation and binding each hand off to a public helper,
 * createItemView and bindItemView, so a caller can also build or bind a page directly.
 */
package com.syratra.ypcl.module.banner;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.BannerResultBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<com.syratra.ypcl.module.buyer.bean.BannerResultBean, BannerViewHolder> {

    public BannerImageAdapter(List<com.syratra.ypcl.module.buyer.bean.BannerResultBean> mDatas) {
        //设置数据
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public BannerViewHolder createItemView(ViewGroup parent, int viewType) {
        final ImageView itemView = new ImageView(parent.getContext());
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the image fills
        // the whole banner page.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        itemView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return new BannerViewHolder(itemView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, com.syratra.ypcl.module.buyer.bean.BannerResultBean data, int position, int size) {
        bindItemView(holder, data, position, size);

    }

    public void bindItemView(final BannerViewHolder holder, com.syratra.ypcl.module.buyer.bean.BannerResultBean data, int position, int size) {
        // The placeholder shows while the image loads and the error image shows if loading fails.
        // CenterCrop runs on the decoded bitmap before setResource receives it.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop())
                .placeholder(R.mipmap.placeholder_banner)
                .error(R.mipmap.loadingerror_banner)
                ;
        Glide.with(holder.itemView)
                .asBitmap()
                .load(data.getImg())
                .apply(options)
                .into(new BitmapImageViewTarget(holder.imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The superclass sets the plain square bitmap first. The next lines
                        // replace it with a RoundedBitmapDrawable whose corner radius is 20
                        // pixels, built with the application's resources.
                        super.setResource(resource);
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(BaseApplication.getInstance().getResources(), resource);
                        drawable.setCornerRadius(20.0f);
                        holder.imageView.setImageDrawable(drawable);
                    }
                });
    }
}
