/*
 * Each instance makes one form-encoded POST as an AsyncTask and must be executed once. The
 * constructor fixes the action name, the endpoint and an optional non-cancelable progress dialog.
 * onPreExecute shows that dialog. doInBackground pairs the values given to execute with
 * paramNames(action) and sends them. onPostExecute closes the dialog and passes the body back with
 * the action name, so one callback can serve several requests and tell them apart.
 */
package com.beldafen.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Window;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Posts an action and its positional values, form-encoded under the names that action takes, to
 * base_url + action, and hands (response body, action) to the callback on the main thread. A failed
 * request hands on "", which the callers' JSON parsing rejects.
 */
public class BackgroundWorker extends AsyncTask<String, Void, String> {

    /**
     * Each activity in these files compares methodName with its own action strings and ignores
     * replies to any other action.
     */
    public interface TaskCallback {
        void onWorkerResult(String result, String methodName);
    }

    private final TaskCallback callback;
    private final String methodName, url;
    private Dialog progressDialog;

    public BackgroundWorker(Context context, TaskCallback callback, String methodName, boolean showProgress) {
        this.callback = callback;
        this.methodName = methodName;
        // The endpoint is plain concatenation, so base_url must already end with whatever
        // separator the server expects before the action name.
        this.url = context.getString(R.string.base_url) + methodName;
        // The dialog is built only when showProgress is true; otherwise progressDialog stays null
        // and both onPreExecute and onPostExecute skip it.
        if (showProgress) {
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.custom_dialog_progress);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCancelable(false);
        }
    }

    // Names of an action's positional values; the other actions send user_id (and coins).
    private static String[] paramNames(String action) {
        // Names are positional: value i passed to execute is sent under name i. For example
        // join_lucky_number with ("42", "7") sends user_id=42&lucky_number=7. Any action not
        // listed here falls to user_id and coins, so a single value sends only user_id.
        switch (action) {
            case "login":
                return new String[]{"user_id", "user_name", "user_img", "fcm_token", "coins", "recaptcha_token", "device_id", "referral_code"};
            case "check_login":
                return new String[]{"access_token"};
            case "join_lucky_number":
                return new String[]{"user_id", "lucky_number"};
            case "redeem":
                return new String[]{"user_id", "type", "title", "amount", "payout_id"};
            case "get_news":
                return new String[]{"category"};
            default:
                return new String[]{"user_id", "coins"};
        }
    }

    @Override
    protected void onPreExecute() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    protected String doInBackground(String... values) {
        String[] names = paramNames(methodName);
        StringBuilder body = new StringBuilder();
        try {
            // Passing more values than the action has names throws ArrayIndexOutOfBoundsException,
            // which the catch below turns into an empty result. Fewer values simply leave the
            // later names out, and a null value is sent as an empty string.
            for (int i = 0; i < values.length; i++) {
                body.append(i == 0 ? "" : "&").append(names[i]).append('=')
                        .append(URLEncoder.encode(values[i] == null ? "" : values[i], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // The \A delimiter makes next() return the whole stream as one token. An empty body
            // has no token, hence the hasNext check. An HTTP error status makes getInputStream
            // throw, which ends in the catch.
            try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return in.hasNext() ? in.next() : "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // isShowing guards against dismissing a dialog that is already closed before the callback
        // runs.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        callback.onWorkerResult(result, methodName);
    }
}
