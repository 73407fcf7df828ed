/*
 * Holds a RecyclerView and a ConstraintLayout that the caller has already found. It has no inflate
 * or bind step, and it keeps both views in final fields that are set once.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public RecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout) {
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }
}
