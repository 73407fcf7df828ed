/*
 * Inflates or binds sudoku_secondary and exposes its ConstraintLayout root, cancel and confirm
 * buttons and a message TextView as final fields. bind checks the three children in the order
 * cancel_button, confirm_button, message_text and builds the object only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jalmenex.puzzlegame.brainmaster.R;

/** View binding for layout sudoku_secondary. */
public final class SudokuSecondaryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton cancelButton;

  public final MaterialButton confirmButton;

  public final TextView messageText;

  private SudokuSecondaryBinding(ConstraintLayout rootView, MaterialButton cancelButton, MaterialButton confirmButton, TextView messageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SudokuSecondaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SudokuSecondaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false in this call, so the returned view is the layout root. When
    // attachToParent is true the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.sudoku_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SudokuSecondaryBinding bind(View rootView) {
    int id;
    missingId: {
      // cancel_button and confirm_button are the same R.id values that GetCoinsDialogBinding looks
      // up. Each lookup searches only the given tree, so each binding finds its own layout's
      // buttons.
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new SudokuSecondaryBinding((ConstraintLayout) rootView, cancelButton, confirmButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
