/* Stand-in for com.squareup.picasso.RequestCreator (obfuscated w1.n.a.y): b = placeholder, a(int) = error, a(ImageView, Callback) = into. */
package w1.n.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class y {
    final String url;
    int placeholder, error;

    y(String url) { this.url = url; }

    public y b(int resId) {
        placeholder = resId;
        return this;
    }

    public y a(int resId) {
        error = resId;
        return this;
    }

    /* Shows the placeholder, then the image fetched off the main thread (or the error image). */
    public void a(ImageView target, Object callback) {
        if (placeholder != 0) target.setImageResource(placeholder);
        Handler main = new Handler(Looper.getMainLooper());
        Thread fetch = new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = c.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                // no image: fall through to the error image
            }
            Bitmap got = bitmap;
            main.post(() -> {
                if (got != null) target.setImageBitmap(got);
                else if (error != 0) target.setImageResource(error);
            });
        });
        fetch.setDaemon(true);
        fetch.start();
    }
}
