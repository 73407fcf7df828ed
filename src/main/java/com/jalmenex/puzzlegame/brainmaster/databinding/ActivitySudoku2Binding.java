/*
 * Inflates the activity_sudoku2 layout and resolves the views the screen uses by resource ID into
 * one holder of final fields. If an ID cannot be found, it throws a NullPointerException that
 * names the first such ID. Lookups run top-down: first the root's direct targets, then the board's
 * three row groups and their 81 cells (27 per row), then the number pad's cards and buttons. Each
 * nested group is packed into its own binding object before the outer lookups continue. Nested
 * labeled blocks send each failure to the throw that belongs to the container being searched, so
 * the error message is resolved through that container's resources. The public constructor only
 * stores references, and inflate is the path that checks they are present.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for the activity_sudoku2 layout.
 */
public final class ActivitySudoku2Binding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns. inflate passes the same
   * ConstraintLayout for this field and for rootLayout, so both point at one object.
   */
  public final ConstraintLayout rootView;
  public final ImageButton backButtonSudoku;
  /**
   * Nested holder for the board. inflate builds it from the board container and three row bindings
   * only after all 81 cell TextViews were found.
   */
  public final BoardBinding board;
  public final View bottomLine;
  /**
   * Holds the view bound to coin_card_sudoku. coinTextSudoku and coinsImage below come from
   * coin_textView_sudoku and coins_imageView_sudoku, so field names and layout IDs do not line up
   * one to one.
   */
  public final MaterialCardView coinCard;
  public final MaterialTextView coinTextSudoku;
  public final ImageView coinsImage;
  /**
   * Filled from the heading_Suduku ID, which is spelled differently from this field, so a search
   * for the field name will not find the layout ID.
   */
  public final TextView headingSudoku;
  public final ImageView imageView;
  public final LottieAnimationView loadingAnimLotti;
  /**
   * Nested holder for the number pad, built from twelve views found inside the pad. Changes to the
   * pad must keep inflate's argument list in step with that binding's constructor.
   */
  public final NumberPadBinding numPad;
  public final ImageButton restartButton;
  /**
   * Same object as rootView: inflate casts the inflated root once and passes it for both
   * parameters.
   */
  public final ConstraintLayout rootLayout;
  public final View topLine;

  /**
   * Builds the full binding in one pass. It returns only when each required ID resolves and
   * otherwise throws, so a binding returned by this method has no null field.
   */
  public static ActivitySudoku2Binding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the hierarchy is detached and the root's
    // layout_ attributes are not resolved against any parent. The caller must attach getRoot()
    // itself, for example as the activity content.
    View root = inflater.inflate(R.layout.activity_sudoku2, null, false);
    // Tracks the ID being looked up directly under the root. It is assigned before each lookup, so
    // when a lookup comes back null, the final throw after the missingId block reports exactly
    // that ID.
    int id;
    // Every failed root-level lookup leaves this block with break missingId and lands on the last
    // throw in the method. This includes the lookups written deep inside the nested board and pad
    // blocks.
    missingId: {
      id = R.id.back_button_sudoku;
      // The cast runs on the lookup result. A view with this ID that is not an ImageButton raises
      // ClassCastException here rather than the missing-ID exception.
      ImageButton backButtonSudoku = (ImageButton) ViewBindings.findChildViewById(root, id);
      if (backButtonSudoku == null) {
        break missingId;
      }

      id = R.id.board;
      // Kept as a plain View because only its children are read at this level. It is cast to
      // LinearLayout later, when the board binding is built.
      View board = ViewBindings.findChildViewById(root, id);
      if (board == null) {
        break missingId;
      }
      // Plays the same role as id, but for children of the board: it holds the row ID being
      // searched so the throw after missingBoardChild names it.
      int boardChildId;
      missingBoardChild: {
        boardChildId = R.id.row1_sudoku;
        // Searched within the board's descendants, not the whole screen, so a view with this ID
        // elsewhere in the layout would not satisfy the lookup.
        View row1Sudoku = ViewBindings.findChildViewById(board, boardChildId);
        if (row1Sudoku == null) {
          break missingBoardChild;
        }
        // Each row keeps its own ID variable and label so that a missing cell is reported through
        // the row view's resources. For example, a missing textView_13 leaves row1ChildId equal to
        // R.id.textView_13, and the throw after missingRow1Child names it.
        int row1ChildId;
        missingRow1Child: {
          // The first row holds cells textView_1 to textView_27, looked up in string order of
          // their names (1, 10 to 19, 2, 20 to 27, 3 to 9). The same order is kept when they are
          // passed to the row binding.
          row1ChildId = R.id.textView_1;
          TextView textView1 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView1 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_10;
          TextView textView10 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView10 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_11;
          TextView textView11 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView11 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_12;
          TextView textView12 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView12 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_13;
          TextView textView13 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView13 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_14;
          TextView textView14 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView14 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_15;
          TextView textView15 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView15 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_16;
          TextView textView16 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView16 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_17;
          TextView textView17 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView17 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_18;
          TextView textView18 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView18 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_19;
          TextView textView19 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView19 == null) {
            break missingRow1Child;
          }

          // textView_2 comes after textView_19 because the sequence follows name order, not
          // numeric order. A new cell needs both its lookup and its constructor argument placed at
          // the same position in that order.
          row1ChildId = R.id.textView_2;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView2 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_20;
          TextView textView20 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView20 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_21;
          TextView textView21 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView21 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_22;
          TextView textView22 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView22 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_23;
          TextView textView23 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView23 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_24;
          TextView textView24 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView24 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_25;
          TextView textView25 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView25 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_26;
          TextView textView26 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView26 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_27;
          TextView textView27 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView27 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_3;
          TextView textView3 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView3 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_4;
          TextView textView4 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView4 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_5;
          TextView textView5 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView5 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_6;
          TextView textView6 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView6 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_7;
          TextView textView7 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView7 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_8;
          TextView textView8 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView8 == null) {
            break missingRow1Child;
          }

          row1ChildId = R.id.textView_9;
          TextView textView9 = (TextView) ViewBindings.findChildViewById(row1Sudoku, row1ChildId);
          if (textView9 == null) {
            break missingRow1Child;
          }

          // Cast to LinearLayout. A row container of another type fails with ClassCastException
          // even when all 27 cells were found.
          LinearLayout row1Layout = (LinearLayout) row1Sudoku;
          // The 27 cells are passed by position, so the argument order must match this row
          // binding's constructor parameters. Swapping two would still compile, since all are
          // TextViews, and would bind cells to the wrong fields without any error.
          BoardRow1Binding binding_row1Sudoku = new BoardRow1Binding(
              textView1, textView10, textView11, textView12, textView13, textView14, textView15,
              textView16, textView17, textView18, textView19, textView2, textView20, textView21,
              textView22, textView23, textView24, textView25, textView26, textView27, textView3,
              textView4, textView5, textView6, textView7, textView8, textView9);

          // The second row is searched only after the first row's binding is complete. A missing
          // row2_sudoku breaks to missingBoardChild and is reported through the board.
          boardChildId = R.id.row2_sudoku;
          View row2Sudoku = ViewBindings.findChildViewById(board, boardChildId);
          if (row2Sudoku == null) {
            break missingBoardChild;
          }
          int row2ChildId;
          missingRow2Child: {
            // Row two covers textView_28 to textView_54. All these names have two digits, so
            // string order and numeric order coincide here.
            row2ChildId = R.id.textView_28;
            TextView textView28 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView28 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_29;
            TextView textView29 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView29 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_30;
            TextView textView30 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView30 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_31;
            TextView textView31 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView31 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_32;
            TextView textView32 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView32 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_33;
            TextView textView33 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView33 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_34;
            TextView textView34 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView34 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_35;
            TextView textView35 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView35 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_36;
            TextView textView36 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView36 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_37;
            TextView textView37 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView37 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_38;
            TextView textView38 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView38 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_39;
            TextView textView39 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView39 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_40;
            TextView textView40 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView40 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_41;
            TextView textView41 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView41 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_42;
            TextView textView42 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView42 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_43;
            TextView textView43 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView43 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_44;
            TextView textView44 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView44 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_45;
            TextView textView45 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView45 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_46;
            TextView textView46 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView46 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_47;
            TextView textView47 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView47 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_48;
            TextView textView48 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView48 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_49;
            TextView textView49 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView49 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_50;
            TextView textView50 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView50 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_51;
            TextView textView51 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView51 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_52;
            TextView textView52 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView52 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_53;
            TextView textView53 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView53 == null) {
              break missingRow2Child;
            }

            row2ChildId = R.id.textView_54;
            TextView textView54 = (TextView) ViewBindings.findChildViewById(row2Sudoku, row2ChildId);
            if (textView54 == null) {
              break missingRow2Child;
            }

            LinearLayout row2Layout = (LinearLayout) row2Sudoku;
            // Built from the 27 cells in the order they were found. As with the first row, the
            // positional order must match BoardRow2Binding's constructor.
            BoardRow2Binding binding_row2Sudoku = new BoardRow2Binding(
                textView28, textView29, textView30, textView31, textView32, textView33, textView34,
                textView35, textView36, textView37, textView38, textView39, textView40, textView41,
                textView42, textView43, textView44, textView45, textView46, textView47, textView48,
                textView49, textView50, textView51, textView52, textView53, textView54);

            // Row three is looked up only once rows one and two are bound, so when several rows
            // are absent the earliest one in this sequence is the one reported.
            boardChildId = R.id.row3_sudoku;
            View row3Sudoku = ViewBindings.findChildViewById(board, boardChildId);
            if (row3Sudoku == null) {
              break missingBoardChild;
            }
            int row3ChildId;
            missingRow3Child: {
              // Row three covers textView_55 to textView_81, which brings the board to 81 cells
              // across the three row bindings.
              row3ChildId = R.id.textView_55;
              TextView textView55 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView55 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_56;
              TextView textView56 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView56 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_57;
              TextView textView57 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView57 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_58;
              TextView textView58 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView58 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_59;
              TextView textView59 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView59 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_60;
              TextView textView60 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView60 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_61;
              TextView textView61 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView61 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_62;
              TextView textView62 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView62 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_63;
              TextView textView63 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView63 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_64;
              TextView textView64 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView64 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_65;
              TextView textView65 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView65 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_66;
              TextView textView66 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView66 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_67;
              TextView textView67 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView67 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_68;
              TextView textView68 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView68 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_69;
              TextView textView69 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView69 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_70;
              TextView textView70 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView70 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_71;
              TextView textView71 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView71 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_72;
              TextView textView72 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView72 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_73;
              TextView textView73 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView73 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_74;
              TextView textView74 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView74 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_75;
              TextView textView75 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView75 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_76;
              TextView textView76 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView76 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_77;
              TextView textView77 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView77 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_78;
              TextView textView78 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView78 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_79;
              TextView textView79 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView79 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_80;
              TextView textView80 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView80 == null) {
                break missingRow3Child;
              }

              row3ChildId = R.id.textView_81;
              TextView textView81 = (TextView) ViewBindings.findChildViewById(row3Sudoku, row3ChildId);
              if (textView81 == null) {
                break missingRow3Child;
              }

              LinearLayout row3Layout = (LinearLayout) row3Sudoku;
              BoardRow3Binding binding_row3Sudoku = new BoardRow3Binding(
                  textView55, textView56, textView57, textView58, textView59, textView60, textView61,
                  textView62, textView63, textView64, textView65, textView66, textView67, textView68,
                  textView69, textView70, textView71, textView72, textView73, textView74, textView75,
                  textView76, textView77, textView78, textView79, textView80, textView81);

              // The board binding needs the container cast to LinearLayout plus the three row
              // bindings. It is created inside the innermost row block because the row bindings
              // are locals of their enclosing blocks.
              BoardBinding binding_board = new BoardBinding((LinearLayout) board, binding_row1Sudoku,
                  binding_row2Sudoku, binding_row3Sudoku);

              // The remaining root-level lookups sit inside the board and row blocks so that the
              // bindings built above stay in scope for the final constructor call. Their failures
              // still break to missingId and are reported through root.
              id = R.id.bottomLine;
              View bottomLine = ViewBindings.findChildViewById(root, id);
              if (bottomLine == null) {
                break missingId;
              }

              id = R.id.coin_card_sudoku;
              MaterialCardView coinCardSudoku = (MaterialCardView) ViewBindings.findChildViewById(root, id);
              if (coinCardSudoku == null) {
                break missingId;
              }

              id = R.id.coin_textView_sudoku;
              MaterialTextView coinTextSudoku = (MaterialTextView) ViewBindings.findChildViewById(root, id);
              if (coinTextSudoku == null) {
                break missingId;
              }

              id = R.id.coins_imageView_sudoku;
              ImageView coinsImageView = (ImageView) ViewBindings.findChildViewById(root, id);
              if (coinsImageView == null) {
                break missingId;
              }

              // A missing heading_layout_sudoku aborts inflation like any other required
              // root-level view.
              id = R.id.heading_layout_sudoku;
              ConstraintLayout headingLayoutSudoku = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
              if (headingLayoutSudoku == null) {
                break missingId;
              }

              // The ID is heading_Suduku while the field is headingSudoku. The view found here is
              // the one stored in headingSudoku.
              id = R.id.heading_Suduku;
              TextView headingSuduku = (TextView) ViewBindings.findChildViewById(root, id);
              if (headingSuduku == null) {
                break missingId;
              }

              id = R.id.imageView;
              ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
              if (imageView == null) {
                break missingId;
              }

              // Must be a LottieAnimationView. It is only located and stored here; no animation is
              // started.
              id = R.id.loading_anim_lotti;
              LottieAnimationView loadingAnimLotti = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
              if (loadingAnimLotti == null) {
                break missingId;
              }

              id = R.id.numPad;
              // Like the board, the pad is first taken as a plain View and searched for its own
              // children before it is cast.
              View numPad = ViewBindings.findChildViewById(root, id);
              if (numPad == null) {
                break missingId;
              }
              // Holds the pad child ID under search so that a miss, for example a missing
              // numPad_four, is reported by the throw after missingNumPadChild through the pad's
              // resources.
              int numPadChildId;
              missingNumPadChild: {
                numPadChildId = R.id.clear_button;
                // The digit entries are MaterialCardView instances, while clear, solution and
                // solveAll are ImageButtons. The casts enforce those types.
                ImageButton clearButton = (ImageButton) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (clearButton == null) {
                  break missingNumPadChild;
                }

                // Digit cards are looked up in alphabetical order of their names (eight, five,
                // four, nine, one, seven, six, three, two), and that order is reused for the
                // binding's arguments.
                numPadChildId = R.id.numPad_eight;
                MaterialCardView numPadEight = (MaterialCardView) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (numPadEight == null) {
                  break missingNumPadChild;
                }

                numPadChildId = R.id.numPad_five;
                MaterialCardView numPadFive = (MaterialCardView) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (numPadFive == null) {
                  break missingNumPadChild;
                }

                numPadChildId = R.id.numPad_four;
                MaterialCardView numPadFour = (MaterialCardView) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (numPadFour == null) {
                  break missingNumPadChild;
                }

                numPadChildId = R.id.numPad_nine;
                MaterialCardView numPadNine = (MaterialCardView) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (numPadNine == null) {
                  break missingNumPadChild;
                }

                numPadChildId = R.id.numPad_one;
                MaterialCardView numPadOne = (MaterialCardView) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (numPadOne == null) {
                  break missingNumPadChild;
                }

                numPadChildId = R.id.numPad_seven;
                MaterialCardView numPadSeven = (MaterialCardView) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (numPadSeven == null) {
                  break missingNumPadChild;
                }

                numPadChildId = R.id.numPad_six;
                MaterialCardView numPadSix = (MaterialCardView) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (numPadSix == null) {
                  break missingNumPadChild;
                }

                numPadChildId = R.id.numPad_three;
                MaterialCardView numPadThree = (MaterialCardView) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (numPadThree == null) {
                  break missingNumPadChild;
                }

                numPadChildId = R.id.numPad_two;
                MaterialCardView numPadTwo = (MaterialCardView) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (numPadTwo == null) {
                  break missingNumPadChild;
                }

                // These row1 and row2 IDs are searched inside the pad and are distinct from the
                // board's row1_sudoku to row3_sudoku. Both must be present as ConstraintLayouts
                // for inflation to succeed.
                numPadChildId = R.id.row1;
                ConstraintLayout row1 = (ConstraintLayout) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (row1 == null) {
                  break missingNumPadChild;
                }

                numPadChildId = R.id.row2;
                ConstraintLayout row2 = (ConstraintLayout) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (row2 == null) {
                  break missingNumPadChild;
                }

                numPadChildId = R.id.solution;
                ImageButton solution = (ImageButton) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (solution == null) {
                  break missingNumPadChild;
                }

                numPadChildId = R.id.solveAll_button_sudoku;
                ImageButton solveAllButtonSudoku = (ImageButton) ViewBindings.findChildViewById(numPad, numPadChildId);
                if (solveAllButtonSudoku == null) {
                  break missingNumPadChild;
                }

                ConstraintLayout numPadLayout = (ConstraintLayout) numPad;
                // The pad binding takes twelve views by position. The nine digit cards share a
                // type, so passing them in a different order would compile and silently bind
                // digits to the wrong fields.
                NumberPadBinding binding_numPad = new NumberPadBinding(
                    clearButton, numPadEight, numPadFive, numPadFour, numPadNine, numPadOne, numPadSeven,
                    numPadSix, numPadThree, numPadTwo, solution, solveAllButtonSudoku);

                // Once the pad is bound, the last root-level views are resolved. A miss here still
                // breaks to missingId and is reported through root.
                id = R.id.restart_button_sudoku;
                ImageButton restartButtonSudoku = (ImageButton) ViewBindings.findChildViewById(root, id);
                if (restartButtonSudoku == null) {
                  break missingId;
                }

                // The inflated root must be a ConstraintLayout. This cast is reused below for both
                // rootView and rootLayout.
                ConstraintLayout rootLayout = (ConstraintLayout) root;

                id = R.id.topLine;
                View topLine = ViewBindings.findChildViewById(root, id);
                if (topLine == null) {
                  break missingId;
                }

                // Arguments follow the constructor's parameter order. rootLayout appears first and
                // again near the end, which is why rootView and rootLayout hold the same object.
                return new ActivitySudoku2Binding(rootLayout, backButtonSudoku,
                    binding_board, bottomLine, coinCardSudoku, coinTextSudoku, coinsImageView,
                    headingSuduku, imageView, loadingAnimLotti, binding_numPad, restartButtonSudoku,
                    rootLayout, topLine);
              }
              // Reached only by break missingNumPadChild. numPadChildId holds the ID that came
              // back null, and its resource name is resolved through the pad view.
              throw new NullPointerException("Missing required view with ID: ".concat(numPad.getResources().getResourceName(numPadChildId)));
            }
            // Reached only when a row-three cell is missing. The message names the cell ID still
            // held in row3ChildId, for example textView_70.
            throw new NullPointerException("Missing required view with ID: ".concat(row3Sudoku.getResources().getResourceName(row3ChildId)));
          }
          // Reached from missingRow2Child, with row2ChildId still holding the failing cell ID.
          // Lookups after that cell never run.
          throw new NullPointerException("Missing required view with ID: ".concat(row2Sudoku.getResources().getResourceName(row2ChildId)));
        }
        // Reached from missingRow1Child. For example, if textView_13 is absent the message names
        // that ID, and textView_14 onward are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(row1Sudoku.getResources().getResourceName(row1ChildId)));
      }
      // Reached when row1_sudoku, row2_sudoku or row3_sudoku is missing under the board.
      // boardChildId holds whichever of them failed.
      throw new NullPointerException("Missing required view with ID: ".concat(board.getResources().getResourceName(boardChildId)));
    }
    // Reached from each break missingId. id holds the root-level ID that failed, which may be one
    // looked up after the board and pad were already bound.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  /**
   * Returns the inflated root, the same object as rootLayout. This is the view the caller attaches
   * or sets as content.
   */
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Stores the given references without lookups or null checks, so only inflate ensures each field
   * is non-null. Several parameters share a type, so callers must pass them in exactly this order.
   */
  public ActivitySudoku2Binding(ConstraintLayout rootView, ImageButton backButton, BoardBinding board,
      View bottomLine, MaterialCardView coinCard, MaterialTextView coinText, ImageView coinsImage,
      TextView heading, ImageView imageView, LottieAnimationView loadingAnim, NumberPadBinding numPad,
      ImageButton restartButton, ConstraintLayout rootLayout, View topLine) {
    this.rootView = rootView;
    this.backButtonSudoku = backButton;
    this.board = board;
    this.bottomLine = bottomLine;
    this.coinCard = coinCard;
    this.coinTextSudoku = coinText;
    this.coinsImage = coinsImage;
    this.headingSudoku = heading;
    this.imageView = imageView;
    this.loadingAnimLotti = loadingAnim;
    this.numPad = numPad;
    this.restartButton = restartButton;
    this.rootLayout = rootLayout;
    this.topLine = topLine;
  }
}
