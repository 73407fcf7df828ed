/*
 * Carries the root and eight views of the sheet: five MaterialButtons, two MaterialTextViews and a
 * ProgressBar. With no inflate or bind here, whoever finds the views passes them to the public
 * constructor, and getRoot returns the ConstraintLayout that was passed first.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of rewarded_ad_dialog, the get-keys sheet of QuestionsViewpager; countText is the key
 * count (key_textView_bottomsheet), coinsText the coin count.
 */
public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView coinsText;

  @NonNull
  public final MaterialButton convertCoinsButton;

  @NonNull
  public final MaterialButton dailyQuestButton;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialButton offerwallButton;

  @NonNull
  public final ProgressBar progressBarAdQuiz;

  @NonNull
  public final MaterialButton rewardedAdButton;

  @NonNull
  public final MaterialButton storeButton;

  public BottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView coinsText, @NonNull MaterialButton convertCoinsButton,
      @NonNull MaterialButton dailyQuestButton, @NonNull MaterialTextView countText,
      @NonNull MaterialButton offerwallButton, @NonNull ProgressBar progressBarAdQuiz,
      @NonNull MaterialButton rewardedAdButton, @NonNull MaterialButton storeButton) {
    this.rootView = rootView;
    this.coinsText = coinsText;
    this.convertCoinsButton = convertCoinsButton;
    this.dailyQuestButton = dailyQuestButton;
    this.countText = countText;
    this.offerwallButton = offerwallButton;
    this.progressBarAdQuiz = progressBarAdQuiz;
    this.rewardedAdButton = rewardedAdButton;
    this.storeButton = storeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
