package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Binding of the included loading_layout: only its root, which the referral rewards screen shows
 * and hides.
 */
public final class LoadingLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoadingLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    return new LoadingLayoutBinding((LinearLayout) rootView);
  }
}
