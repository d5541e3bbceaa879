/*
 * Shows news in five tabbed pages over a ViewPager, one fragment class per category, and shakes a
 * gift box image that opens LoginActivity when tapped.
 */
package com.beldafen.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import u.b.k.l;
import u.n.a.i;

import app.game.core.news.category.BusinessFragment;
import app.game.core.news.category.HealthFragment;
import app.game.core.news.category.ScienceFragment;
import app.game.core.news.category.SportsFragment;
import app.game.core.news.category.TechFragment;
import w1.m.a.d.b.b;
import w1.m.a.d.b.c;

public class NewsActivity extends l {

    public SmartTabLayout tabLayout;
    public ImageView giftBoxImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        this.tabLayout = findViewById(R.id.viewpagertab);
        this.giftBoxImage = findViewById(R.id.giftbox);
        i fm = g();
        // Titles and fragment classes are registered in tab order: Sports, Health, Science,
        // Business, Tech. The result feeds the adapter set on the pager.
        c.a pagesCreator = c.a(NewsActivity.this);
        pagesCreator.a("Sports",  SportsFragment.class);
        pagesCreator.a("Health", HealthFragment.class);
        pagesCreator.a("Science", ScienceFragment.class);
        pagesCreator.a("Business", BusinessFragment.class);
        pagesCreator.a("Tech", TechFragment.class);
        c pages = pagesCreator.a;
        b adapter = new b(fm, pages);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // The tab strip is built from the pager's adapter, so the adapter must be set first.
        this.tabLayout.setViewPager(viewPager);

        Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        this.giftBoxImage.startAnimation(shake);
        this.giftBoxImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new LoginActivity is started on top; this screen is not finished.
                Intent login = new Intent(NewsActivity.this, LoginActivity.class);
                startActivity(login);
            }
        });
    }

}
