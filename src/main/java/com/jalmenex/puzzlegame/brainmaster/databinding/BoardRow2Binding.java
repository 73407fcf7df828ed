/*
 * Holds the middle 27 cell TextViews of the board as fields cell28 to cell54; the constructor only
 * stores its arguments, and the class has no root view or lookup.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.TextView;


/** Cells 28 to 54 of the sudoku board (three grid rows), built by ActivitySudoku2Binding. */
public final class BoardRow2Binding {
  /**
   * Numbering continues from cell27 of BoardRow1Binding: cell28 plus 26 more fields reaches
   * cell54, 27 in all.
   */
  public final TextView cell28;

  public final TextView cell29;

  public final TextView cell30;

  public final TextView cell31;

  public final TextView cell32;

  public final TextView cell33;

  public final TextView cell34;

  public final TextView cell35;

  public final TextView cell36;

  public final TextView cell37;

  public final TextView cell38;

  public final TextView cell39;

  public final TextView cell40;

  public final TextView cell41;

  public final TextView cell42;

  public final TextView cell43;

  public final TextView cell44;

  public final TextView cell45;

  public final TextView cell46;

  public final TextView cell47;

  public final TextView cell48;

  public final TextView cell49;

  public final TextView cell50;

  public final TextView cell51;

  public final TextView cell52;

  public final TextView cell53;

  public final TextView cell54;

  /** The parameters come in the text order of the ids (textView_1, textView_10, ...). */
  public BoardRow2Binding(TextView cell28, TextView cell29, TextView cell30, TextView cell31, TextView cell32, TextView cell33, TextView cell34, TextView cell35, TextView cell36, TextView cell37, TextView cell38, TextView cell39, TextView cell40, TextView cell41, TextView cell42, TextView cell43, TextView cell44, TextView cell45, TextView cell46, TextView cell47, TextView cell48, TextView cell49, TextView cell50, TextView cell51, TextView cell52, TextView cell53, TextView cell54) {
    // Parameters here run in plain numeric order, so the 1st argument becomes cell28, the 10th
    // cell37 and the 27th cell54. BoardRow1Binding orders its parameters differently, so a caller
    // that builds both cannot use one pattern. Every parameter is a TextView, so a misordered call
    // still compiles.
    this.cell28 = cell28;
    this.cell29 = cell29;
    this.cell30 = cell30;
    this.cell31 = cell31;
    this.cell32 = cell32;
    this.cell33 = cell33;
    this.cell34 = cell34;
    this.cell35 = cell35;
    this.cell36 = cell36;
    this.cell37 = cell37;
    this.cell38 = cell38;
    this.cell39 = cell39;
    this.cell40 = cell40;
    this.cell41 = cell41;
    this.cell42 = cell42;
    this.cell43 = cell43;
    this.cell44 = cell44;
    this.cell45 = cell45;
    this.cell46 = cell46;
    this.cell47 = cell47;
    this.cell48 = cell48;
    this.cell49 = cell49;
    this.cell50 = cell50;
    this.cell51 = cell51;
    this.cell52 = cell52;
    this.cell53 = cell53;
    this.cell54 = cell54;
  }
}
