/*
 * Shows a two-tab screen: "Lucky Draw" backed by LuckyDrawFragment and "Winners" backed by
 * WinnerListFragment. Both pages are registered in a page list and handed to a pager adapter built
 * on the support fragment manager. The tab layout is bound after the adapter is set, so it builds
 * its tabs from those pages. The back button closes the screen.
 */
package com.beldafen.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import u.b.k.l;
import u.n.a.i;

import app.home.dashboard.LuckyDrawFragment;
import app.home.dashboard.WinnerListFragment;
import w1.m.a.d.b.c;

public class LuckyDrawActivity extends l {
    public ImageView backButton;
    public SmartTabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lucky_draw);

        i supportFragmentManager = g();

        c.a creator = c.a(this);
        creator.a("Lucky Draw", LuckyDrawFragment.class);
        creator.a("Winners", WinnerListFragment.class);
        c pages = creator.a;
        w1.m.a.d.b.b adapter = new w1.m.a.d.b.b(
                supportFragmentManager,
                pages);
        ViewPager viewPager = this.findViewById(R.id.viewpager);
        tabLayout = this.findViewById(R.id.viewpagertab);
        backButton = this.findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // overridePendingTransition right after finish replaces the default exit animation
                // with the right-slide pair.
                finish();
                overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);
            }
        });
        // The adapter is attached before setViewPager, so the tab strip finds both pages when it
        // binds.
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }
}
