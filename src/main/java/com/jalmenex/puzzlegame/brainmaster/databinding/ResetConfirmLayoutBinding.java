/*
 * Inflates or binds reset_confirm_layout and exposes its ConstraintLayout root and two buttons, no
 * and yes, as final fields. Both inflate overloads lead into bind. bind requires both buttons and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jalmenex.puzzlegame.brainmaster.R;

/** View binding for layout reset_confirm_layout. */
public final class ResetConfirmLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton no;

  public final MaterialButton yes;

  private ResetConfirmLayoutBinding(ConstraintLayout rootView, MaterialButton no, MaterialButton yes) {
    this.rootView = rootView;
    this.no = no;
    this.yes = yes;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ResetConfirmLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResetConfirmLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false even when attaching, because inflate with attach true returns
    // parent instead of the layout root. addView then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.reset_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResetConfirmLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // no is searched first, so when both buttons are missing the message names no.
      id = R.id.no;
      MaterialButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      MaterialButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new ResetConfirmLayoutBinding((ConstraintLayout) rootView, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
