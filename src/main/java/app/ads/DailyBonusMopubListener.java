package app.ads;

import android.os.CountDownTimer;
import android.widget.Toast;

import alert.dialog.core.AlertBuilder;
import alert.dialog.core.AlertCallback;
import alert.dialog.core.AlertFont;
import app.core.util.Helpers;
import com.beldafen.app.DailyBonusActivity;
import com.beldafen.app.R;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class DailyBonusMopubListener implements MoPubInterstitial.InterstitialAdListener {
    public final DailyBonusActivity activity;

    public DailyBonusMopubListener(DailyBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();

        moPubInterstitial.show();
        Toast.makeText(activity, "Click And Wait 30 Second", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode errorCode) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();

        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();

        AlertBuilder alert = new AlertBuilder(activity);
        alert.title = "Ad Load Failed";
        alert.message = "Ad loading failed try after some time.";
        alert.positiveText = "Ok";
        alert.cancelable = false;
        alert.font = AlertFont.QUICK_SAND;
        alert.setIcon(R.drawable.ic_error, 20);
        alert.callback = new AlertCallback() {
            @Override
            public void onAction(String name) {

            }
        };
        alert.show();
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
        if (!activity.timerRunning) {
            activity.timerRunning = true;

            activity.waitingForReward = true;
            final int[] secondsLeft = {30};
            // Counts down 30 seconds in 3 second steps before the reward is ready
            activity.countDownTimer = new CountDownTimer(30000L, 3000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Toast.makeText(activity, Helpers.newBuilder("").append(secondsLeft[0]).toString(), Toast.LENGTH_SHORT).show();
                    secondsLeft[0] = secondsLeft[0] - 3;
                }

                @Override
                public void onFinish() {
                    secondsLeft[0] = 30;
                    activity.rewardReady = true;
                    activity.timerRunning = false;
                    activity.waitingForReward = false;
                }
            };
            activity.countDownTimer.start();

        }
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {

    }
}
