/*
 * Holds four views: a back button, a title text, a frame layout for content and a header card.
 * There is no inflate or bind, so whoever creates it must look up the views and pass them in.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MaterialCardView headerCard;

  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull MaterialTextView titleText, @NonNull FrameLayout contentFrame,
      @NonNull MaterialCardView headerCard) {
    this.backButton = backButton;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.headerCard = headerCard;
  }
}
