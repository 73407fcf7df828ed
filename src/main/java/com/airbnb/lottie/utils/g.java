package com.airbnb.lottie.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public final class g {

  /**
   * Per-thread scratch objects reused by every trim, so trimming allocates nothing and threads
   * never share state.
   */
  public static final ThreadLocal<PathMeasure> a = new ThreadLocal<PathMeasure>() {
    @Override
    public final PathMeasure initialValue() {
      return new PathMeasure();
    }
  };
  public static final ThreadLocal<Path> b = new ThreadLocal<Path>() {
    @Override
    public final Path initialValue() {
      return new Path();
    }
  };
  public static final ThreadLocal<Path> c = new ThreadLocal<Path>() {
    @Override
    public final Path initialValue() {
      return new Path();
    }
  };

  /**
   * Trims p in place to the span start..end (fractions of its length), shifted by offset and
   * wrapping past the end.
   */
  public static void a(Path p, float start, float end, float offset) {
    PathMeasure pathMeasure = a.get();
    Path path = b.get();
    Path trimPathPath = c.get();

    pathMeasure.setPath(p, false);
    float length = pathMeasure.getLength();
    // start 1 with end 0 leaves p untouched.
    if (start == 1f && end == 0f) {
      com.airbnb.lottie.d.a();
      return;
    }
    // Paths shorter than 1, or spans within 0.01 of the whole length, are left as they are.
    if (length < 1f || Math.abs(end - start - 1) < 0.01) {
      com.airbnb.lottie.d.a();
      return;
    }
    float absoluteStart = length * start;
    float absoluteEnd = length * end;
    float minEnd = Math.min(absoluteStart, absoluteEnd);
    float maxEnd = Math.max(absoluteStart, absoluteEnd);
    minEnd += length * offset;
    maxEnd += length * offset;
    // In order to properly wrap around, keep the start and end of the range within [0, length]
    if (minEnd >= length && maxEnd >= length) {
      minEnd = f.c(minEnd, length);
      maxEnd = f.c(maxEnd, length);
    }
    if (minEnd < 0) {
      minEnd = f.c(minEnd, length);
    }
    if (maxEnd < 0) {
      maxEnd = f.c(maxEnd, length);
    }
    // An empty range clears the path entirely.
    if (minEnd == maxEnd) {
      p.reset();
      com.airbnb.lottie.d.a();
      return;
    }
    // After wrapping, a start beyond the end is pulled below zero so the span crosses zero; e.g.
    // length 100, min 80 and max 20 become -20..20.
    if (minEnd >= maxEnd) {
      minEnd -= length;
    }
    path.reset();
    pathMeasure.getSegment(minEnd, maxEnd, path, true);
    // The part past length wraps to the beginning; e.g. length 100 and range 50..130 also add
    // 0..30.
    if (maxEnd > length) {
      trimPathPath.reset();
      pathMeasure.getSegment(0, maxEnd % length, trimPathPath, true);
      path.addPath(trimPathPath);
    } else if (minEnd < 0) {
      trimPathPath.reset();
      pathMeasure.getSegment(minEnd + length, length, trimPathPath, true);
      path.addPath(trimPathPath);
    }
    p.set(path);
    com.airbnb.lottie.d.a();
  }

  /**
   * Null is ignored and checked exceptions are swallowed, but runtime exceptions still propagate.
   */
  public static void b(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (RuntimeException rethrown) {
      throw rethrown;
    } catch (Exception ignored) {
    }
  }

  public static final ThreadLocal<float[]> d_3
      = new ThreadLocal<float[]>() {
    @Override
    public final float[] initialValue() {
      return new float[4];
    }
  };
  /**
   * √2/2 ≈ 0.7071, so the vector (e, e) has length 1.
   */
  public static final float e = (float) (Math.sqrt(2.0) / 2.0);

  public static float c() {
    return Resources.getSystem().getDisplayMetrics().density;
  }

  /**
   * Maps a unit vector through matrix and returns its new length; e.g. a uniform scale of 3 gives
   * 3.
   */
  public static float d(Matrix matrix) {
    float[] matrixPoints = d_3.get();
    matrixPoints[0] = 0;
    matrixPoints[1] = 0;
    matrixPoints[2] = e;
    matrixPoints[3] = e;
    matrix.mapPoints(matrixPoints);
    return (float) Math.hypot(matrixPoints[2] - matrixPoints[0], matrixPoints[3] - matrixPoints[1]);
  }

  /**
   * Below API 23 the flags are passed; from 23 on they are not used.
   */
  public static void e(Canvas canvas, RectF rect, Paint paint, int allFlags){
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
        canvas.saveLayer(rect, paint, allFlags);
    }else{
        canvas.saveLayer(rect, paint);
    }
    com.airbnb.lottie.d.a();
  }
}
