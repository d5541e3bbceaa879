/*
 * MoPub and ayeT are initialised in onCreate, ayeT with the stored user_name, before the first
 * interstitial starts loading and the home tab is selected. Every tab selection replaces the
 * content of fragment_container with a new fragment instance. onResume refreshes the header from
 * the stored balance.
 */
package com.beldafen.app;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ayetstudios.publishersdk.AyetSdk;
import com.facebook.ads.InterstitialAd;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import standin.BottomBar;
import u.b.k.l;

import app.ads.MainAdListener;
import app.ads.MainSdkInitListener;
import app.ads.PrefsStore;
import app.home.dashboard.DashboardFragment;
import app.home.dashboard.ProfileFragment;
import app.home.dashboard.TopPlayerFragment;
import app.home.dashboard.WalletFragment;

/**
 * Main screen: the stored balance in the header, the tab fragments in fragment_container and the
 * bottom bar. The wallet tab opens behind fbInterstitialAd; MainAdListener places it on dismissal.
 */
public class MainActivity extends l {
    public InterstitialAd fbInterstitialAd;
    public BottomBar bottomBar;
    public TextView balanceText;
    public PrefsStore session;

    /**
     * Each call replaces fbInterstitialAd with a new ad object and starts its load. Until that
     * finishes, isAdLoaded reports false and the wallet tab opens directly.
     */
    public static void reloadInterstitial(MainActivity activity) {
        activity.fbInterstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_int_Ad));
        activity.fbInterstitialAd.setAdListener(new MainAdListener(activity));
        activity.fbInterstitialAd.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        session = new PrefsStore(this);
        balanceText = findViewById(R.id.user_balance);

        // MainSdkInitListener receives this activity.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID").build(),
                new MainSdkInitListener(this));
        AyetSdk.init(getApplication(), session.getString(getString(R.string.user_name)));

        reloadInterstitial(this);

        bottomBar = findViewById(R.id.bottom_bar);
        // Each selection creates a new fragment, so nothing carries over from the previous visit
        // to that tab.
        bottomBar.listener = new BottomBar.OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                switch (tabId) {
                    case R.id.tab_home:
                        showFragment(new DashboardFragment());
                        break;
                    case R.id.tab_wallet:
                        // Without a loaded ad the wallet opens at once.
                        if (fbInterstitialAd.isAdLoaded()) {
                            fbInterstitialAd.show();
                        } else {
                            showFragment(new WalletFragment());
                        }
                        break;
                    case R.id.tab_top:
                        showFragment(new TopPlayerFragment());
                        break;
                    case R.id.tab_profile:
                        showFragment(new ProfileFragment());
                        break;
                }
            }
        };
        bottomBar.b(R.id.tab_home, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Games store the new balance; it shows when the user comes back here.
        balanceText.setText(session.getString(getString(R.string.user_balance)));
    }

    public void showFragment(Fragment fragment) {
        g().a().a(R.id.fragment_container, fragment).a();
    }
}
