/*
 * Finds the five views of the result screen layout and keeps them, with the root ConstraintLayout,
 * in final fields. inflate builds the tree from R.layout.activity_result and passes its root to
 * bind. bind fetches close_button_result, coins_value_result, play_again, the image view and
 * score_result in that order, and only then calls the private constructor. If any lookup fails, a
 * NullPointerException names the first missing id.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalmenex.puzzlegame.brainmaster.R;

/**
 * Views of activity_result: score, coin balance, play again, close and the promo image.
 */
public final class ActivityResultBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButtonResult;

  @NonNull
  public final MaterialTextView coinsValueResult;

  @NonNull
  public final MaterialButton playAgain;

  @NonNull
  public final ImageView qurekaImageViewResult;

  @NonNull
  public final MaterialTextView scoreResult;

  /**
   * Two MaterialButton and two MaterialTextView parameters sit among the others, so a swapped pair
   * would still compile. The order must match the call in bind.
   */
  private ActivityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButtonResult,
      @NonNull MaterialTextView coinsValueResult,
      @NonNull MaterialButton playAgain,
      @NonNull ImageView qurekaImageViewResult,
      @NonNull MaterialTextView scoreResult) {
    this.rootView = rootView;
    this.closeButtonResult = closeButtonResult;
    this.coinsValueResult = coinsValueResult;
    this.playAgain = playAgain;
    this.qurekaImageViewResult = qurekaImageViewResult;
    this.scoreResult = scoreResult;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved and the caller must
    // attach getRoot itself.
    return bind(inflater.inflate(R.layout.activity_result, null, false));
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // id names the first view that is missing
    int id;
    // Each break leaves id at the view that was not found. Example: if play_again is missing,
    // closeButtonResult and coinsValueResult are found, id stays R.id.play_again, and the thrown
    // message names it.
    missingId: {
      id = R.id.close_button_result;
      MaterialButton closeButtonResult = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonResult == null) {
        break missingId;
      }

      id = R.id.coins_value_result;
      MaterialTextView coinsValueResult = ViewBindings.findChildViewById(rootView, id);
      if (coinsValueResult == null) {
        break missingId;
      }

      id = R.id.play_again;
      MaterialButton playAgain = ViewBindings.findChildViewById(rootView, id);
      if (playAgain == null) {
        break missingId;
      }

      id = R.id.qureka_image_view_result;
      ImageView qurekaImageViewResult = ViewBindings.findChildViewById(rootView, id);
      if (qurekaImageViewResult == null) {
        break missingId;
      }

      id = R.id.score_result;
      MaterialTextView scoreResult = ViewBindings.findChildViewById(rootView, id);
      if (scoreResult == null) {
        break missingId;
      }

      // Runs only after all five views were found. It throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new ActivityResultBinding((ConstraintLayout) rootView, closeButtonResult, coinsValueResult, playAgain, qurekaImageViewResult, scoreResult);
    }
    // Builds a readable package:id/name string for the message from the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
