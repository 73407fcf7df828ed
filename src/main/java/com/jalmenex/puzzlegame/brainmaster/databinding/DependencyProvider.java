/*
 * Implements t by building an e1 from four other t instances. Each zza_3 call asks every stored
 * provider for its value, in field order. It casts the values to c1, x, f0 and b and passes them
 * to the e1 constructor, so every call creates a new e1. asFactory wraps this object in an mp0.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import com.google.android.gms.internal.ads.mp0;
import com.google.android.play.core.assetpacks.c1;
import com.google.android.play.core.assetpacks.e1;
import com.google.android.play.core.internal.t;

public final class DependencyProvider implements t {

  public Object firstProvider;
  public Object secondProvider;
  public Object thirdProvider;
  public Object fourthProvider;

  public DependencyProvider(Object firstProvider, Object secondProvider, Object thirdProvider, Object fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * Leaves all four providers null, so zza_3 throws NullPointerException unless the fields are
   * assigned first.
   */
  public DependencyProvider() {
  }

  @Override
  public Object zza_3() {
    // A provider that returns an object of the wrong type makes the casts below throw
    // ClassCastException.
    Object first = ((t) this.firstProvider).zza_3();
    Object second = ((t) this.secondProvider).zza_3();
    Object third = ((t) this.thirdProvider).zza_3();
    com.google.android.play.core.common.b fourth =
        (com.google.android.play.core.common.b) ((t) this.fourthProvider).zza_3();
    return new e1((c1) first, (com.google.android.play.core.assetpacks.x) second,
        (com.google.android.play.core.assetpacks.f0) third, fourth);
  }

  public mp0 asFactory() {
    return new mp0(this);
  }
}
