/*
 * Binds the sudoku level screen: a back ImageButton and the RecyclerView of levels under a
 * ConstraintLayout root. Both inflate overloads build the tree from R.layout.activity_sudoku_level
 * and pass its root to bind. bind finds back_button, then level_list, and throws naming the first
 * one that is missing.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalmenex.puzzlegame.brainmaster.R;

/** View binding for layout activity_sudoku_level. */
public final class ActivitySudokuLevelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final RecyclerView levelList;

  private ActivitySudokuLevelBinding(ConstraintLayout rootView, ImageButton backButton, RecyclerView levelList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.levelList = levelList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySudokuLevelBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  public static ActivitySudokuLevelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create the parent's layout
    // params without attaching the root.
    View root = inflater.inflate(R.layout.activity_sudoku_level, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added before bind runs, so
    // it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySudokuLevelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.level_list;
      RecyclerView levelList = ViewBindings.findChildViewById(rootView, id);
      if (levelList == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivitySudokuLevelBinding((ConstraintLayout) rootView, backButton, levelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
