/*
 * Shows how many math quizzes the user has left and runs a timed arithmetic quiz in a dialog, with
 * the quiz count and balance coming from server tasks run through BackgroundWorker. onCreate asks
 * for the remaining count, and each reply arrives in onWorkerResult, which keys on the task name
 * and updates availableQuizCount and the label. Pressing start goes through an interstitial ad
 * first. showMathQuizDialog builds a random question with four choices and leaves the answer,
 * timeout and dismiss handling to separate listener classes. showWinningDialog sends the reward to
 * the server, and the reply updates the stored balance and the remaining count.
 */
package com.beldafen.app;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import h2.a.a.d;

import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import u.b.k.k;
import u.b.k.l;

import app.ads.helper.NativeAdHelper;
import app.game.core.DismissClickListener;
import app.game.core.InterstitialListener;
import app.game.core.JoinContestAdListener;
import app.game.core.OptionAClickListener;
import app.game.core.OptionBClickListener;
import app.game.core.OptionCClickListener;
import app.game.core.OptionDClickListener;
import app.ads.PrefsStore;
import app.game.core.QuizCountDownTimer;
import app.game.core.QuizOverListener;
import app.game.core.SubmitClickListener;

@SuppressWarnings("ALL")
public class MathQuizActivity extends l implements BackgroundWorker.TaskCallback {

    public PrefsStore preferenceHelper;
    public Button startQuizButton;
    public ImageView backButton;
    public TextView mathQuizAvailableText;
    /**
     * Starts at 0, so showMathQuizDialog shows the finish dialog until a check_math_quiz or reward
     * reply sets a positive count.
     */
    public int availableQuizCount = 0;

    /**
     * Set to "join_contest" only when the preloaded interstitial is actually shown on start.
     */
    public String pendingAction = "";
    public InterstitialAd interstitialAd,nextInterstitialAd ;
    public Dialog progressDialog;
    /**
     * onWorkerResult plays the win sound only when this equals "Right Answer", and shows it as a
     * toast after every successful reward reply.
     */
    public String lastAnswerResult = "";
    public ImageView howToPlayIcon;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_quiz);
        NativeAdHelper.loadNativeBannerAd(MathQuizActivity.this, findViewById(R.id.native_banner_ad_container));
        NativeAdHelper.loadNativeAd(MathQuizActivity.this, findViewById(R.id.native_ad_container));
        preferenceHelper= new PrefsStore(MathQuizActivity.this);
        // Progress dialog with no title and a transparent window that cannot be cancelled; it is
        // shown while the fallback interstitial loads after start is pressed.
        this.progressDialog = new Dialog(this);
        this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.progressDialog.setContentView(R.layout.custom_dialog_progress);
        final TextView progress_tv = this.progressDialog.findViewById(R.id.progress_tv);
        progress_tv.setPadding(20,20,20,20);
        progress_tv.setTextSize(15);
        if(this.progressDialog.getWindow() != null) {
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.progressDialog.setCancelable(false);
        // The first interstitial is loaded at creation so the start button can show it at once if
        // loading has finished.
        this.interstitialAd = new InterstitialAd(MathQuizActivity.this,getString(R.string.fb_int_Ad));
        InterstitialAdListener interstitialAdListener = new InterstitialListener(MathQuizActivity.this);
        this.interstitialAd.setAdListener(interstitialAdListener);
        this.interstitialAd.loadAd();
        this.startQuizButton = findViewById(R.id.start_quiz_btn);
        this.backButton = findViewById(R.id.back_btn);
        this.mathQuizAvailableText = findViewById(R.id.math_quiz_available);
        this.howToPlayIcon = findViewById(R.id.how_to_play);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MathQuizActivity.this.finish();
                MathQuizActivity.this.overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);

            }
        });
        this.startQuizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the preloaded ad is ready it is shown, and the contest is marked pending.
                // Otherwise a fresh ad is loaded, and its JoinContestAdListener receives the same
                // "join_contest" action.
                if(interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    pendingAction = "join_contest";
                } else {
                    progressDialog.show();
                    nextInterstitialAd = new InterstitialAd(MathQuizActivity.this,getString(R.string.fb_int_Ad));
                    final JoinContestAdListener joinContestAdListener = new JoinContestAdListener(MathQuizActivity.this, "join_contest");
                    nextInterstitialAd.setAdListener(joinContestAdListener);
                    nextInterstitialAd.loadAd();
                }

            }
        });
       this.howToPlayIcon.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               h2.a.a.a infoDialog = new h2.a.a.a(MathQuizActivity.this);
               infoDialog.c_3 = "How It Works";
               infoDialog.d_3 = getString(R.string.math_quiz_tnc);
               infoDialog.e_3 = "Dismiss";
               infoDialog.s = true;
               infoDialog.w = d.QUICK_SAND;
               infoDialog.o = getResources().getColor(R.color.colorPrimary);
               infoDialog.a(R.drawable.question_mark, 20);
               infoDialog.t = new h2.a.a.b() {
                   @Override
                   public void a(final String dialogInterface) {

                   }};
               infoDialog.a();
           }
       });

        // Fetches the remaining quiz count for the stored user id; the reply comes back under
        // check_math_quiz and sets availableQuizCount.
        BackgroundWorker backgroundWorker = new BackgroundWorker(MathQuizActivity.this, MathQuizActivity.this, getString(R.string.check_math_quiz), true);
        String userId = this.preferenceHelper.getString(getString(R.string.user_id));
        backgroundWorker.execute(userId);
    }

    @Override
    public void onWorkerResult(String result, String taskName){
        if(taskName.equals(getString(R.string.add_math_quiz_reward))){
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Only this success path of the reward task changes the balance. The sound and the
                // "10 Coins Added" toast depend on lastAnswerResult, not on the reply.
                if(!jsonObject.getBoolean("error")) {
                    if(lastAnswerResult.equals("Right Answer")) {
                        Toast.makeText(MathQuizActivity.this, "10 Coins Added", Toast.LENGTH_SHORT).show();

                        MediaPlayer mp = MediaPlayer.create(MathQuizActivity.this, R.raw.win_gold);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                    }
                    // The balance key name comes from a string resource, and the same key is used
                    // to store it in preferences.
                    String userBalance = jsonObject.getString(getString(R.string.user_balance));
                    preferenceHelper.putString(getString(R.string.user_balance),userBalance);
                    String userMathQuiz = jsonObject.getString("user_math_quiz");
                    mathQuizAvailableText.setText(userMathQuiz+" Quiz Available");
                    // user_math_quiz must be an integer string. A NumberFormatException from
                    // parseInt is not caught by the JSONException handler.
                    availableQuizCount = Integer.parseInt(userMathQuiz);
                    Toast.makeText(MathQuizActivity.this, lastAnswerResult, Toast.LENGTH_SHORT).show();
                }else{
                    String errorText = jsonObject.getString("message");
                    h2.a.a.a errorDialog = new h2.a.a.a(MathQuizActivity.this);
                    errorDialog.c_3 = "Error";
                    errorDialog.d_3 = errorText;
                    errorDialog.e_3 = "Ok";
                    errorDialog.s = true;
                    errorDialog.w = d.QUICK_SAND;
                    errorDialog.a(R.drawable.ic_error, 20);
                    errorDialog.t = new h2.a.a.b() {
                        @Override
                        public void a(final String dialogInterface) {

                        }};
                    errorDialog.a();
                }
            } catch (JSONException e) {
                h2.a.a.a errorDialog = new h2.a.a.a(MathQuizActivity.this);
                errorDialog.c_3 = "Error";
                errorDialog.d_3 = "Something Is Wrong Please Retry.";
                errorDialog.e_3 = "Ok";
                errorDialog.s = true;
                errorDialog.w = d.QUICK_SAND;
                errorDialog.a(R.drawable.ic_error, 20);
                errorDialog.t = new h2.a.a.b() {
                    @Override
                    public void a(final String dialogInterface) {

                    }};
                errorDialog.a();
                e.printStackTrace();
            }
        }

        // Separate if rather than else-if, but the two branches only both run if the two resource
        // strings are equal.
        if(taskName.equals(getString(R.string.check_math_quiz))){
            try {
                JSONObject jsonObject = new JSONObject(result);
                if(!jsonObject.getBoolean("error")) {
                    String userMathQuiz = jsonObject.getString("user_math_quiz");
                    mathQuizAvailableText.setText(userMathQuiz+" Quiz Available");
                    availableQuizCount = Integer.parseInt(userMathQuiz);
                }else{
                    String errorText = jsonObject.getString("message");
                    h2.a.a.a errorDialog = new h2.a.a.a(MathQuizActivity.this);
                    errorDialog.c_3 = "Error";
                    errorDialog.d_3 = errorText;
                    errorDialog.e_3 = "Ok";
                    errorDialog.s = true;
                    errorDialog.w = d.QUICK_SAND;
                    errorDialog.a(R.drawable.ic_error, 20);
                    errorDialog.t = new h2.a.a.b() {
                        @Override
                        public void a(final String dialogInterface) {

                        }};
                    errorDialog.a();
                }
            } catch (JSONException e) {
                h2.a.a.a errorDialog = new h2.a.a.a(MathQuizActivity.this);
                errorDialog.c_3 = "Error";
                errorDialog.d_3 = "Something Is Wrong Please Retry.";
                errorDialog.e_3 = "Ok";
                errorDialog.s = true;
                errorDialog.w = d.QUICK_SAND;
                errorDialog.a(R.drawable.ic_error, 20);
                errorDialog.t = new h2.a.a.b() {
                    @Override
                    public void a(final String dialogInterface) {

                    }};
                errorDialog.a();
                e.printStackTrace();
            }
        }

    }

    /**
     * Static entry point that takes the activity explicitly. With quizzes left it opens the quiz
     * dialog; otherwise it shows a finish dialog.
     */
    public static void showMathQuizDialog(MathQuizActivity activity){
        if(activity.availableQuizCount > 0){
            // Start stays disabled while a quiz is open; showWinningDialog enables it again.
            activity.startQuizButton.setEnabled(false);
            k.a builder = new k.a(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogview = inflater.inflate(R.layout.alert_math_quiz,null);
            final Button dismiss = dialogview.findViewById(R.id.dismiss);
            final Button submit = dialogview.findViewById(R.id.submit);
            final TextView timer_text = dialogview.findViewById(R.id.timer_text);
            final TextView question = dialogview.findViewById(R.id.question);
            // The question view's tag starts empty and is passed to every option, dismiss and
            // submit listener and to the timer.
            question.setTag("");
            final TextView option_a = dialogview.findViewById(R.id.a);
            final TextView option_b = dialogview.findViewById(R.id.b);
            final TextView option_c = dialogview.findViewById(R.id.c);
            final TextView option_d = dialogview.findViewById(R.id.d);

            // custom content view for the dialog builder
            AlertController.b params = builder.a;
            params.z = dialogview;
            params.y = 0;
            params.E = false;
            params.r = false;
            final k dialog = builder.a();
            // Single-element array, so the timer can change the seconds count through the
            // reference it receives.
            final int[] secondsLeft = {9};

            MediaPlayer mp = MediaPlayer.create(activity, R.raw.tik_tik);

            // 9000 ms total with 1000 ms ticks, which matches the 9 in secondsLeft. The tick sound
            // player and the dialog go to the timer as well.
            final QuizCountDownTimer mCountDownTimer = new QuizCountDownTimer(activity, 9000, 1000, secondsLeft, timer_text, mp, dialog,question);


            dismiss.setOnClickListener(new DismissClickListener(activity, dialog, question, mCountDownTimer));
            submit.setOnClickListener(new SubmitClickListener(activity, dialog,question, mCountDownTimer));

            // Each term is 0 to 4, so the result ranges from (0+0)*(0+0)=0 to (4+4)*(4+4)=64.
            // correctOption is 0 to 3 and picks which slot holds the right answer.
            Random r = new Random();
            int ques1 = r.nextInt(5);
            int ques2 = r.nextInt(5);
            int ques3 = r.nextInt(5);
            int ques4 = r.nextInt(5);
            int correctOption = r.nextInt(4);

            // Example: terms 2,3,1,4 give (2+3)*(1+4)=25. The choices are then 25, 28, 34 and 35.
            // The offsets +3, +9 and +10 are never zero, so no wrong choice can equal the answer.
            int result = (ques1 + ques2) * (ques3 + ques4);
            // The correct choice gets tag "10" and every other choice gets "". The tag, not the
            // text, marks the right answer for the option listeners.
            if(correctOption == 0){
                option_a.setText("(A) "+(result));
                option_b.setText("(B) "+(result+3));
                option_c.setText("(C) "+(result+9));
                option_d.setText("(D) "+(result+10));
                option_a.setTag("10");
                option_b.setTag("");
                option_c.setTag("");
                option_d.setTag("");
            }else if(correctOption == 1){
                option_a.setText("(A) "+(result+3));
                option_b.setText("(B) "+(result));
                option_c.setText("(C) "+(result+9));
                option_d.setText("(D) "+(result+10));
                option_a.setTag("");
                option_b.setTag("10");
                option_c.setTag("");
                option_d.setTag("");
            }else if(correctOption == 2){
                option_a.setText("(A) "+(result+9));
                option_b.setText("(B) "+(result+3));
                option_c.setText("(C) "+(result));
                option_d.setText("(D) "+(result+10));
                option_a.setTag("");
                option_b.setTag("");
                option_c.setTag("10");
                option_d.setTag("");
            }else{
                option_a.setText("(A) "+(result+10));
                option_b.setText("(B) "+(result+3));
                option_c.setText("(C) "+(result+9));
                option_d.setText("(D) "+(result));
                option_a.setTag("");
                option_b.setTag("");
                option_c.setTag("");
                option_d.setTag("10");
            }



            // Each option listener gets its own view first, then the other three in fixed order.
            option_a.setOnClickListener(new OptionAClickListener(activity, question, option_a, option_b, option_c, option_d));
            option_b.setOnClickListener(new OptionBClickListener(activity, question, option_b, option_a, option_c, option_d));
            option_c.setOnClickListener(new OptionCClickListener(activity, question, option_c, option_a, option_b, option_d));
            option_d.setOnClickListener(new OptionDClickListener(activity, question, option_d, option_a, option_b, option_c));



            // Example text for terms 2,3,1,4: "(2+3)X(1+4) = ?".
            question.setText("("+ques1+"+"+ques2+")X("+ques3+"+"+ques4+") = ?");
            dialog.show();
            // The countdown starts only after the dialog is shown.
            mCountDownTimer.start();

        }else{
            h2.a.a.a finishDialog = new h2.a.a.a(activity);
            finishDialog.c_3 = "Math Quiz Finish";
            // The daily quiz allowance is read from preferences under the daily_math_quiz key;
            // QuizOverListener handles the dialog's button.
            finishDialog.d_3 = "Your Math Quiz is Over. Now come back tomorrow and get "+activity.
                    preferenceHelper.getString(activity.getString(R.string.daily_math_quiz))+" Math Quiz.";
            finishDialog.e_3 = "Ok";
            finishDialog.s = true;
            finishDialog.w = d.QUICK_SAND;
            finishDialog.a(R.drawable.math_quiz_icon, 20);
            finishDialog.t = new QuizOverListener(activity);
            finishDialog.a();
        }
    }

    /**
     * Shows the reward amount in a dialog. Add to Wallet dismisses it and sends the
     * add_math_quiz_reward task with the user id and the same amount string, and onWorkerResult
     * handles the reply.
     */
    public final void showWinningDialog(final String rewardAmountString) {
        k.a builder = new k.a(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogview = inflater.inflate(R.layout.alert_winning_money,null);
        final TextView balance = dialogview.findViewById(R.id.balance);
        final TextView message = dialogview.findViewById(R.id.message);
        final Button addToWalletButton = dialogview.findViewById(R.id.add_to_wallet);

        balance.setText(rewardAmountString);
        message.setText("Congratulations you have won the money by Math Quiz. Click below button to add money in your Wallet.");
        // custom content view for the dialog builder
        AlertController.b params = builder.a;
        params.z = dialogview;
        params.y = 0;
        params.E = false;
        params.r = false;
        k dialog = builder.a();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //Handle button click
        addToWalletButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BackgroundWorker backgroundWorker = new BackgroundWorker(MathQuizActivity.this, MathQuizActivity.this, getString(R.string.add_math_quiz_reward), true);
                String userId = preferenceHelper.getString(getString(R.string.user_id));
                backgroundWorker.execute(userId,rewardAmountString);

            }
        });

        dialog.show();
        // Start is re-enabled as soon as this dialog is shown, before the reward reply arrives.
        startQuizButton.setEnabled(true);

    }

}
