/*
 * Holds the first 27 cell TextViews of the board as fields cell1 to cell27. They are filled by a
 * constructor whose parameters are not in numeric order; the class has no root view, no lookup and
 * no other method.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.TextView;


/** Cells 1 to 27 of the sudoku board (three grid rows), built by ActivitySudoku2Binding. */
public final class BoardRow1Binding {
  /**
   * Field numbers continue across the row bindings: after cell27 here, BoardRow2Binding starts at
   * cell28 and BoardRow3Binding at cell55.
   */
  public final TextView cell1;

  public final TextView cell2;

  public final TextView cell3;

  public final TextView cell4;

  public final TextView cell5;

  public final TextView cell6;

  public final TextView cell7;

  public final TextView cell8;

  public final TextView cell9;

  public final TextView cell10;

  public final TextView cell11;

  public final TextView cell12;

  public final TextView cell13;

  public final TextView cell14;

  public final TextView cell15;

  public final TextView cell16;

  public final TextView cell17;

  public final TextView cell18;

  public final TextView cell19;

  public final TextView cell20;

  public final TextView cell21;

  public final TextView cell22;

  public final TextView cell23;

  public final TextView cell24;

  public final TextView cell25;

  public final TextView cell26;

  public final TextView cell27;

  /** The parameters come in the text order of the ids (textView_1, textView_10, ...). */
  public BoardRow1Binding(TextView cell1, TextView cell10, TextView cell11, TextView cell12, TextView cell13, TextView cell14, TextView cell15, TextView cell16, TextView cell17, TextView cell18, TextView cell19, TextView cell2, TextView cell20, TextView cell21, TextView cell22, TextView cell23, TextView cell24, TextView cell25, TextView cell26, TextView cell27, TextView cell3, TextView cell4, TextView cell5, TextView cell6, TextView cell7, TextView cell8, TextView cell9) {
    // Each parameter is stored in the field of the same name, so argument position decides the
    // cell: the 2nd argument becomes cell10, the 12th cell2, the 21st cell3 and the 27th cell9.
    // All are TextViews, so passing views in plain numeric order still compiles but puts most of
    // them in the wrong fields.
    this.cell1 = cell1;
    this.cell10 = cell10;
    this.cell11 = cell11;
    this.cell12 = cell12;
    this.cell13 = cell13;
    this.cell14 = cell14;
    this.cell15 = cell15;
    this.cell16 = cell16;
    this.cell17 = cell17;
    this.cell18 = cell18;
    this.cell19 = cell19;
    this.cell2 = cell2;
    this.cell20 = cell20;
    this.cell21 = cell21;
    this.cell22 = cell22;
    this.cell23 = cell23;
    this.cell24 = cell24;
    this.cell25 = cell25;
    this.cell26 = cell26;
    this.cell27 = cell27;
    this.cell3 = cell3;
    this.cell4 = cell4;
    this.cell5 = cell5;
    this.cell6 = cell6;
    this.cell7 = cell7;
    this.cell8 = cell8;
    this.cell9 = cell9;
  }
}
