/*
 * Binds game_dialog and pulls out its negative and positive MaterialButtons; inflate always builds
 * the view with no parent and hands it to bind. Unlike the other bindings, it does not implement
 * ViewBinding, so it cannot be passed where that interface is expected.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jalmenex.puzzlegame.brainmaster.R;

/**
 * Views of game_dialog: play at 1x (positive) or watch an ad for a booster (negative).
 */
public final class GameDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  private GameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root, and nothing is attached.
    return bind(inflater.inflate(R.layout.game_dialog, null, false));
  }

  @NonNull
  public static GameDialogBinding bind(@NonNull View rootView) {
    // id names the first view that is missing
    int id;
    missingId: {
      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Reached only when both buttons were found; the cast needs the layout root to be a
      // ConstraintLayout.
      return new GameDialogBinding((ConstraintLayout) rootView, negativeButton, positiveButton);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
