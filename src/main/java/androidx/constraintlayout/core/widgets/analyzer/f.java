package androidx.constraintlayout.core.widgets.analyzer;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * This app's own snackbar styling step, which the minifier moved into the constraintlayout
 * package: sets the message colour and returns the background tint that the caller applies.
 * The minifier left no trace of what the view and its int argument were used for, so they stay
 * unused.
 */
public final class f {

    public static ColorStateList c(View view, int unused, Snackbar snackbar, int textColor, int backgroundColor) {
        snackbar.setTextColor(textColor);
        return ColorStateList.valueOf(backgroundColor);
    }
}
