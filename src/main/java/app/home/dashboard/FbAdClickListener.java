package app.home.dashboard;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FbAdClickListener implements InterstitialAdListener {
    public final LuckyDrawFragment owner;

    public FbAdClickListener(LuckyDrawFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
        owner.interstitialAd.loadAd();

        if(owner.pendingAction.equals("join_contest"))
        {
            owner.pendingAction = "";

        }
    }
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
        if(!owner.adClicked) {
            owner.adClicked = true ;
            final int[] seconds = {30};
            owner.timerRunning = true ;
            owner.countDownTimer = new CountDownTimer(30000, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Toast.makeText(owner.getContext(), "Wait " + seconds[0] + " Second", Toast.LENGTH_SHORT).show();
                    seconds[0] = seconds[0] - 5;
                }

                @Override
                public void onFinish() {
                    seconds[0] = 30;
                    owner.rewardReady = true;
                    owner.adClicked=false;
                    owner.timerRunning = false;
                }
            };
            owner.countDownTimer.start();
        }

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
