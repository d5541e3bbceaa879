package com.beldafen.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.facebook.AccessToken;

import app.ads.PrefsStore;
import backend.BackendServer;

/** Shared steps of the job tests: the backend stand-in, waiting for answers, finding views by text. */
public final class TestSupport {

    /** Starts the backend stand-in with no users and its day at today; sounds get a length so they play. */
    public static void startBackend() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        BackendServer.start();
        BackendServer.reset();
    }

    /** Runs the main looper until the condition holds; answers come from background threads. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the screen with its requests held, takes the steps, leaves the screen, then lets the answers arrive; gives how many there were. */
    public static int leaveBeforeAnswers(ActivityController<?> screen, Consumer<View> steps) {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        steps.accept(screen.setup().get().getWindow().getDecorView());
        screen.pause().stop().destroy();
        held.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        return held.size();
    }

    /** The first view under root whose text is the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The rows of a list: the list scrolls the one group that holds them. */
    public static ViewGroup rows(View list) {
        return (ViewGroup) ((ViewGroup) list).getChildAt(0);
    }

    /** The dialog shown last, or null. */
    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view with the given text in the dialog shown last (an ad's "Ad" or "Close", an alert's button). */
    public static void clickInDialog(String text) {
        Dialog dialog = latestDialog();
        TextView view = dialog == null ? null : findText(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the last dialog");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers the Facebook stand-in's account of that name with the backend and stores it in the session, as sign-in does. */
    public static JSONObject signIn(Context context, String name) throws Exception {
        String fbId = new AccessToken(name).i;
        JSONObject user = post("login", "user_id=" + fbId + "&user_name=" + URLEncoder.encode(name, "UTF-8")
                + "&user_img=&fcm_token=t&coins=50&recaptcha_token=r&device_id=d" + fbId + "&referral_code=");
        PrefsStore session = new PrefsStore(context);
        for (String key : new String[]{"id", "user_balance", "lucky_draw_reward", "lucky_number_reward",
                "daily_checkin_reward", "daily_spin", "daily_slot_blast", "daily_dice_roll", "daily_math_quiz"}) {
            session.putString(key, user.getString(key));
        }
        session.putString("user_id", fbId);
        session.putString("user_name", name);
        return user;
    }

    /** Sends an action straight to the backend stand-in, as another device would. */
    public static JSONObject post(String action, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8765/" + action).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(in.next());
        }
    }
}
