/*
 * Holds the root and two MaterialButton chips; with no inflate or bind here, the caller finds the
 * views and passes them to the public constructor.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Views of bottom_navigation_custom_layout, Home's Games and Others chips. Home binds them. */
public final class BottomNavigationCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton gameChip;

  @NonNull
  public final MaterialButton othersChip;

  public BottomNavigationCustomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton gameChip, @NonNull MaterialButton othersChip) {
    this.rootView = rootView;
    this.gameChip = gameChip;
    this.othersChip = othersChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
