package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of a shimmer placeholder layout. All are set once, and the root view passed in
 * is not stored.
 */
public final class ShimmerBinding {
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleText,
      @NonNull MaterialButton actionButton, @NonNull ImageView iconImage,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.shimmerLayout = shimmerLayout;
  }
}
