package app.home.dashboard;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.mopub.mobileads.MoPubInterstitial;

public class FbFallbackAdListener implements InterstitialAdListener {
    public final LuckyDrawFragment owner;
    public final String contestTag;

    public FbFallbackAdListener(LuckyDrawFragment owner, String contestTag) {
        this.owner = owner;
        this.contestTag=contestTag;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if(owner.progressDialog.isShowing())
            owner.progressDialog.dismiss();
        owner.progressDialog.show();
        MoPubInterstitial mMoPubInterstitial = new MoPubInterstitial(owner.getContext(), "YOUR_MOPUB_AD_UNIT_ID");

        mMoPubInterstitial.setInterstitialAdListener(new MoPubAdListener(owner));
        mMoPubInterstitial.load();

    }

    @Override
    public void onAdLoaded(Ad ad) {
        if(owner.progressDialog.isShowing())
            owner.progressDialog.dismiss();
        owner.fallbackInterstitialAd.show();
        Toast.makeText(owner.getContext(), "Click And Wait 30 Second", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onAdClicked(Ad ad) {
        if(!owner.adClicked){
            owner.adClicked = true ;
             owner.timerRunning = true;
             final int[] seconds = {30};
             owner.countDownTimer = new CountDownTimer(30000, 5000) {
                 @Override
                 public void onTick(long millisUntilFinished) {
                     Toast.makeText(owner.getContext(), "Wait "+ seconds[0] +" Second" , Toast.LENGTH_SHORT).show();
                     seconds[0] = seconds[0] - 5 ;
                 }

                 @Override
                 public void onFinish() {
                     seconds[0] = 30;
                     owner.rewardReady = true;
                     owner.adClicked=false;
                     owner.timerRunning = false ;
                 }
             };
             owner.countDownTimer.start();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
