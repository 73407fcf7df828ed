package com.jalmenex.puzzlegame.brainmaster.smartcalculation;

import com.google.android.material.textview.MaterialTextView;

public final class SmartCalcUtils {
    /**
     * Adds i to the integer shown in the view. For example, "5" plus 3 gives "8". Non-numeric or
     * empty text throws NumberFormatException, and sums past Integer.MAX_VALUE wrap to negative.
     */
    public static void addToText(MaterialTextView correctAnswerAd, int i) {
        CharSequence keys1 = correctAnswerAd.getText();
        String keysS1 = keys1.toString();
        int keys1Int = Integer.parseInt(keysS1);
        keys1Int += i;
        correctAnswerAd.setText(String.valueOf(keys1Int));
    }


    /**
     * Parses a type from name.
     *
     * @throws IllegalArgumentException if no enum constant with the specified name was found.
     * @throws NullPointerException     if the passed {@code name} is {@code null}.
     */
    public static int parseTypeName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        // Matches are exact and case-sensitive: "WEB_PLAYER" gives 1, "UNKNOWN" gives 2, and
        // "web_player" throws.
        if (name.equals("WEB_PLAYER")) {
            return 1;
        }
        if (name.equals("UNKNOWN")) {
            return 2;
        }
        throw new IllegalArgumentException("No enum constant com.unity3d.services.banners.api.Banner.b." + name);
    }
}
