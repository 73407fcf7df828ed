package com.jalmenex.puzzlegame.brainmaster.util;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Dialog helper: gives a dialog window a plain colour background (0 = transparent, so the
 * layout's own shape shows).
 */
public final class DialogWindows {

    public static void setBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
