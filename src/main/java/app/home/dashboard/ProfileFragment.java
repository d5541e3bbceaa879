/*
 * Builds the user's profile screen: the name and picture come from stored preferences, alongside
 * two native ads. Cards lead to wallet, invite, terms, privacy, store rating, the Telegram link
 * and logout. All seven cards share the fragment as their click listener, and onClick picks the
 * action by the clicked view's id. Logout clears stored user data and restarts at the login screen
 * in a new task.
 */
package app.home.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.facebook.ads.NativeAdLayout;
import com.beldafen.app.LoginActivity;
import com.beldafen.app.PrivacyActivity;
import com.beldafen.app.R;
import com.beldafen.app.ReferActivity;
import com.beldafen.app.TermsActivity;
import com.beldafen.app.WalletActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.helper.NativeAdHelper;
import app.ads.PrefsStore;

public class ProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Created in onCreateView, before any card can be clicked; logout clears its user data.
     */
    public PrefsStore session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_profile, container, false);

        // Set Native Ad
        NativeAdLayout nativeAdContainer = view.findViewById(R.id.native_ad_container);
        NativeAdHelper.loadNativeAd(h(), nativeAdContainer);

        // Set Native Banner
        NativeAdLayout nativeBannerContainer = view.findViewById(R.id.native_banner_ad_container);
        NativeAdHelper.loadNativeBannerAd(h(), nativeBannerContainer);

        session = new PrefsStore(h());

        TextView userNameText = view.findViewById(R.id.user_name);
        CircleImageView userImage = view.findViewById(R.id.user_img);
        CardView goWallet = view.findViewById(R.id.go_wallet);
        CardView goInvite = view.findViewById(R.id.go_invite);
        CardView logout = view.findViewById(R.id.logout);
        CardView telegram = view.findViewById(R.id.telegram);
        CardView privacyPolicy = view.findViewById(R.id.privacy_policy);
        CardView rateUs = view.findViewById(R.id.rat_us);
        CardView tnc = view.findViewById(R.id.tnc);

        // With one listener for every card, adding a card needs both a setOnClickListener call
        // here and a matching case in onClick.
        goWallet.setOnClickListener(ProfileFragment.this);
        goInvite.setOnClickListener(ProfileFragment.this);
        logout.setOnClickListener(ProfileFragment.this);
        telegram.setOnClickListener(ProfileFragment.this);
        privacyPolicy.setOnClickListener(ProfileFragment.this);
        rateUs.setOnClickListener(ProfileFragment.this);
        tnc.setOnClickListener(ProfileFragment.this);

        userNameText.setText(session.getString(getString(R.string.user_name)));
        w1.n.a.y creator = w1.n.a.u_2.a()
                .a(session.getString(getString(R.string.user_img)));
        creator.b(R.drawable.ic_person);
        creator.a(userImage, null);

        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // A clicked view whose id has no case does nothing.
        switch (v.getId()) {
            // Each transition override follows its startActivity directly, because Android applies
            // it to the activity change just requested; forward screens use the slid_left pair.
            case R.id.go_invite:
                intent = new Intent(h(), ReferActivity.class);
                startActivity(intent);
                h().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
                break;

            case R.id.go_wallet:
                intent = new Intent(h(), WalletActivity.class);
                startActivity(intent);
                h().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
                break;

            // Stored user data is cleared before the login screen starts, so that screen finds no
            // saved user.
            case R.id.logout: {
                com.facebook.login.j.b().a();
                session.clearUserData();

                Toast.makeText(h(), "Logout Success", Toast.LENGTH_SHORT).show();

                // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                // pressing back on the login screen cannot return to the profile.
                intent = new Intent(h(), LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                h().overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);
                break;
            }

            case R.id.telegram: {
                // The link string from resources opens in whatever app handles ACTION_VIEW; if no
                // app can handle it, startActivity throws ActivityNotFoundException.
                Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.telegram_link)));
                startActivity(browseIntent);
                break;
            }

            case R.id.privacy_policy:
                intent = new Intent(h(), PrivacyActivity.class);
                startActivity(intent);
                h().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
                break;

            // The market scheme needs a store app to resolve it, and the package name points at
            // this app's own listing.
            case R.id.rat_us: {
                Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + h().getPackageName()));
                startActivity(browseIntent);
                break;
            }

            case R.id.tnc:
                intent = new Intent(h(), TermsActivity.class);
                startActivity(intent);
                h().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
                break;

            case R.id.back_btn:
                h().finish();
                h().overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);
                break;
        }
    }

}
