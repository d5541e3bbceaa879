package app.home.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.ads.helper.NativeAdHelper;
import app.ads.PrefsStore;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.beldafen.app.BackgroundWorker;
import com.beldafen.app.R;

import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class LuckyDrawFragment extends Fragment implements BackgroundWorker.TaskCallback {
    public Dialog progressDialog;

    public PrefsStore session;

    public Button joinButton;
    public TextView joinedText, rewardText;
    public ImageView howToPlayIcon;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_lucky_draw, container, false);

        session = new PrefsStore(getContext());

        progressDialog = new Dialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        TextView progressText  = progressDialog.findViewById(R.id.progress_tv);
        progressText.setPadding(20, 20, 20, 20);
        progressText.setTextSize(15);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);

        interstitialAd = new InterstitialAd(getContext(), getString(R.string.fb_int_Ad));
        interstitialAd.setAdListener(new FbAdClickListener(this));
        interstitialAd.loadAd();
        NativeAdLayout adContainer = fragmentView.findViewById(R.id.native_banner_ad_container);
        NativeAdHelper.loadNativeBannerAd(getContext(), adContainer);
        adContainer = fragmentView.findViewById(R.id.native_ad_container);
        NativeAdHelper.loadNativeAd(getContext(), adContainer);


        joinButton = fragmentView.findViewById(R.id.join_lucky_draw_btn);
        joinedText = fragmentView.findViewById(R.id.joined_text);
        rewardText = fragmentView.findViewById(R.id.lucky_draw_reward_text);
        howToPlayIcon = fragmentView.findViewById(R.id.how_to_play);

        rewardText.setText(session.getString(getString(R.string.lucky_draw_reward)));

        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("Join Contest", "To join this contest you need to click on full screen advertisement and wait for 30 second. Click below button to load full screen advertisement", new Callable() {
                    @Override
                    public Object call() {
                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                            Toast.makeText(getContext(), "Click And Wait 30 Sec", Toast.LENGTH_LONG).show();
                            pendingAction="join_contest";
                        } else {

                                progressDialog.show();
                                    fallbackInterstitialAd = new InterstitialAd(getContext(), getString(R.string.fb_int_Ad));
                                    fallbackInterstitialAd.setAdListener(new FbFallbackAdListener(LuckyDrawFragment.this, "join_contest"));
                                    fallbackInterstitialAd.loadAd();

                        }
                        return null;
                    }
                });

            }
        });
        howToPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                h2.a.a.a dialog = new h2.a.a.a(getContext());
                dialog.c_3 = "How It Works";
                dialog.d_3 = getString(R.string.lucky_draw_tnc);
                dialog.e_3 = "Dismiss";
                dialog.s = true;
                dialog.w = h2.a.a.d.QUICK_SAND;
                dialog.o = getResources().getColor(R.color.colorPrimary);
                dialog.a(R.drawable.question_mark, 20);
                dialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String s) { }
                };
                dialog.a();
            }
        });

        new BackgroundWorker(getContext(), this, getString(R.string.check_join_lucky_draw), true)
                .execute(session.getString(getString(R.string.user_id)));
        return fragmentView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onWorkerResult(String response, String task) {
        // A reply that arrives after the screen was left has no activity to show it in.
        if (!isAdded()) return;
        if (task.equals(getString(R.string.join_lucky_draw))) {
            try {
                JSONObject object = new JSONObject(response);
                if (!object.getBoolean("error")) {
                    joinedText.setVisibility(View.VISIBLE);
                    joinButton.setVisibility(View.GONE);
                } else {
                    String message = object.getString("message");
                    h2.a.a.a dialog = new h2.a.a.a(getContext());
                    dialog.c_3 = "Error";
                    dialog.d_3 = message;
                    dialog.e_3 = "Ok";
                    dialog.s = true;
                    dialog.w = h2.a.a.d.QUICK_SAND;
                    dialog.a(R.drawable.ic_error, 20);
                    dialog.t = new h2.a.a.b() {
                        @Override
                        public void a(String s) { }
                    };
                    dialog.a();
                }
            } catch (JSONException e) {
                h2.a.a.a dialog = new h2.a.a.a(getContext());
                dialog.c_3 = "Error";
                dialog.d_3 = "Something Is Wrong Please Retry.";
                dialog.e_3 = "Ok";
                dialog.s = true;
                dialog.w = h2.a.a.d.QUICK_SAND;
                dialog.a(R.drawable.ic_error, 20);
                dialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String s) { }
                };
                dialog.a();
                e.printStackTrace();
            }
        }
        if (task.equals(getString(R.string.check_join_lucky_draw))) {
            try {
                JSONObject object = new JSONObject(response);
                if (object.getBoolean("error")) {
                    joinedText.setVisibility(View.VISIBLE);
                    joinButton.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                h2.a.a.a dialog = new h2.a.a.a(getContext());
                dialog.c_3 = "Error";
                dialog.d_3 = "Something Is Wrong Please Retry.";
                dialog.e_3 = "Ok";
                dialog.s = true;
                dialog.w = h2.a.a.d.QUICK_SAND;
                dialog.a(R.drawable.ic_error, 20);
                dialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String s) { }
                };
                dialog.a();
                e.printStackTrace();
            }
        }
    }

    public final void showMessageDialog(final String title, final String message, final Callable<Void> callBack) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.alert_message, null);
        TextView titleTV = dialogView.findViewById(R.id.title);
        TextView messageTV = dialogView.findViewById(R.id.message);
        Button okBtn = dialogView.findViewById(R.id.ok_btn);

        titleTV.setText(title);
        messageTV.setText(message);

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                try {
                    callBack.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        alertDialog.show();
    }




    public String pendingAction = "";


    public InterstitialAd interstitialAd  , fallbackInterstitialAd ;

    public CountDownTimer countDownTimer ;
    public boolean adClicked = false  , rewardReady =  false  , timerRunning = false;


    @Override
    public void onResume() {
        super.onResume();

        // Coming back while the countdown still runs means the ad was left too early.
        if(adClicked)
        { adClicked = false;
            if(timerRunning) {
                timerRunning = false ;
                rewardReady = false;
                countDownTimer.cancel();
                h2.a.a.a dialog = new h2.a.a.a(getContext());
                dialog.c_3 = "Click Failed";
                dialog.d_3 = "Please wait attlist 30 Second to Join Lucky Draw";
                dialog.e_3 = "Ok";
                dialog.s = false;
                dialog.w = h2.a.a.d.QUICK_SAND;
                dialog.a(R.drawable.ic_error, 20);
                dialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String s) {
                    }
                };
                dialog.a();
            }
        }
        else if(rewardReady)
        {

                timerRunning = false;
                rewardReady = false;
                showMessageDialog("Congratulations", "You have successfully clicked on advertisement. Now Click Below Button and Join The Contest", new Callable() {
                    @Override
                    public Object call() {
                        requestJoin();
                        return null;
                    }
                });


        }

    }

    public final void requestJoin() {
        new BackgroundWorker(getContext(), LuckyDrawFragment.this, getString(R.string.join_lucky_draw), true)
                .execute(session.getString(getString(R.string.user_id)));
    }

}
