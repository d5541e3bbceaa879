/*
 * Shows the home grid of game and offer buttons and makes each game tap pass through a full-screen
 * ad before the chosen screen opens. If the preloaded interstitialAd is ready, a tap shows it and
 * records the target in pendingAction, which InterstitialDismissListener reads when the ad closes.
 * Otherwise the tap shows progressDialog, and showInterstitial loads a fresh ad, falling back to a
 * MoPub interstitial through MoPubDismissListener if that load fails. Every path ends in the same
 * open* methods. onWorkerResult handles the daily check-in reply and stores the new balance, and a
 * native banner is drawn into its container once it loads.
 */
package app.home.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.ayetstudios.publishersdk.AyetSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.beldafen.app.BackgroundWorker;
import com.beldafen.app.DailyBonusActivity;
import com.beldafen.app.DiesRollActivity;
import com.beldafen.app.LuckyDrawActivity;
import com.beldafen.app.LuckyNumberActivity;
import com.beldafen.app.LuckySpinActivity;
import com.beldafen.app.MathQuizActivity;
import com.beldafen.app.R;
import com.beldafen.app.SlotMachinActivity;
import com.beldafen.app.TaskAndOfferActivity;
import com.mopub.mobileads.MoPubInterstitial;

import app.ads.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardFragment extends Fragment implements View.OnClickListener, BackgroundWorker.TaskCallback {

    /**
     * Loaded once when the view is built and reloaded by InterstitialDismissListener after each
     * dismissal. onClick shows it directly only when isAdLoaded() is true.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created anew by each showInterstitial call and kept here so its own onAdLoaded callback can
     * show it. A later call replaces the reference.
     */
    public InterstitialAd pendingInterstitialAd;
    public PrefsStore sessionStore;
    /**
     * Non-cancelable wait dialog shown while a fallback ad loads. In this code it is dismissed
     * only by ad callbacks, so any path that shows it must reach one of them.
     */
    public Dialog progressDialog;
    public TextView userBalanceText;
    /**
     * Key of the screen to open after the preloaded interstitial closes, such as lucky_draw. An
     * empty string means nothing is waiting. The dispatchers clear it after opening a screen, but
     * an unrecognised key returns early and is left as it was.
     */
    public String pendingAction = "";

    // Buttons
    public ImageView luckyDrawButton, luckyNumberButton, dailyBonusButton, luckySpinButton,
            luckyDiceButton, slotBlastButton, mathQuizButton, taskAndOfferButton,
            offerWallButton;

    // Native Ad
    public NativeAdLayout nativeAdContainer;
    public CardView nativeAdCard;
    public NativeBannerAd nativeBannerAd;

    /**
     * Builds the dashboard view. It prepares the dialog, starts loading the preloaded
     * interstitial, binds every button to this fragment's onClick and requests the native banner.
     * Both ads load through listeners, so root is returned before either ad is ready.
     */
    @Override
    public View a(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);

        // Setup progressDialog
        progressDialog = new Dialog(h());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        TextView progressText = progressDialog.findViewById(R.id.progress_tv);
        // setPadding takes raw pixels, while setTextSize(15) is in scale-independent pixels.
        progressText.setPadding(20, 20, 20, 20);
        progressText.setTextSize(15);
        // getWindow() may be null. When a window exists, the transparent background leaves only
        // the custom layout visible instead of the default dialog frame.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside touches cannot close it, so the user waits until an ad callback
        // dismisses it.
        progressDialog.setCancelable(false);

        // Init interstitialAd
        interstitialAd = new InterstitialAd(h(), a(R.string.fb_int_Ad));
        // The listener keeps this fragment so that, on dismissal, it can reload this same ad and
        // open the screen named in pendingAction.
        interstitialAd.setAdListener(new InterstitialDismissListener(DashboardFragment.this));
        interstitialAd.loadAd();

        // Init sessionStore
        sessionStore = new PrefsStore(h());

        // Bind buttons
        luckyDrawButton = root.findViewById(R.id.lucky_draw_btn);
        luckyNumberButton = root.findViewById(R.id.lucky_number_btn);
        dailyBonusButton = root.findViewById(R.id.daily_bonus_btn);
        luckySpinButton = root.findViewById(R.id.lucky_spin_btn);
        luckyDiceButton = root.findViewById(R.id.lucky_dice_roll_btn);
        slotBlastButton = root.findViewById(R.id.lucky_slot_blast_btn);
        mathQuizButton = root.findViewById(R.id.lucky_math_quiz_btn);
        taskAndOfferButton = root.findViewById(R.id.task_and_offer_btn);
        offerWallButton = root.findViewById(R.id.offer_wall_btn);

        // Set OnClickListeners
        luckyDrawButton.setOnClickListener(this);
        luckyNumberButton.setOnClickListener(this);
        dailyBonusButton.setOnClickListener(this);
        luckySpinButton.setOnClickListener(this);
        luckyDiceButton.setOnClickListener(this);
        slotBlastButton.setOnClickListener(this);
        mathQuizButton.setOnClickListener(this);
        taskAndOfferButton.setOnClickListener(this);
        offerWallButton.setOnClickListener(this);


        //NativeAd
        nativeAdContainer = root.findViewById(R.id.native_banner_ad_container);
        // Looked up through h() rather than in root, so it may be null. onWorkerResult checks for
        // that before writing to it.
        userBalanceText = h().findViewById(R.id.user_balance);

        nativeBannerAd = new NativeBannerAd(h(), a(R.string.fb_native_b));
        // Only onAdLoaded acts. A load error is dropped and the container stays empty.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {}
            @Override
            public void onError(Ad ad, AdError adError) {}
            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad that belongs to the current banner
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                populateNativeAd(nativeBannerAd);
            }
            @Override
            public void onAdClicked(Ad ad) {}
            @Override
            public void onLoggingImpression(Ad ad) {}
        });
        nativeBannerAd.loadAd();


        return root;
    }

    /**
     * Only the task whose name equals a(R.string.add_checkin) is processed, and every other task
     * name is ignored. The reply must be a JSON object with a boolean error and a string message.
     * On success it must also carry the balance field, or the JSONException branch runs.
     */
    @Override
    public void onWorkerResult(String result, String taskName) {
        // A reply that arrives after the screen was left has no activity to show it in.
        if (!isAdded()) return;
        if (taskName.equals(a(R.string.add_checkin))) {
            JSONObject resultObject;
            try {
                resultObject = new JSONObject(result);
                // getBoolean throws JSONException if error is missing or not a boolean, which
                // leads to the generic dialog in the catch block.
                boolean checkError = resultObject.getBoolean("error");

                if (!checkError) {
                    MediaPlayer mediaPlayer = MediaPlayer.create(h(), R.raw.win_gold);
                    // The player releases itself when the sound ends, so no reference has to be
                    // kept.
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    mediaPlayer.start();

                    String message = resultObject.getString("message");
                    Toast.makeText(h(), message, Toast.LENGTH_SHORT).show();

                    // save new balance to session
                    sessionStore.putString(a(R.string.user_balance),resultObject.getString(a(R.string.user_balance)));
                    sessionStore.putString(a(R.string.daily_checkin),"1");
                    // show latest balance
                    if (userBalanceText != null) {
                        // Reads the value back from sessionStore, so the label shows exactly what
                        // was stored.
                        userBalanceText.setText(sessionStore.getString(a(R.string.user_balance)));
                    }
                } else {
                    // This is the server-reported failure path. Its message comes from the reply,
                    // unlike the catch block below, which uses fixed retry text.
                    String message = resultObject.getString("message");
                    h2.a.a.a dialog = new h2.a.a.a(h());
                    dialog.c_3 = "Error";
                    dialog.d_3 = message;
                    dialog.e_3 = "Ok";
                    dialog.s = true;
                    dialog.w = h2.a.a.d.QUICK_SAND;
                    dialog.a(R.drawable.ic_error, 20);
                    dialog.t = new h2.a.a.b() {
                        @Override
                        public void a(String input) {

                        }
                    };
                    dialog.a();
                }
            } catch (JSONException e) {
                // Covers malformed JSON and any missing field in either branch above.
                h2.a.a.a dialog = new h2.a.a.a(h());
                dialog.c_3 = "Error";
                dialog.d_3 = "Something Is Wrong Please Retry.";
                dialog.e_3 = "Ok";
                dialog.s = true;
                dialog.w = h2.a.a.d.QUICK_SAND;
                dialog.a(R.drawable.ic_error, 20);
                dialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String input) {

                    }
                };
                dialog.a();
                e.printStackTrace();
            }
        }
    }

    /**
     * overridePendingTransition is called right after startActivity so that the slide animation
     * applies to this launch; the sibling open* methods follow the same order.
     */
    public final void openLuckyDraw() {
        Intent intent = new Intent(h(), LuckyDrawActivity.class);
        h().startActivity(intent);
        h().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }

    public final void openSlotMachine() {
        Intent intent = new Intent(h(), SlotMachinActivity.class);
        h().startActivity(intent);
        h().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }

    /**
     * Unlike the other open* methods, this one launches through a(intent) and sets no custom
     * transition.
     */
    public final void openDailyBonus() {
        Intent intent = new Intent(h(), DailyBonusActivity.class);
        a(intent);
    }

    public final void openLuckySpin() {
        Intent intent = new Intent(h(), LuckySpinActivity.class);
        h().startActivity(intent);
        h().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }

    public final void openLuckyNumber() {
        Intent intent = new Intent(h(), LuckyNumberActivity.class);
        h().startActivity(intent);
        h().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }

    public final void openTaskAndOffer() {
        Intent intent = new Intent(h(), TaskAndOfferActivity.class);
        h().startActivity(intent);
        h().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }

    public final void openDiceRoll() {
        Intent intent = new Intent(h(), DiesRollActivity.class);
        h().startActivity(intent);
        h().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }

    public final void openMathQuiz() {
        Intent intent = new Intent(h(), MathQuizActivity.class);
        h().startActivity(intent);
        h().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }

    /**
     * Called by the ad dispatchers for the offer_wall key. It passes the session value stored
     * under the user_name key, and it shows a toast instead while the SDK is not initialized.
     */
    public final void showOfferWall() {
        if (AyetSdk.isInitialized()) {
            AyetSdk.showOfferwall(h().getApplication(), sessionStore.getString(a(R.string.user_name)));
        } else {
            Toast.makeText(h(), "Offer Wall Not Available Yet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws the loaded banner into nativeAdContainer. unregisterView first drops any earlier view
     * registration for this ad, so the registerViewForInteraction call at the end attaches clicks
     * only to the new card.
     */
    public final void populateNativeAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();

        try {
            // Add the Ad view into the ad container.
            LayoutInflater inflater = LayoutInflater.from(h());
            // Inflate the Ad view.
            nativeAdCard = (CardView) inflater.inflate(R.layout.native_banner_ad_home, nativeAdContainer, false);
            // The card is inflated with attachToRoot false, so it takes layout params from the
            // container, and is then added explicitly.
            nativeAdContainer.addView(nativeAdCard);

            // Add the AdOptionsView
            RelativeLayout adChoicesContainer = nativeAdCard.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(h(), nativeBannerAd, nativeAdContainer);
            // removeAllViews ensures the slot holds exactly one AdOptionsView, even if the layout
            // already had children there.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            TextView nativeAdTitle = nativeAdCard.findViewById(R.id.native_ad_title);

            TextView nativeAdSocialContext = nativeAdCard.findViewById(R.id.native_ad_social_context);
            AdIconView nativeAdIconView = nativeAdCard.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = nativeAdCard.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space, so the text views do not shift
            // when an ad has no call to action.
            nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);

            clickableViews.add(nativeAdCallToAction);
            nativeBannerAd.registerViewForInteraction(
                    nativeAdCard,
                    nativeAdIconView,
                    clickableViews);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fallback used when the preloaded ad is not ready: it loads a new interstitial and opens the
     * screen for action once that ad closes. The key is carried in the listener's closure rather
     * than read from pendingAction. The caller has already shown progressDialog.
     */
    public final void showInterstitial(final String action) {
        pendingInterstitialAd = new InterstitialAd(h(), a(R.string.fb_int_Ad));
        pendingInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Uses the same key table as the other dispatchers. For example, lucky_spin opens
                // the spin screen and then clears pendingAction, while an unknown key returns
                // before the clear.
                switch (action) {
                    case "slot_blast":
                        openSlotMachine();
                        break;
                    case "lucky_draw":
                        openLuckyDraw();
                        break;
                    case "math_quiz":
                        openMathQuiz();
                        break;
                    case "lucky_spin":
                        openLuckySpin();
                        break;
                    case "lucky_number":
                        openLuckyNumber();
                        break;
                    case "checkin":
                        openDailyBonus();
                        break;
                    case "task_offer":
                        openTaskAndOffer();
                        break;
                    case "offer_wall":
                        showOfferWall();
                        break;
                    case "lucky_dice":
                        openDiceRoll();
                        break;
                    default:
                        return;
                }
                pendingAction = "";
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Dismissing and then showing again leaves the dialog visible in either case while
                // the MoPub fallback loads. MoPubDismissListener dismisses it when that load
                // succeeds or fails.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                progressDialog.show();

                MoPubInterstitial mInterstitial = new MoPubInterstitial(h(), "YOUR_MOPUB_AD_UNIT_ID");
                // The action key is passed on, so the fallback ends on the same screen a
                // successful first ad would have opened.
                mInterstitial.setInterstitialAdListener(new MoPubDismissListener(DashboardFragment.this, action));
                mInterstitial.load();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                // Shows this fresh ad, not the preloaded interstitialAd, which was not ready when
                // the button was tapped.
                pendingInterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged callback
            }
        });
        pendingInterstitialAd.loadAd();
    }

    /**
     * Each game button follows one pattern. A ready preloaded ad is shown at once and its key is
     * stored for InterstitialDismissListener. Otherwise the dialog is shown and showInterstitial
     * carries the key itself. For example, the dice button with no ad ready shows the dialog and
     * calls showInterstitial with lucky_dice.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lucky_draw_btn: {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    // Set after show() because the key is read only on dismissal, which happens
                    // when the user closes the ad.
                    pendingAction = "lucky_draw";
                } else {
                    // Shown before the load, so further taps are blocked while the fallback ad is
                    // fetched.
                    progressDialog.show();
                    showInterstitial("lucky_draw");
                }
                break;
            }
            case R.id.lucky_number_btn: {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    pendingAction = "lucky_number";
                } else {
                    progressDialog.show();
                    showInterstitial("lucky_number");
                }
                break;
            }
            case R.id.daily_bonus_btn: {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    pendingAction = "checkin";
                } else {
                    progressDialog.show();
                    showInterstitial("checkin");
                }
                break;
            }
            case R.id.lucky_spin_btn: {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    pendingAction = "lucky_spin";
                } else {
                    progressDialog.show();
                    showInterstitial("lucky_spin");
                }
                break;
            }
            case R.id.lucky_dice_roll_btn: {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    pendingAction = "lucky_dice";
                } else {
                    progressDialog.show();
                    showInterstitial("lucky_dice");
                }
                break;
            }
            case R.id.lucky_slot_blast_btn: {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    pendingAction = "slot_blast";
                } else {
                    progressDialog.show();
                    showInterstitial("slot_blast");
                }
                break;
            }
            case R.id.lucky_math_quiz_btn: {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    pendingAction = "math_quiz";
                } else {
                    progressDialog.show();
                    showInterstitial("math_quiz");
                }
                break;
            }
            case R.id.task_and_offer_btn: {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    pendingAction = "task_offer";
                } else {
                    progressDialog.show();
                    showInterstitial("task_offer");
                }
                break;
            }
            // Unlike the game buttons, this one shows no interstitial. It opens the offerwall at
            // once with the literal identifier given here.
            case R.id.offer_wall_btn:
                if (AyetSdk.isInitialized()) {
                    AyetSdk.showOfferwall(h().getApplication(), "offer wall");
                } else {
                    Toast.makeText(h(), "Offer Wall Not Available Yet", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
