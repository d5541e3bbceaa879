package app.core.util;

import android.content.Context;

import java.util.Random;

public class Helpers {
    public static final Random random = new Random();

    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }

    /** The one-button alert the screens show for a server answer (title, message, image, "Ok"). */
    public static void showAlert(Context context, String title, String message, int image) {
        h2.a.a.a dialog = new h2.a.a.a(context);
        dialog.c_3 = title;
        dialog.d_3 = message;
        dialog.e_3 = "Ok";
        dialog.s = true;
        dialog.w = h2.a.a.d.QUICK_SAND;
        dialog.a(image, 20);
        dialog.a();
    }
}
