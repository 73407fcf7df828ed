/*
 * Maps small integer codes to display-type labels and indexes, builds a scale animation for a
 * view, and does small arithmetic and string joins. Each method stands alone except toValidIndex,
 * which rejects code 6 and then delegates to displayTypeIndex.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AdDisplayUtils {

    /**
     * Codes 1 to 3 give upper-case labels. Any other code returns the four-letter text "null", not
     * a null reference.
     */
    public static String displayTypeConstant(int dataType) {
        switch (dataType) {
            case 1:
                return "HTML_DISPLAY";
            case 2:
                return "NATIVE_DISPLAY";
            case 3:
                return "VIDEO";
            default:
                return "null";
        }
    }

    /**
     * Code 6 is refused here because displayTypeIndex would map it to -1. Codes 1 to 5 give 0 to 4
     * (for example, 4 gives 3), and any other code ends in a NullPointerException from
     * displayTypeIndex.
     */
    public static final int toValidIndex(int value) {
        if (value == 6) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return displayTypeIndex(value);
        }
    }

    /**
     * The animator is returned so callers can chain further steps on it; the view scales to the
     * given values over duration milliseconds.
     */
    public static ViewPropertyAnimator animateScale(View view, float scaleX, float scaleY, long duration) {
        return view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration);
    }

    /**
     * Codes 1 to 5 each drop by one and 6 gives -1. Throwing null raises a NullPointerException
     * for every other code.
     */
    public static int displayTypeIndex(int dataType) {
        switch (dataType) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return -1;
            default:
                throw null;
        }
    }

    /**
     * Gives lower-case names for codes 1 to 3; any other code raises a NullPointerException.
     */
    public static String displayTypeName(int dataType) {
        switch (dataType) {
            case 1:
                return "htmlDisplay";
            case 2:
                return "nativeDisplay";
            case 3:
                return "video";
            default:
                throw null;
        }
    }

    /**
     * Maps 0 to 4 onto 1 to 5, so displayTypeIndex(shiftUp(k)) returns k for k from 0 to 4. Every
     * other input, negatives included, gives 0.
     */
    public static int shiftUp(int amount) {
        switch (amount) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Returns twice a*b+c; for example a=3, b=4, c=5 gives 17 and then 34, with long arithmetic
     * wrapping on overflow.
     */
    public static long computeSeed(long a, long b, long c) {
        long base = a * b + c;
        return base + base;
    }

    /**
     * Concatenates in order with the ints in decimal, so ("lv", 3, "_", 7) gives "lv3_7".
     */
    public static String joinKey(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }
}
