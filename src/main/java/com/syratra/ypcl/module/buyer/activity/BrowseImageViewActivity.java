/*
 * Shows one image: it takes the URL from the "imageUrl" intent extra and lets Glide load it into
 * the layout's image view.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syratra.ypcl.R;

/**
 * @desc :显示大图
 */
public class BrowseImageViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browseimage);
        ImageView imageView = findViewById(R.id.imageView_browseImageView);
        // If the extra is missing this is null, and Glide is given a null model.
        String url = getIntent().getStringExtra("imageUrl");
        Glide.with(this).load(url).into(imageView);
    }
}
