/*
 * Drives the daily bonus interstitial for DailyBonusActivity. When the MoPub ad loads, it hides
 * the activity's progress dialog, shows the ad and tells the user by toast to click and wait. When
 * loading fails, it shows an h2.a.a.a alert instead. A click on the ad starts a 30 second
 * CountDownTimer kept in activity.countDownTimer. The timerRunning, waitingForReward and
 * rewardReady flags on the activity are the state this listener shares with it.
 */
package app.ads;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.beldafen.app.DailyBonusActivity;
import com.beldafen.app.R;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import h2.a.a.d;

public class DailyBonusMopubListener implements MoPubInterstitial.InterstitialAdListener {
    public final DailyBonusActivity activity;

    public DailyBonusMopubListener(DailyBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        // Dismissed only while showing, so the same line works whether or not the activity still
        // displays the dialog.
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();

        moPubInterstitial.show();
        Toast.makeText(activity, "Click And Wait 30 Second", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode errorCode) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();

        // On failure an h2.a.a.a is filled with the failure strings and the ic_error drawable,
        // then shown through the a() call at the end. Its t callback has an empty body.
        h2.a.a.a alert = new h2.a.a.a(activity);
        alert.c_3 = "Ad Load Failed";
        alert.d_3 = "Ad loading failed try after some time.";
        alert.e_3 = "Ok";
        alert.s = false;
        alert.w = d.QUICK_SAND;
        alert.a(R.drawable.ic_error, 20);
        alert.t = new h2.a.a.b() {
            @Override
            public void a(String name) {

            }
        };
        alert.a();
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
        // The timerRunning guard stops repeated clicks during a running countdown from starting a
        // second timer. onFinish clears it, so a later click can start another.
        if (!activity.timerRunning) {
            activity.timerRunning = true;

            activity.waitingForReward = true;
            // A one-element array is used because the anonymous timer may only capture effectively
            // final locals, yet it must change the count on every tick.
            final int[] secondsLeft = {30};
            // Counts down 30 seconds in 3 second steps before the reward is ready
            activity.countDownTimer = new CountDownTimer(30000L, 3000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick toasts the current count and then lowers it by 3, so the toasts
                    // read 30, 27, 24 and onward.
                    Toast.makeText(activity, String.valueOf(secondsLeft[0]), Toast.LENGTH_SHORT).show();
                    secondsLeft[0] = secondsLeft[0] - 3;
                }

                @Override
                public void onFinish() {
                    secondsLeft[0] = 30;
                    // rewardReady is set only here, after the full 30 seconds, and
                    // waitingForReward is cleared at the same moment.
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
