package com.jalmenex.puzzlegame.brainmaster;

import com.google.android.material.textview.MaterialTextView;

public final class UiUtils {

  /**
   * Throws NumberFormatException when the text is empty or not a whole number.
   */
  public static int parseViewInt(MaterialTextView textView) {
    return Integer.parseInt(textView.getText().toString());
  }

  /**
   * Creates a new transaction on every call. Nothing is shared between calls.
   */
  public static androidx.fragment.app.a createTransaction(androidx.fragment.app.z fragmentManager,
      int containerViewId, int fragmentId) {
    androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
    transaction.e(containerViewId, fragmentId);
    return transaction;
  }
}
