/*
 * Groups the three 27-cell row bindings, 81 cells in all, under one LinearLayout root; it has no
 * getRoot and no bind, and the constructor only stores its arguments.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.LinearLayout;


/** The sudoku board of activity_sudoku2: three row blocks of 27 cells each. */
public final class BoardBinding {
  public final LinearLayout rootView;

  public final BoardRow1Binding boardRow1;

  public final BoardRow2Binding boardRow2;

  public final BoardRow3Binding boardRow3;

  public BoardBinding(LinearLayout rootView, BoardRow1Binding boardRow1,
      BoardRow2Binding boardRow2, BoardRow3Binding boardRow3) {
    this.rootView = rootView;
    this.boardRow1 = boardRow1;
    this.boardRow2 = boardRow2;
    this.boardRow3 = boardRow3;
  }
}
