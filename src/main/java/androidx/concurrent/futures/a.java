package androidx.concurrent.futures;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * This app's own dialog helper, which the minifier moved into the concurrent-futures package:
 * gives a dialog window a plain colour background (0 = transparent, so the layout's own shape
 * shows).
 */
public final class a {

    public static void e(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
