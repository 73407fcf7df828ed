/*
 * Holds the last 27 cell TextViews of the board as fields cell55 to cell81, which together with
 * the other two row bindings covers all 81 cells; the constructor only stores its arguments.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.TextView;


/** Cells 55 to 81 of the sudoku board (three grid rows), built by ActivitySudoku2Binding. */
public final class BoardRow3Binding {
  /**
   * Field numbers continue from cell54 of BoardRow2Binding and end at cell81.
   */
  public final TextView cell55;

  public final TextView cell56;

  public final TextView cell57;

  public final TextView cell58;

  public final TextView cell59;

  public final TextView cell60;

  public final TextView cell61;

  public final TextView cell62;

  public final TextView cell63;

  public final TextView cell64;

  public final TextView cell65;

  public final TextView cell66;

  public final TextView cell67;

  public final TextView cell68;

  public final TextView cell69;

  public final TextView cell70;

  public final TextView cell71;

  public final TextView cell72;

  public final TextView cell73;

  public final TextView cell74;

  public final TextView cell75;

  public final TextView cell76;

  public final TextView cell77;

  public final TextView cell78;

  public final TextView cell79;

  public final TextView cell80;

  public final TextView cell81;

  /** The parameters come in the text order of the ids (textView_1, textView_10, ...). */
  public BoardRow3Binding(TextView cell55, TextView cell56, TextView cell57, TextView cell58, TextView cell59, TextView cell60, TextView cell61, TextView cell62, TextView cell63, TextView cell64, TextView cell65, TextView cell66, TextView cell67, TextView cell68, TextView cell69, TextView cell70, TextView cell71, TextView cell72, TextView cell73, TextView cell74, TextView cell75, TextView cell76, TextView cell77, TextView cell78, TextView cell79, TextView cell80, TextView cell81) {
    // As in BoardRow2Binding, parameters run in numeric order: the 1st argument becomes cell55,
    // the 14th cell68 and the 27th cell81. All 27 are TextViews, so swapping two arguments
    // compiles and puts the views in the wrong fields without any error.
    this.cell55 = cell55;
    this.cell56 = cell56;
    this.cell57 = cell57;
    this.cell58 = cell58;
    this.cell59 = cell59;
    this.cell60 = cell60;
    this.cell61 = cell61;
    this.cell62 = cell62;
    this.cell63 = cell63;
    this.cell64 = cell64;
    this.cell65 = cell65;
    this.cell66 = cell66;
    this.cell67 = cell67;
    this.cell68 = cell68;
    this.cell69 = cell69;
    this.cell70 = cell70;
    this.cell71 = cell71;
    this.cell72 = cell72;
    this.cell73 = cell73;
    this.cell74 = cell74;
    this.cell75 = cell75;
    this.cell76 = cell76;
    this.cell77 = cell77;
    this.cell78 = cell78;
    this.cell79 = cell79;
    this.cell80 = cell80;
    this.cell81 = cell81;
  }
}
