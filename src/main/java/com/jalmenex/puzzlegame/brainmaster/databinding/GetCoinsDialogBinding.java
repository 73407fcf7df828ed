/*
 * Inflates or binds the getcoins_bottomdialog layout and exposes its ConstraintLayout root and six
 * child views as final fields. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order and builds the object only when all six are found. The first absent
 * view stops it with a NullPointerException that names that view's id.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jalmenex.puzzlegame.brainmaster.R;

/** View binding for layout getcoins_bottomdialog. */
public final class GetCoinsDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton cancelButton;

  public final MaterialButton closeButton;

  public final TextView coinsText;

  public final MaterialButton confirmButton;

  /**
   * Looked up under R.id.progress_bar_ad_sudoku, an id that does not match this field's name.
   */
  public final ProgressBar loadingView;

  public final MaterialButton watchButton;

  private GetCoinsDialogBinding(ConstraintLayout rootView, MaterialButton cancelButton, MaterialButton closeButton, TextView coinsText, MaterialButton confirmButton, ProgressBar loadingView, MaterialButton watchButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.coinsText = coinsText;
    this.confirmButton = confirmButton;
    this.loadingView = loadingView;
    this.watchButton = watchButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GetCoinsDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GetCoinsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent with attach false, so it gets LayoutParams from parent
    // and the layout's own root comes back. Attaching during inflate would return parent instead,
    // and bind could not use it. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.getcoins_bottomdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GetCoinsDialogBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // with close_button absent, id is R.id.close_button and the later lookups never run.
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment instead of returning null.
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coins_text;
      TextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.progress_bar_ad_sudoku;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.watch_button;
      MaterialButton watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      return new GetCoinsDialogBinding((ConstraintLayout) rootView, cancelButton, closeButton, coinsText, confirmButton, loadingView, watchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
