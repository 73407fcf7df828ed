package com.airbnb.lottie.utils;

import android.util.Log;

import java.util.HashSet;

public final class c {

  public static b a = new b();

  public static void a() {
    // Intentionally does nothing.
  }

  /**
   * Warns only the first time a given text appears; later identical texts are dropped for the life
   * of the process.
   */
  public static void b(String text) {
    HashSet<String> loggedMessages = b.a;
    if (!loggedMessages.contains(text)) {
      Log.w("LOTTIE", text, null);
      loggedMessages.add(text);
    }
  }

  /**
   * Same once-per-text rule: the throwable is not part of the key.
   */
  public static void c(String text, Throwable ex) {
    HashSet<String> loggedMessages = b.a;
    if (!loggedMessages.contains(text)) {
      Log.w("LOTTIE", text, ex);
      loggedMessages.add(text);
    }
  }
}
