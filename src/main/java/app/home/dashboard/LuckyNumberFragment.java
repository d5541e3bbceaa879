/*
 * Runs the lucky number contest screen: on creation it loads ads, shows the stored reward text and
 * asks the server whether the user has already joined. A join click shows the preloaded
 * interstitial and records a pending action, which FragmentAdListener turns into the number picker
 * when the ad is closed. With no ad ready, it shows a spinner and loads a second interstitial
 * handled by RetryAdListener. Both the check reply and the submit reply come back to
 * onWorkerResult, which tells them apart by tag.
 */
package app.home.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.beldafen.app.BackgroundWorker;
import com.beldafen.app.R;
import com.travijuu.numberpicker.library.NumberPicker;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.helper.NativeAdHelper;
import app.ads.PrefsStore;

public class LuckyNumberFragment extends Fragment implements BackgroundWorker.TaskCallback {

    /**
     * Created in onCreateView. SubmitClickListener also reads it for the user id when sending a
     * join.
     */
    public PrefsStore session;
    public Button joinButton;
    public TextView joinedText, rewardText;
    public ImageView howToPlayIcon;
    /**
     * interstitialAd is loaded once on creation and reloaded by FragmentAdListener after each
     * dismissal. retryInterstitialAd is replaced on every click that finds no ad loaded, and
     * RetryAdListener shows it once it loads.
     */
    public InterstitialAd interstitialAd, retryInterstitialAd;
    /**
     * Spinner shown while the retry ad loads; RetryAdListener dismisses it on load or on error.
     */
    public Dialog progressDialog;
    /**
     * Set to "join_contest" when an ad is shown for a join, then read and reset by
     * FragmentAdListener; empty means nothing is waiting on the ad.
     */
    public String pendingAction ="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_lucky_number, container, false);

        session = new PrefsStore(h());

        progressDialog = new Dialog(h());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        TextView progressTV = progressDialog.findViewById(R.id.progress_tv);
        progressTV.setPadding(20, 20, 20, 20);
        progressTV.setTextSize(15);
        // getWindow can return null, hence the check before making the background transparent so
        // only the dialog's content shows.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so back presses and outside touches leave it up until the retry listener
        // closes it.
        progressDialog.setCancelable(false);


        interstitialAd = new InterstitialAd(h(), getString(R.string.fb_int_Ad));
        interstitialAd.setAdListener(new FragmentAdListener(LuckyNumberFragment.this));
        interstitialAd.loadAd();

        // Set Native Ads
        NativeAdLayout nativeAdContainer = view.findViewById(R.id.native_banner_ad_container);
        NativeAdHelper.loadNativeBannerAd(h(), nativeAdContainer);

        NativeAdLayout nativeAdContainer1 = view.findViewById(R.id.native_ad_container);
        NativeAdHelper.loadNativeAd(h(), nativeAdContainer1);

        joinButton = view.findViewById(R.id.select_lucky_number_btn);
        joinedText = view.findViewById(R.id.joined_text);
        rewardText = view.findViewById(R.id.lucky_number_reward_text);
        howToPlayIcon = view.findViewById(R.id.how_to_play);

        // The reward text comes from stored preferences under the reward key, not from any server
        // reply.
        rewardText.setText(session.getString(getString(R.string.lucky_number_reward)));

        // Set listener on joinButton click
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The join continues only through the ad: the picker opens when FragmentAdListener
                // sees the ad dismissed, not in this handler.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    pendingAction = "join_contest";
                }
                else {
                    // Each such click builds a fresh retry ad carrying the join action, and the
                    // non-cancelable spinner covers the screen while it loads.
                    progressDialog.show();

                    retryInterstitialAd = new InterstitialAd(h(), getString(R.string.fb_int_Ad));
                    retryInterstitialAd.setAdListener(new RetryAdListener(LuckyNumberFragment.this, "join_contest"));
                    retryInterstitialAd.loadAd();
                }

            }
        });

        // Set howToPlayIcon click listener
        howToPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h2.a.a.a mDialog = new h2.a.a.a(h());
                mDialog.c_3 = "How It Works";
                mDialog.d_3 = getString(R.string.lucky_draw_tnc);
                mDialog.e_3 = "Dismiss";
                mDialog.s = true;
                mDialog.w = h2.a.a.d.QUICK_SAND;
                mDialog.a(R.drawable.question_mark, 20);
                mDialog.o = getResources().getColor(R.color.colorPrimary);
                mDialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String s) {
                    }
                };
                mDialog.a();
            }
        });

        // Asks the server whether this user has already joined. The reply comes back to
        // onWorkerResult under the check tag.
        BackgroundWorker backgroundWorker = new BackgroundWorker(
                h(), LuckyNumberFragment.this, getString(R.string.check_join_lucky_number), true);
        backgroundWorker.execute(session.getString(getString(R.string.user_id)));

        return view;
    }

    /**
     * The two tag checks are separate ifs, so a tag that matches neither is ignored without any
     * dialog.
     */
    @Override @SuppressLint("SetTextI18n")
    public void onWorkerResult(String result, String tag) {
        // A reply that arrives after the screen was left has no activity to show it in.
        if (!isAdded()) return;

        if (tag.equals(getString(R.string.join_lucky_number))) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                // For example {"error":false,"lucky_number":"7"} shows "Your selected lucky number
                // is 7..." and hides the join button, so this view offers no second join.
                if (!jsonObject.getBoolean("error")) {
                    String luckyNumber = jsonObject.getString("lucky_number");
                    joinedText.setVisibility(View.VISIBLE);
                    joinedText.setText("Your selected lucky number is " + luckyNumber + ". Result will announced tomorrow.");
                    joinButton.setVisibility(View.GONE);
                }
                else {
                    // On a reported error, the server's message is shown as sent and the join
                    // button stays for another try.
                    String message = jsonObject.getString("message");

                    h2.a.a.a mDialog = new h2.a.a.a(h());
                    mDialog.c_3 = "Error";
                    mDialog.d_3 = message;
                    mDialog.e_3 = "Ok";
                    mDialog.s = true;
                    mDialog.w = h2.a.a.d.QUICK_SAND;
                    mDialog.a(R.drawable.ic_error, 20);
                    mDialog.t = new h2.a.a.b() {
                        @Override
                        public void a(String s) {
                        }
                    };
                    mDialog.a();
                }
            } catch (JSONException e) {
                h2.a.a.a mDialog = new h2.a.a.a(h());
                mDialog.c_3 = "Error";
                mDialog.d_3 = "Something Is Wrong Please Retry.";
                mDialog.e_3 = "Ok";
                mDialog.s = true;
                mDialog.w = h2.a.a.d.QUICK_SAND;
                mDialog.a(R.drawable.ic_error, 20);
                mDialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String s) {
                    }
                };
                mDialog.a();
                e.printStackTrace();
            }
        }

        if (tag.equals(getString(R.string.check_join_lucky_number))) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                // For the check reply, the joined state is shown when error is true; a false flag
                // leaves the join button visible and the text hidden.
                if (jsonObject.getBoolean("error")) {
                    String luckyNumber = jsonObject.getString("lucky_number");
                    joinedText.setVisibility(View.VISIBLE);
                    joinedText.setText("Your selected lucky number is " + luckyNumber + ". Result will announced tomorrow.");
                    joinButton.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                h2.a.a.a mDialog = new h2.a.a.a(h());
                mDialog.c_3 = "Error";
                mDialog.d_3 = "Something Is Wrong Please Retry.";
                mDialog.e_3 = "Ok";
                mDialog.s = true;
                mDialog.w = h2.a.a.d.QUICK_SAND;
                mDialog.a(R.drawable.ic_error, 20);
                mDialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String s) {
                    }
                };
                mDialog.a();
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, so the ad listeners can open the picker from just the fragment reference. The dialog
     * is built before the cancel and submit listeners are attached because both hold it and close
     * it on click.
     */
    public static void showNumberPicker(LuckyNumberFragment fragment) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.h());
        // Inflated with a null parent because the dialog supplies its own container.
        View dialogView = fragment.getLayoutInflater().inflate(R.layout.alert_number_picker, null);

        Button cancel = dialogView.findViewById(R.id.dismiss);
        Button submit = dialogView.findViewById(R.id.submit);
        NumberPicker numberPicker = dialogView.findViewById(R.id.number_picker);

        dialogBuilder.a.z = dialogView;
        dialogBuilder.a.y = 0;
        dialogBuilder.a.E = false;
        dialogBuilder.a.r = false;

        final AlertDialog alertDialog = dialogBuilder.a();

        cancel.setOnClickListener(new DismissClickListener(fragment, alertDialog));
        submit.setOnClickListener(new SubmitClickListener(fragment, alertDialog, numberPicker));

        alertDialog.show();
    }

}
