/*
 * Groups the root of fragment_question_general and its child views, including a nested
 * NumPadBinding, as final fields set once by the public constructor. It does not implement
 * ViewBinding and performs no lookups, so the caller supplies every view.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for fragment_question_general, built by hand in GeneralQuestionFragment from the
 * looked-up views (root, celebration animation, number pad, question image and title, solution,
 * submit and answer field).
 */
public final class QuestionGeneralBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView celebrationAnim;

  /**
   * The pad's own binding, reached as numPad.clearButton and so on, rather than flattened into
   * this class.
   */
  @NonNull
  public final NumPadBinding numPad;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final MaterialTextView questionTitle;

  /**
   * A separate field from numPad.solution. The constructor takes the two independently, so the
   * caller decides which button each one names.
   */
  @NonNull
  public final ImageButton solution;

  @NonNull
  public final ImageButton submitButton;

  @NonNull
  public final EditText writeAnswerTextview;

  public QuestionGeneralBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView celebrationAnim, @NonNull NumPadBinding numPad,
      @NonNull ImageView questionImage, @NonNull MaterialTextView questionTitle,
      @NonNull ImageButton solution, @NonNull ImageButton submitButton,
      @NonNull EditText writeAnswerTextview) {
    this.rootView = rootView;
    this.celebrationAnim = celebrationAnim;
    this.numPad = numPad;
    this.questionImage = questionImage;
    this.questionTitle = questionTitle;
    this.solution = solution;
    this.submitButton = submitButton;
    this.writeAnswerTextview = writeAnswerTextview;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
