/*
 * Inflates or binds sudoku_level_item, whose root is a MaterialCardView holding one TextView,
 * levelText. bind requires that single child and throws a NullPointerException naming level_text
 * when it is absent.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.jalmenex.puzzlegame.brainmaster.R;

/** View binding for layout sudoku_level_item. */
public final class SudokuLevelItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TextView levelText;

  private SudokuLevelItemBinding(MaterialCardView rootView, TextView levelText) {
    this.rootView = rootView;
    this.levelText = levelText;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static SudokuLevelItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent gives the card LayoutParams from it without attaching it. With
   * attachToParent true the card is added at once, and parent must then not be null.
   */
  public static SudokuLevelItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sudoku_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SudokuLevelItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, not ConstraintLayout, so the layout's top view must
      // be a card.
      return new SudokuLevelItemBinding((MaterialCardView) rootView, levelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
