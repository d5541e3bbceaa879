/*
 * Shows a dice-roll screen that spins a textured 3D die with OpenGL ES and keeps the user's
 * remaining roll count in step with server replies. onCreate loads the ads and adds a
 * GLSurfaceView driven by DiceRenderer. It then sends a check_dice request through
 * BackgroundWorker, whose reply comes back in onWorkerResult and sets count_dice_roll and the
 * label. The roll button shows an interstitial first, or loads a fallback one behind a progress
 * dialog. The static speed field is shared with the renderer: each frame adds it to the rotation
 * angle, so 0.2 gives an idle turn and 20 a fast spin.
 */
package com.beldafen.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.GLUtils;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;

import h2.a.a.d;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.DiceModel;
import app.ads.DiceRollWinRunnable;
import app.ads.DiesRollAdListener;
import app.ads.DiesRollDismissListener;
import app.ads.DiesRollFallbackAdListener;
import app.ads.PrefsStore;
import app.ads.helper.NativeAdHelper;

public class DiesRollActivity extends AppCompatActivity implements BackgroundWorker.TaskCallback {
    public GLSurfaceView glSurfaceView;
    /**
     * Set to "join_contest" when the preloaded interstitial is shown from the roll button.
     */
    public String adAction = "";
    /**
     * Printed in the toast after a successful add_dice_reward reply as the number of coins added.
     */
    public Integer winCoins;
    public ImageView dice, back_button, how_to_play;
    public RelativeLayout dice_rl;
    public Button roll_btn;
    public TextView dice_roll_available;
    /**
     * Rolls left, as parsed from the server's "user_dice_roll" string; it stays 0 until the
     * check_dice reply arrives, so a roll before then takes the out-of-rolls branch of rollDice.
     */
    public int count_dice_roll = 0;
    /**
     * Degrees added to DiceRenderer.angle per drawn frame; static so the renderer can read it
     * without an activity reference, e.g. 100 frames turn the die 20 degrees at 0.2 but 2000
     * degrees at 20.
     */
    public static float speed = 0.2f;
    public int[] list = {
            R.drawable.s1, R.drawable.s2,
            R.drawable.s3, R.drawable.s4,
            R.drawable.s5, R.drawable.s6
    };
    public PrefsStore sharedPref;
    public InterstitialAd fb_int_ad;
    public InterstitialAd fallback_int_ad;
    /**
     * Shown while the fallback interstitial loads; it is built once in onCreate and reused.
     */
    public Dialog progressDialog;


    /**
     * Static and handed the activity, so it works from any holder of an activity reference; it
     * only starts a roll when count_dice_roll is above zero, otherwise it shows the out-of-rolls
     * message.
     */
    public static void rollDice(DiesRollActivity activity) {
        if (activity.count_dice_roll > 0) {
            // Disabling the button keeps a second roll from starting while this one runs.
            activity.roll_btn.setEnabled(false);
            // Switches the renderer to the fast spin and swaps the still image for the animated
            // view.
            speed = 20f;
            activity.dice.setVisibility(View.GONE);
            activity.glSurfaceView.setVisibility(View.VISIBLE);
            // A Handler built with no arguments uses the calling thread's looper, so this must run
            // on a thread that has one; DiceRollWinRunnable runs 5500 ms after the roll starts.
            new Handler().postDelayed(new DiceRollWinRunnable(activity), 5500);
        } else {
            h2.a.a.a dialog = new h2.a.a.a(activity);
            dialog.c_3 = "Dice Roll Finish";
            // The promised daily count is read from stored preferences, so the text shows whatever
            // string was saved under the daily_dice_roll key.
            dialog.d_3 = "Your Dice Roll is Over. Now come back tomorrow and get " + activity.sharedPref.getString(activity.getString(R.string.daily_dice_roll)) + " Dice Roll.";
            dialog.e_3 = "Ok";
            dialog.s = true;
            dialog.w = d.QUICK_SAND;
            dialog.a(R.drawable.dice_icon, 20);
            // Dismissing this message hands control to DiesRollDismissListener with the activity.
            dialog.t = new DiesRollDismissListener(activity);
            dialog.a();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_dies_roll);
        sharedPref = new PrefsStore(DiesRollActivity.this);

        progressDialog = new Dialog(DiesRollActivity.this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        TextView progressText = progressDialog.findViewById(R.id.progress_tv);
        progressText.setPadding(20, 20, 20, 20);
        progressText.setTextSize(15);
        Window window = progressDialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the custom progress layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so back presses cannot close it while the fallback ad loads.
        progressDialog.setCancelable(false);

        // Loading the interstitial now lets a later roll tap show it at once through isAdLoaded.
        fb_int_ad = new InterstitialAd(this, getString(R.string.fb_int_Ad));
        fb_int_ad.setAdListener(new DiesRollAdListener(DiesRollActivity.this));
        fb_int_ad.loadAd();

        NativeAdLayout bannerAdContainer = findViewById(R.id.native_banner_ad_container);
        NativeAdHelper.loadNativeBannerAd(this, bannerAdContainer);
        NativeAdLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        NativeAdHelper.loadNativeAd(this, nativeAdContainer);

        // The GL view is created in code and added over the dice_rl container further down.
        glSurfaceView = new GLSurfaceView(this);
        dice = findViewById(R.id.dice);
        dice_rl = findViewById(R.id.dice_rl);
        roll_btn = findViewById(R.id.roll_btn);
        back_button = findViewById(R.id.back_btn);
        dice_roll_available = findViewById(R.id.dice_roll_available);
        how_to_play = findViewById(R.id.how_to_play);

        // Drawing on top, with an 8-bit alpha channel and an RGBA_8888 surface, plus the
        // zero-alpha clear colour in onSurfaceCreated, lets the layout show through around the
        // die.
        glSurfaceView.setZOrderOnTop(true);
        // GLSurfaceView requires the config chooser to be set before setRenderer, which would
        // otherwise throw IllegalStateException.
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        glSurfaceView.setRenderer(new DiceRenderer(this));
        // Continuous rendering keeps onDrawFrame running, so the angle keeps advancing even when
        // no roll is in progress.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        dice_rl.addView(this.glSurfaceView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        back_button.setOnClickListener(v -> {
            DiesRollActivity.this.finish();
            DiesRollActivity.this.overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);
        });

        // With an ad already loaded it is shown right away; otherwise each tap creates and loads a
        // new fallback InterstitialAd, passing the same "join_contest" action to its listener.
        roll_btn.setOnClickListener(v -> {
            if (fb_int_ad.isAdLoaded()) {
                fb_int_ad.show();
                DiesRollActivity.this.adAction = "join_contest";
            } else {
                progressDialog.show();
                fallback_int_ad = new InterstitialAd(DiesRollActivity.this, getString(R.string.fb_int_Ad));
                fallback_int_ad.setAdListener(new DiesRollFallbackAdListener(DiesRollActivity.this, "join_contest"));
                fallback_int_ad.loadAd();

            }
        });

        // Shows the dice_tnc text; the anonymous h2.a.a.b has an empty a, so nothing happens on
        // dismiss.
        how_to_play.setOnClickListener(view -> {
            h2.a.a.a dialog = new h2.a.a.a(DiesRollActivity.this);
            dialog.c_3 = "How It Works";
            dialog.d_3 = getString(R.string.dice_tnc);
            dialog.e_3 = "Dismiss";
            dialog.s = true;
            dialog.w = d.QUICK_SAND;
            dialog.o = getResources().getColor(R.color.colorPrimary);
            dialog.a(R.drawable.question_mark, 20);
            dialog.t = new h2.a.a.b() {
                @Override
                public void a(String str) {

                }
            };
            dialog.a();
        });

        // The third argument is the method name that onWorkerResult matches later; the stored
        // user_id is the request argument.
        BackgroundWorker backgroundWorker = new BackgroundWorker(DiesRollActivity.this, this, getString(R.string.check_dice), true);
        backgroundWorker.execute(sharedPref.getString(getString(R.string.user_id)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // GLSurfaceView needs onPause and onResume forwarded so its render thread stops and
        // restarts with the activity.
        this.glSurfaceView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.glSurfaceView.onResume();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onWorkerResult(String result, String methodName) {
        if (methodName.equals(getString(R.string.add_dice_reward))) {
            JSONObject jsonObject;
            String message;
            try {
                jsonObject = new JSONObject(result);
                if (!jsonObject.getBoolean("error")) {
                    Toast.makeText(DiesRollActivity.this, winCoins + " Coins Added", Toast.LENGTH_SHORT).show();
                    MediaPlayer player = MediaPlayer.create(DiesRollActivity.this, R.raw.win_gold);
                    // Releasing on completion frees each player after its single playback.
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.start();
                    // Here message holds the new balance, which is then stored under the
                    // user_balance key.
                    message = jsonObject.getString(getString(R.string.user_balance));
                    String res_dice_roll = jsonObject.getString("user_dice_roll");

                    sharedPref.putString(getString(R.string.user_balance), message);
                    glSurfaceView.setVisibility(View.VISIBLE);
                    dice.setVisibility(View.GONE);
                    // Returning speed to 0.2 ends the fast spin that rollDice started.
                    speed = 0.2f;
                    // The label shows the server string as is, e.g. "3" becomes "3 Dice Roll", and
                    // the next line parses that same string to 3.
                    dice_roll_available.setText(res_dice_roll + " Dice Roll");
                    count_dice_roll = Integer.parseInt(res_dice_roll);
                } else {
                    message = jsonObject.getString("message");
                    h2.a.a.a dialog = new h2.a.a.a(DiesRollActivity.this);
                    dialog.c_3 = "Error";
                    dialog.d_3 = message;
                    dialog.e_3 = "Ok";
                    dialog.s = true;
                    dialog.w = d.QUICK_SAND;
                    dialog.a(R.drawable.ic_error, 20);
                    dialog.t = new h2.a.a.b() {
                        @Override
                        public void a(String str) {
                        }
                    };
                    dialog.a();
                }
            } catch (JSONException e) {
                h2.a.a.a dialog = new h2.a.a.a(DiesRollActivity.this);
                dialog.c_3 = "Error";
                dialog.d_3 = "Something Is Wrong Please Retry.";
                dialog.e_3 = "Ok";
                dialog.s = true;
                dialog.w = d.QUICK_SAND;
                dialog.a(R.drawable.ic_error, 20);
                dialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String str) {
                    }
                };
                dialog.a();
                e.printStackTrace();
            }
        }
        // Same success handling as the reward reply, without the toast, sound or balance update;
        // it sets the starting roll count.
        if (methodName.equals(getString(R.string.check_dice))) {
            JSONObject jsonObject;
            String message;
            try {
                jsonObject = new JSONObject(result);
                if (!jsonObject.getBoolean("error")) {
                    message = jsonObject.getString("user_dice_roll");
                    dice_roll_available.setText(message + " Dice Roll");
                    count_dice_roll = Integer.parseInt(message);
                    // Makes sure the animated die is shown at idle speed and the still image stays
                    // hidden.
                    glSurfaceView.setVisibility(View.VISIBLE);
                    dice.setVisibility(View.GONE);
                    speed = 0.2f;
                } else {
                    message = jsonObject.getString("message");
                    h2.a.a.a dialog = new h2.a.a.a(DiesRollActivity.this);
                    dialog.c_3 = "Error";
                    dialog.d_3 = message;
                    dialog.e_3 = "Ok";
                    dialog.s = true;
                    dialog.w = d.QUICK_SAND;
                    dialog.a(R.drawable.ic_error, 20);
                    dialog.t = new h2.a.a.b() {
                        @Override
                        public void a(String str) {
                        }
                    };
                    dialog.a();
                }
            } catch (JSONException e) {
                h2.a.a.a dialog = new h2.a.a.a(DiesRollActivity.this);
                dialog.c_3 = "Error";
                dialog.d_3 = "Something Is Wrong Please Retry.";
                dialog.e_3 = "Ok";
                dialog.s = true;
                dialog.w = d.QUICK_SAND;
                dialog.a(R.drawable.ic_error, 20);
                dialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String str) {
                    }
                };
                dialog.a();
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs on the GLSurfaceView render thread; the model's textures are built in onSurfaceCreated,
     * so they are created again whenever a new surface or GL context is made.
     */
    public static class DiceRenderer implements GLSurfaceView.Renderer {
        /**
         * Static rotation in degrees that only grows, shared by every renderer instance.
         */
        public static float angle;
        public DiceModel model;


        public DiceRenderer(Context context) {
            this.model = new DiceModel(context);
        }

        /**
         * Each frame resets the model view, moves the die 6 units away from the camera, rotates it
         * about the axis (32, 4, 16), draws it, and then advances the angle for the next frame.
         */
        public void onDrawFrame(GL10 gl10) {
            gl10.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
            gl10.glLoadIdentity();
            gl10.glTranslatef(0.0f, 0.0f, -6.0f);
            gl10.glRotatef(DiceRenderer.angle, 32.0f, 4.0f, 16.0f);
            this.model.draw(gl10);
            DiceRenderer.angle += DiesRollActivity.speed;
        }


        public void onSurfaceChanged(GL10 gl10, int width, int height) {
            // A zero height would divide by zero in the aspect ratio, so it is treated as 1.
            height = height == 0 ? 1 : height;
            // For example, a 1080 by 1920 surface gives an aspect of 0.5625.
            float aspect = (float) width / height;
            gl10.glViewport(0, 0, width, height);
            gl10.glMatrixMode(GL10.GL_PROJECTION);
            gl10.glLoadIdentity();
            // A 45-degree vertical field with near 0.1 and far 100 keeps the die at depth 6 inside
            // the visible range.
            GLU.gluPerspective(gl10, 45.0f, aspect, 0.1f, 100.0f);
            // Returning to the model-view matrix lets onDrawFrame's glLoadIdentity reset only the
            // model transform.
            gl10.glMatrixMode(GL10.GL_MODELVIEW);
            gl10.glLoadIdentity();
        }


        public void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
            // A zero alpha clear keeps every pixel around the die transparent on the on-top
            // surface.
            gl10.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            gl10.glClearDepthf(1.0f);
            gl10.glEnable(GL10.GL_DEPTH_TEST);
            // With LEQUAL depth testing, nearer faces hide farther ones, and equal depths still
            // draw.
            gl10.glDepthFunc(GL10.GL_LEQUAL);
            gl10.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
            gl10.glShadeModel(GL10.GL_SMOOTH);
            gl10.glDisable(GL10.GL_DITHER);
            DiceModel diceModel = this.model;
            // upload one texture per dice face bitmap
            gl10.glGenTextures(diceModel.textureCount, diceModel.textureIds, 0);
            // textureIds and bitmaps must each hold at least textureCount entries; each texture
            // uses nearest filtering when shrunk and linear filtering when enlarged.
            for (int i = 0; i < diceModel.textureCount; i++) {
                gl10.glBindTexture(GL10.GL_TEXTURE_2D, diceModel.textureIds[i]);
                gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
                gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
                GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, diceModel.bitmaps[i], 0);
            }
            // Texturing is switched on only after every face has been uploaded.
            gl10.glEnable(GL10.GL_TEXTURE_2D);
        }
    }
}
