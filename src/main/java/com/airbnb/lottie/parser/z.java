package com.airbnb.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.c;

import java.io.IOException;

/**
 * Reads a point from whichever token kind comes next and throws on any kind not listed.
 */
public final class z implements l0 {
  public static final z a = new z();

  @Override
  public final Object a(c reader, float scale) throws IOException {
    int i = reader.C();

    // Token kinds 1 and 3 both go through s.b.
    switch (i) {
      case 1:
        return s.b(reader, scale);
      case 3:
        return s.b(reader, scale);
      case 7:
        // The first two numbers become x and y, each multiplied by scale; e.g. 10 and 20 at scale
        // 2 give (20, 40).
        PointF point = new PointF(((float) reader.s() * scale), ((float) reader.s() * scale));
        // Values after the first two are skipped, so the reader ends past this element.
        while (reader.p()) {
          reader.J();
        }
        return point;
      default:
        throw new IllegalArgumentException("Cannot convert json to point. Next token is " + androidx.recyclerview.widget.l.b(i));
    }
  }
}
