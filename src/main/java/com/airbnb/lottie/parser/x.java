package com.airbnb.lottie.parser;

import com.airbnb.lottie.parser.moshi.c;

public final class x {
  /**
   * JSON field names this parser matches against, built once and shared by every read.
   */
  public static final c.a a_5 = c.a.a("nm", "mm", "hd");
}
