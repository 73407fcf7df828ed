/*
 * Two static helpers. One reads an integer shown in a text view. The other starts a fragment
 * transaction with enter and exit animations already set, which the caller fills and commits.
 */
package com.jalmenex.puzzlegame.brainmaster;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textview.MaterialTextView;

public final class UiUtils {

  public static int parseViewInt(MaterialTextView textView) {
    // Throws NumberFormatException when the text is empty or not a plain integer, e.g. "12" gives
    // 12 but "12 pts" throws.
    return Integer.parseInt(textView.getText().toString());
  }

  public static FragmentTransaction createTransaction(FragmentManager fragmentManager,
      int enterAnim, int exitAnim) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.setCustomAnimations(enterAnim, exitAnim);
    return transaction;
  }
}
