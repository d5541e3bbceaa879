/*
 * Runs the sign-in screen. The login button works only when the terms box is checked and a device
 * id exists. It first gets a reCAPTCHA token, then starts a login request with the public_profile
 * permission. A successful login sends its access token to BackgroundWorker under the check_login
 * action. onWorkerResult then either copies the returned account into PrefsStore, or, when no
 * account exists, reads the profile from the Graph API and sends a login request that registers
 * it. The FCM token, reCAPTCHA token, device id and install referrer are collected into fields
 * first and read later by those requests, so a value not yet arrived is sent as it stands.
 */
package com.beldafen.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.GraphRequest;
import com.facebook.login.j;
import com.facebook.login.m;
import com.google.android.gms.safetynet.zzf;
import com.google.firebase.messaging.FirebaseMessaging;

import h2.a.a.d;

import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u.b.k.l;

import w1.g.e;
import w1.g.g;
import w1.g.r;
import app.ads.PrefsStore;
import w1.i.a.e.e.k.k;
import w1.i.a.e.e.n.p;
import w1.i.a.e.n.c;
import w1.i.a.e.n.d0;
import w1.i.a.e.n.h;

public class LoginActivity extends l implements BackgroundWorker.TaskCallback{

    /**
     * Created in onCreate as com.facebook.internal.d. onActivityResult casts it back to that
     * class, so assigning any other implementation would break result dispatch.
     */
    public e callbackManager;
    public Button fbLoginButton;
    public PrefsStore session;
    public TextView privacyText, termsText;
    public CheckBox termsCheckBox;
    /**
     * Set by the login success callback and read by the check_login branch when the account has to
     * be registered. It stays null until a login succeeds, and in that case the branch only shows
     * "Please Retry".
     */
    public m loginResult;
    /**
     * Stays empty until the messaging token task succeeds. The registration request sends whatever
     * value it holds at that moment.
     */
    public String fcmToken = "";
    /**
     * Read once in onCreate. A null or empty value stops the login button with "Device Not
     * Supported".
     */
    public String androidId;
    public w1.b.a.a.a installReferrerClient;
    /**
     * Filled from the native method while the instance fields are initialised. This works because
     * the static block has already loaded native-lib when the class was initialised.
     */
    public String recaptchaKey = getRecapchaKey();
    /**
     * Written by the reCAPTCHA success listener and sent with the registration request. It becomes
     * null when the response carries no token result.
     */
    public String recaptchaToken = "";
    @Override
    public void onWorkerResult(String result, String action) {
        if(action.equals(getString(R.string.login))){
            try {

                // Malformed JSON or a missing key jumps to the catch block, which shows a generic
                // error and clears the stored user data.
                JSONObject data = new JSONObject(result);

                // A false error flag means the account now exists. Only the server id, balance and
                // reward settings are stored here, because user id, name and image were written
                // through another PrefsStore instance before this request was sent.
                if (!data.getBoolean("error")) {
                    session.putString(getString(R.string.id), data.getString(getString(R.string.id)));
                    session.putString(getString(R.string.user_balance), data.getString(getString(R.string.user_balance)));
                    session.putString(getString(R.string.lucky_draw_reward), data.getString(getString(R.string.lucky_draw_reward)));
                    session.putString(getString(R.string.lucky_number_reward), data.getString(getString(R.string.lucky_number_reward)));
                    session.putString(getString(R.string.daily_checkin_reward), data.getString(getString(R.string.daily_checkin_reward)));
                    session.putString(getString(R.string.daily_spin), data.getString(getString(R.string.daily_spin)));
                    session.putString(getString(R.string.daily_slot_blast), data.getString(getString(R.string.daily_slot_blast)));
                    session.putString(getString(R.string.daily_dice_roll), data.getString(getString(R.string.daily_dice_roll)));
                    session.putString(getString(R.string.daily_math_quiz), data.getString(getString(R.string.daily_math_quiz)));

                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // Clearing the task means Back from MainActivity cannot return to this login
                    // screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
                } else {

                    // The server's message is shown as is, and the stored user data is cleared
                    // afterwards, so a refused login leaves no partial session behind.
                    String text = data.getString("message");
                    h2.a.a.a dialog = new h2.a.a.a(LoginActivity.this);
                    dialog.c_3 = "Error";
                    dialog.d_3 = text;
                    dialog.e_3 = "Ok";
                    dialog.s = true;
                    dialog.w = d.QUICK_SAND;
                    dialog.a(R.drawable.ic_error, 20);
                    dialog.t = new h2.a.a.b() {
                        @Override
                        public void a(String s) {

                        }
                    };
                    dialog.a();

                    session.clearUserData();
                }
            } catch (JSONException e) {
                h2.a.a.a dialog = new h2.a.a.a(LoginActivity.this);
                dialog.c_3 = "Error";
                dialog.d_3 = "Something Is Wrong Please Retry.";
                dialog.e_3 = "Ok";
                dialog.s = true;
                dialog.w = d.QUICK_SAND;
                dialog.a(R.drawable.ic_error, 20);
                dialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String s) {

                    }
                };
                dialog.a();

                session.clearUserData();
                e.printStackTrace();
            }
        }
        // check_login carries the access token. The data array in the reply decides between an
        // existing and a new account.
        if(action.equals(getString(R.string.check_login))){
            try {

                JSONObject data = new JSONObject(result);
                if (!data.getBoolean("error")) {

                    JSONArray array = data.getJSONArray("data");

                    // An empty array means the server knows no account for this token, so a
                    // profile lookup and a registering login request follow.
                    if (array.length() == 0) {

                        if(loginResult != null) {

                            GraphRequest request = GraphRequest.a(
                                    loginResult.a,
                                    new GraphRequest.g() {
                                        @Override
                                        public void a(JSONObject object, r response) {

                                            try {

                                                // The names come from response.b, not from the
                                                // object parameter. If either field is missing, the
                                                // catch block shows "Please Retry" and no login
                                                // request is sent.
                                                String first_name = response.b.getString("first_name");
                                                String last_name = response.b.getString("last_name");
                                                final String fb_id = loginResult.a.i;
                                                final String name = first_name + " " + last_name;
                                                // The picture address is built only from the user
                                                // id, so no second Graph call is needed.
                                                final String img_url = "https://graph.facebook.com/" + fb_id +"/picture?type=large";

                                                PrefsStore session_login = new PrefsStore(LoginActivity.this);
                                                session_login.putString(getString(R.string.user_id), fb_id);
                                                session_login.putString(getString(R.string.user_name), name);
                                                session_login.putString(getString(R.string.user_img), img_url);
                                                // New accounts start with the signup_coin resource
                                                // as balance, and with "0" for refer and
                                                // daily_checkin.
                                                session_login.putString(getString(R.string.user_balance), getString(R.string.signup_coin));
                                                session_login.putString(getString(R.string.refer), "0");
                                                session_login.putString(getString(R.string.daily_checkin), "0");
                                                session_login.putString(getString(R.string.user_noti_key), fcmToken);

                                                BackgroundWorker bw = new BackgroundWorker(LoginActivity.this, LoginActivity.this, getString(R.string.login), true);
                                                // The arguments are positional: id, name, image, FCM
                                                // token, signup coin, reCAPTCHA token, device id,
                                                // referral code. The worker must read them in
                                                // exactly this order.
                                                bw.execute(
                                                        fb_id,
                                                        name,
                                                        img_url,
                                                        fcmToken,
                                                        getString(R.string.signup_coin),
                                                        recaptchaToken,
                                                        androidId,
                                                        session_login.getString(getString(R.string.referral_code))
                                                );
                                                // The referral code has already been copied into the
                                                // arguments, so removing it right after execute does
                                                // not affect this request. It also stops a later
                                                // registration from sending the same code again.
                                                session_login.removeValue(getString(R.string.referral_code));

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                Toast.makeText(LoginActivity.this, "Please Retry", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                            Bundle parameters = new Bundle();
                            // Asks the Graph request for the named profile fields, including the
                            // first and last name read in the callback.
                            parameters.putString("fields", "id,email,first_name,last_name,gender");
                            request.h = parameters;
                            request.c();

                        }else{
                            Toast.makeText(LoginActivity.this, "Please Retry", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // Only the first account is used. User fields come from that element, but
                        // the reward settings come from the top-level object, for example
                        // {"error":false,"data":[{...}],"daily_spin":...}.
                        JSONObject json_data = array.getJSONObject(0);

                        session.putString(getString(R.string.id), json_data.getString(getString(R.string.id)));
                        session.putString(getString(R.string.user_id), json_data.getString(getString(R.string.user_id)));
                        session.putString(getString(R.string.user_name), json_data.getString(getString(R.string.user_name)));
                        session.putString(getString(R.string.user_img), json_data.getString(getString(R.string.user_img)));
                        session.putString(getString(R.string.refer), json_data.getString(getString(R.string.refer)));
                        session.putString(getString(R.string.daily_checkin), json_data.getString(getString(R.string.daily_checkin)));
                        session.putString(getString(R.string.user_balance), json_data.getString(getString(R.string.user_balance)));
                        session.putString(getString(R.string.lucky_draw_reward), data.getString(getString(R.string.lucky_draw_reward)));
                        session.putString(getString(R.string.lucky_number_reward), data.getString(getString(R.string.lucky_number_reward)));
                        session.putString(getString(R.string.daily_checkin_reward), data.getString(getString(R.string.daily_checkin_reward)));
                        session.putString(getString(R.string.daily_spin), data.getString(getString(R.string.daily_spin)));
                        session.putString(getString(R.string.daily_slot_blast), data.getString(getString(R.string.daily_slot_blast)));
                        session.putString(getString(R.string.daily_dice_roll), data.getString(getString(R.string.daily_dice_roll)));
                        session.putString(getString(R.string.daily_math_quiz), data.getString(getString(R.string.daily_math_quiz)));

                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
                    }
                } else {
                    // Same handling as in the login branch: the server message is shown and the
                    // stored user data is cleared.
                    String text = data.getString("message");
                    h2.a.a.a dialog = new h2.a.a.a(LoginActivity.this);
                    dialog.c_3 = "Error";
                    dialog.d_3 = text;
                    dialog.e_3 = "Ok";
                    dialog.s = true;
                    dialog.w = d.QUICK_SAND;
                    dialog.a(R.drawable.ic_error, 20);
                    dialog.t = new h2.a.a.b() {
                        @Override
                        public void a(String s) {

                        }
                    };
                    dialog.a();
                    session.clearUserData();
                }
            } catch (JSONException e) {
                h2.a.a.a dialog = new h2.a.a.a(LoginActivity.this);
                dialog.c_3 = "Error";
                dialog.d_3 = "Something Is Wrong Please Retry.";
                dialog.e_3 = "Ok";
                dialog.s = true;
                dialog.w = d.QUICK_SAND;
                dialog.a(R.drawable.ic_error, 20);
                dialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String s) {

                    }
                };
                dialog.a();
                session.clearUserData();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch to the callback registered for this request code, or to the static one
        com.facebook.internal.d.a registeredCallback = ((com.facebook.internal.d) callbackManager).a.get(requestCode);
        if (registeredCallback != null) {
            registeredCallback.a(resultCode, data);
        } else {
            com.facebook.internal.d.a staticCallback = com.facebook.internal.d.a(requestCode);
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        j.b().a();
        // Can be null or empty on some devices, which is why the login button checks it before
        // doing anything else.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        fbLoginButton = findViewById(R.id.fb_login);
        privacyText = findViewById(R.id.pp_text);
        termsText = findViewById(R.id.tnc_text);
        termsCheckBox = findViewById(R.id.tnc_checkbox);

        // ORing UNDERLINE_TEXT_FLAG into the existing flags keeps the other paint flags and only
        // adds the underline.
        privacyText.setPaintFlags(privacyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsText.setPaintFlags(termsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, PrivacyActivity.class));
            }
        });

        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, TermsActivity.class));
            }
        });

        w1.g.l.b(this);

        // Must exist before the registration below, which binds the login callback to this
        // manager.
        callbackManager = new com.facebook.internal.d();

        session = new PrefsStore(this);

        fbLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The terms check comes first, so a missing device id is reported only once the
                // terms are accepted.
                if(!termsCheckBox.isChecked()){
                    Toast.makeText(LoginActivity.this, "Accept Terms and Condition", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(androidId == null || androidId.equals("")){
                    Toast.makeText(LoginActivity.this, "Device Not Supported", Toast.LENGTH_SHORT).show();
                }else {
                    // Requests a reCAPTCHA verification with the key loaded from native code.
                    // Login starts only inside the success listener, so it never runs without a
                    // reCAPTCHA response.
                    w1.i.a.e.e.k.d safetyNetClient = w1.i.a.e.j.a.a(LoginActivity.this);
                    w1.i.a.e.j.b safetyNetApi = w1.i.a.e.j.a.d;
                    w1.i.a.e.e.k.e apiClient = safetyNetClient.g_3;
                    h task = p.a(((w1.i.a.e.h.j.j) safetyNetApi).a(apiClient, recaptchaKey), new w1.i.a.e.j.b.a());

                    task.a(new w1.i.a.e.n.e() {
                        @Override
                        public void a(Object o) {
                            k response = (w1.i.a.e.j.b.a) o;
                            // Token of the reCAPTCHA result, null when there is none
                            zzf tokenResult = ((w1.i.a.e.h.j.j.b) response.a).b;
                            recaptchaToken = tokenResult == null ? null : tokenResult.a;

                            // Called only after recaptchaToken is set, so the later registration
                            // request sees the current token.
                            j.b().a(LoginActivity.this, Arrays.asList("public_profile"));
                        }
                    });

                    ((d0) task).a(w1.i.a.e.n.j.a, new w1.i.a.e.n.d() {
                        @Override
                        public void a(Exception e) {
                            e.printStackTrace();
                            Log.d("appdebug", Objects.requireNonNull(e.getMessage()));
                            // After a failure no login is started, and the user has to press the
                            // button again.
                            Toast.makeText(LoginActivity.this, "Login Failed Recapcha", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        //Registering The Callback
        j.b().a(callbackManager, new g<m>() {
            @Override
            public void a(m loginResult1) {
                // Kept in the field because the check_login reply arrives later and the
                // registration path needs the user id from this result.
                loginResult = loginResult1;
                final String token = loginResult.a.h;

                // The access token is the only argument. onWorkerResult receives the reply under
                // the check_login action.
                BackgroundWorker bw = new BackgroundWorker(LoginActivity.this, LoginActivity.this, getString(R.string.check_login), true);
                bw.execute(
                        token
                );
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void a(com.facebook.i exception) {

            }
        });

        FirebaseMessaging.c().a("update");
        FirebaseMessaging.c().a().a(new c<String>() {
            @Override
            public void a(h<String> task) {
                // Only a successful task updates fcmToken. Otherwise it keeps its empty initial
                // value.
                if (task.d()) {
                    fcmToken = task.b();
                }
            }
        });

        installReferrerClient = new w1.b.a.a.b(this);
        installReferrerClient.a(new w1.b.a.a.c() {
            @Override
            public void a(int responseCode) {
                switch (responseCode) {
                    // OK
                    case 0:
                        try {
                            // The referrer string is stored under referral_code. The registration
                            // request reads it later and then removes it.
                            final String referrer = installReferrerClient.a().a.getString("install_referrer");
                            // Close the connection to the referrer service
                            w1.b.a.a.b client = (w1.b.a.a.b) installReferrerClient;
                            client.a_4 = 3;
                            if (client.d != null) {
                                w1.a.a.l.b("InstallReferrerClient", "Unbinding from service.");
                                client.b.unbindService(client.d);
                                client.d = null;
                            }
                            client.c = null;
                            Log.d("appdebug", referrer);

                            // This runs asynchronously, so a registration that happens before the
                            // callback sends no referral code.
                            session.putString(getString(R.string.referral_code), referrer);

                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Feature not supported
                    case 2:
                        Log.d("appdebug", "API not available on the current Play Store app");
                        break;
                    // Service unavailable
                    case 1:
                        Log.d("appdebug", "Connection couldn't be established.");
                        break;
                }
            }

            @Override
            public void a() {
                // Only logs the disconnection. No reconnection is attempted, so the referrer is
                // read at most once per onCreate.
                Log.d("appdebug", "Try to restart the connection on the next request to Google Play by calling the startConnection() method.");
            }
        });
    }

    /**
     * Backed by native-lib. The static block below loads that library when the class is
     * initialised, before the recaptchaKey field initialiser calls this method.
     */
    public native String getRecapchaKey();
    static {
        System.loadLibrary("native-lib");
    }
}
