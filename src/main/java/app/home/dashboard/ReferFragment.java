/*
 * Builds a referral screen whose copy and share actions all carry one link: the app's store
 * listing with the stored id appended as the referrer parameter. Two views copy the link to the
 * clipboard with a toast and a short vibration. Two buttons send it to one specific app by package
 * and show a toast if that app is missing, and one button opens the system share chooser.
 */
package app.home.dashboard;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.beldafen.app.R;

import app.ads.PrefsStore;

public class ReferFragment extends Fragment {

    public ImageView shareButton, shareFacebookButton, shareWhatsAppButton, copyButton;
    public TextView referCodeText;
    public PrefsStore sessionStore;

    /**
     * The id and link are read once, when the view is built. A change to the stored id reaches
     * these handlers only when the view is created again.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_refer, container, false);

        sessionStore = new PrefsStore(h());
        Vibrator vibrator = (Vibrator) h().getSystemService(Context.VIBRATOR_SERVICE);

        shareButton = root.findViewById(R.id.share);
        shareFacebookButton = root.findViewById(R.id.share_fb);
        shareWhatsAppButton = root.findViewById(R.id.share_wp);
        copyButton = root.findViewById(R.id.copy_btn);
        referCodeText = root.findViewById(R.id.refer_code);


        // The link is plain concatenation; for example, an id of 123 gives a link ending in
        // referrer=123. If getString returns null, Java concatenation inserts the text null.
        String referCode = sessionStore.getString(a(R.string.id));
        final String referLink = "https://play.google.com/store/apps/details?id=com.beldafen.app&referrer=" + referCode;

        referCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) h().getSystemService(Context.CLIPBOARD_SERVICE);
                // The whole link, not just the code, goes on the clipboard. The copy button below
                // builds the same clip.
                ClipData clip = ClipData.newPlainText("refer_code_daily_game_App", referLink);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(h(), "Copied", Toast.LENGTH_SHORT).show();
                // Vibrates for 200 milliseconds as tap feedback. The vibrator is captured from the
                // enclosing method.
                vibrator.vibrate(200);
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) h().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("refer_code_daily_game_App", referLink);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(h(), "Copied", Toast.LENGTH_SHORT).show();
                vibrator.vibrate(200);
            }
        });

        shareWhatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                // setPackage limits the send to that one app. If the app is not installed, the
                // ActivityNotFoundException raised from a(whatsappIntent) is caught and turned
                // into a toast.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                // invite_msg is joined to the link with no separator, so the resource text must
                // end with its own space or line break.
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, t().getString(R.string.invite_msg) + referLink);
                try {
                    a(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(h(), "Install Whatsapp", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareFacebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                facebookIntent.setType("text/plain");
                // Same pattern as the button above, with a different target package and toast
                // text.
                facebookIntent.setPackage("com.facebook.katana");
                facebookIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                facebookIntent.putExtra(Intent.EXTRA_TEXT, t().getString(R.string.invite_msg) + referLink);
                try {
                    a(facebookIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(h(), "Install Facebook", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // No package is set, so the chooser lists every app that accepts plain text and
                // the user picks one.
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Earnjoy");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, t().getString(R.string.invite_msg) + referLink);
                a(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        return root;
    }
}
