/*
 * Holds the root and six views of enter_ref_dialog: a TextInputEditText, a ProgressBar, a plain
 * divider View, a close ImageButton and two cards used as apply and cancel. With no inflate or
 * bind here, the caller passes them to the public constructor.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/** Views of enter_ref_dialog, the referral-code bottom sheet. Home binds them. */
public final class EnterRefDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * applyButton and cancelButton are MaterialCardViews, not Button subclasses, so clicks are
   * handled on the card views; they are adjacent constructor arguments, so swapping them compiles.
   */
  @NonNull
  public final MaterialCardView applyButton;

  @NonNull
  public final MaterialCardView cancelButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText enterRefCode;

  @NonNull
  public final ProgressBar progressBarBottomSheetButton;

  public EnterRefDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView applyButton, @NonNull MaterialCardView cancelButton,
      @NonNull ImageButton closeButton, @NonNull View divider,
      @NonNull TextInputEditText enterRefCode, @NonNull ProgressBar progressBarBottomSheetButton) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.divider = divider;
    this.enterRefCode = enterRefCode;
    this.progressBarBottomSheetButton = progressBarBottomSheetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
