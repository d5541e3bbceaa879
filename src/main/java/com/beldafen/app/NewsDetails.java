/*
 * Shows one news article from the launching Intent's extras "img", "title", "desc", "date" and
 * "content", loads the image into the header view, and shows ad containers around it.
 */
package com.beldafen.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import u.b.k.l;

import w1.n.a.u_2;
import w1.n.a.y;

import app.ads.helper.NativeAdHelper;

public class NewsDetails extends l {

    public ImageView newsImageView;
    public TextView titleView,descriptionView,dateView,contentView;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        NativeAdHelper.loadNativeBannerAd(NewsDetails.this, findViewById(R.id.native_banner_ad_container));
        NativeAdHelper.loadNativeAd(NewsDetails.this, findViewById(R.id.native_ad_container));
        final Intent intent = getIntent();
        this.newsImageView = findViewById(R.id.news_img);
        this.titleView = findViewById(R.id.news_title);
        this.descriptionView = findViewById(R.id.news_desc);
        this.dateView = findViewById(R.id.news_date);
        this.contentView = findViewById(R.id.news_content);
        this.backButton = findViewById(R.id.back_btn);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetails.this.finish();
            }
        });

        // The image request uses the "img" extra. R.drawable.news is passed to two setters before
        // the request is bound to newsImageView with a null second argument.
        final y creator = u_2.a().a(intent.getStringExtra("img"));
        creator.b(R.drawable.news);
        creator.a(R.drawable.news);
        creator.a(this.newsImageView,null);

        // getStringExtra returns null for a missing extra, and setText(null) leaves that view
        // empty.
        this.titleView.setText(intent.getStringExtra("title"));
        this.descriptionView.setText(intent.getStringExtra("desc"));
        this.dateView.setText(intent.getStringExtra("date"));
        this.contentView.setText(intent.getStringExtra("content"));
    }
}
