/*
 * Inflates or binds sudoku_finish_dialog and exposes its ConstraintLayout root and two buttons,
 * closeFinishSudoku and playAgainSudoku. Every inflate path ends in bind, so the same two-view
 * check applies whether the layout is inflated here or elsewhere.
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

/** View binding for layout sudoku_finish_dialog. */
public final class SudokuFinishDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton closeFinishSudoku;

  public final MaterialButton playAgainSudoku;

  private SudokuFinishDialogBinding(ConstraintLayout rootView, MaterialButton closeFinishSudoku, MaterialButton playAgainSudoku) {
    this.rootView = rootView;
    this.closeFinishSudoku = closeFinishSudoku;
    this.playAgainSudoku = playAgainSudoku;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SudokuFinishDialogBinding inflate(LayoutInflater inflater) {
    // Leaves the root without a parent, so the caller attaches getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  public static SudokuFinishDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sudoku_finish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SudokuFinishDialogBinding bind(View rootView) {
    int id;
    // Each check breaks out with id still naming the view just searched, so the exception after
    // the block reports that view. For example, a layout without play_again_sudoku gives a message
    // with that view's resource name.
    missingId: {
      id = R.id.close_finish_sudoku;
      // A view of another class under close_finish_sudoku fails with ClassCastException here,
      // because the generic lookup is cast on assignment.
      MaterialButton closeFinishSudoku = ViewBindings.findChildViewById(rootView, id);
      if (closeFinishSudoku == null) {
        break missingId;
      }

      id = R.id.play_again_sudoku;
      MaterialButton playAgainSudoku = ViewBindings.findChildViewById(rootView, id);
      if (playAgainSudoku == null) {
        break missingId;
      }

      return new SudokuFinishDialogBinding((ConstraintLayout) rootView, closeFinishSudoku, playAgainSudoku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
