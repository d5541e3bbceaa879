package app.home.dashboard;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubAdListener implements MoPubInterstitial.InterstitialAdListener {
    public final LuckyDrawFragment owner;

    public MoPubAdListener(LuckyDrawFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        if(owner.progressDialog.isShowing())
            owner.progressDialog.dismiss();
        interstitial.show();

        Toast.makeText(owner.getContext(), "Click And Wait 30 Second", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        if(owner.progressDialog.isShowing())
            owner.progressDialog.dismiss();
        Toast.makeText(owner.getContext(), "Failed Retry After Some Time", Toast.LENGTH_LONG).show();


    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        if(!owner.adClicked){
            owner.adClicked = true ;
            owner.timerRunning = true;

            final int[] seconds = {30};

            owner.countDownTimer = new CountDownTimer(30000, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Toast.makeText(owner.getContext(), "Wait "+(seconds[0])+" Second" , Toast.LENGTH_SHORT).show();
                    seconds[0] =   seconds[0] - 5 ;
                }

                @Override
                public void onFinish() {
                    seconds[0] =   30 ;
                    owner.rewardReady = true;
                    owner.adClicked=false;
                    owner.timerRunning = false ;
                }
            };
            owner.countDownTimer.start();
        }

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

    }
}
