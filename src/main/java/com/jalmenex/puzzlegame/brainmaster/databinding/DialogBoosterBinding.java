/*
 * Inflates dialog_booster and binds its confirm button and title text. inflate hands the new view
 * tree to bind, which finds both views by id and calls the private constructor, or throws a
 * NullPointerException naming the first missing id. The class does not implement ViewBinding, but
 * getRoot still gives the root ConstraintLayout.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalmenex.puzzlegame.brainmaster.R;

/**
 * Views of dialog_booster: the booster title and the button that starts the game.
 */
public final class DialogBoosterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialTextView titleText;

  private DialogBoosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root gets no LayoutParams from a container and is not attached anywhere
    // yet.
    return bind(inflater.inflate(R.layout.dialog_booster, null, false));
  }

  @NonNull
  public static DialogBoosterBinding bind(@NonNull View rootView) {
    // id names the first view that is missing
    int id;
    missingId: {
      // confirm_button is looked up before title_text, so if both are missing the message names
      // confirm_button.
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws a
      // ClassCastException.
      return new DialogBoosterBinding((ConstraintLayout) rootView, confirmButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
