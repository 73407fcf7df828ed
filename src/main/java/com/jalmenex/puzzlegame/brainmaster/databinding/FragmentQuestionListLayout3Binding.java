/*
 * Binds fragment_question_list_layout_3. bind takes an already inflated view and confirms that
 * four row containers and twenty MaterialButtons, for levels eightyone to hundred, are present
 * under it. It then wraps the root ConstraintLayout and the buttons in a binding whose public
 * final fields hand them out. Lookups run one at a time, and the first id not found ends the walk
 * with a NullPointerException naming it, so a binding from bind always holds every button. The row
 * views are only checked, never kept.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmenex.puzzlegame.brainmaster.R;

/** Views of fragment_question_list_layout_3: the level buttons 81-100. */
public final class FragmentQuestionListLayout3Binding implements ViewBinding {
  /**
   * The root view handed out by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton eightyeight;

  @NonNull
  public final MaterialButton eightyfive;

  @NonNull
  public final MaterialButton eightyfour;

  @NonNull
  public final MaterialButton eightynine;

  @NonNull
  public final MaterialButton eightyone;

  @NonNull
  public final MaterialButton eightyseven;

  @NonNull
  public final MaterialButton eightysix;

  @NonNull
  public final MaterialButton eightythree;

  @NonNull
  public final MaterialButton eightytwo;

  /**
   * Level hundred sorts between eightytwo and ninety in the alphabetical field order.
   */
  @NonNull
  public final MaterialButton hundred;

  @NonNull
  public final MaterialButton ninety;

  @NonNull
  public final MaterialButton ninetyeight;

  @NonNull
  public final MaterialButton ninetyfive;

  @NonNull
  public final MaterialButton ninetyfour;

  @NonNull
  public final MaterialButton ninetynine;

  @NonNull
  public final MaterialButton ninetyone;

  @NonNull
  public final MaterialButton ninetyseven;

  @NonNull
  public final MaterialButton ninetysix;

  @NonNull
  public final MaterialButton ninetythree;

  @NonNull
  public final MaterialButton ninetytwo;

  /**
   * The constructor is public, so a caller can build the binding directly and skip bind's presence
   * checks. The twenty buttons then go in alphabetical order, eightyeight first and ninetytwo
   * last, and two swapped buttons still compile because all share one type.
   */
  public FragmentQuestionListLayout3Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton eightyeight,
      @NonNull MaterialButton eightyfive,
      @NonNull MaterialButton eightyfour,
      @NonNull MaterialButton eightynine,
      @NonNull MaterialButton eightyone,
      @NonNull MaterialButton eightyseven,
      @NonNull MaterialButton eightysix,
      @NonNull MaterialButton eightythree,
      @NonNull MaterialButton eightytwo,
      @NonNull MaterialButton hundred,
      @NonNull MaterialButton ninety,
      @NonNull MaterialButton ninetyeight,
      @NonNull MaterialButton ninetyfive,
      @NonNull MaterialButton ninetyfour,
      @NonNull MaterialButton ninetynine,
      @NonNull MaterialButton ninetyone,
      @NonNull MaterialButton ninetyseven,
      @NonNull MaterialButton ninetysix,
      @NonNull MaterialButton ninetythree,
      @NonNull MaterialButton ninetytwo) {
    this.rootView = rootView;
    this.eightyeight = eightyeight;
    this.eightyfive = eightyfive;
    this.eightyfour = eightyfour;
    this.eightynine = eightynine;
    this.eightyone = eightyone;
    this.eightyseven = eightyseven;
    this.eightysix = eightysix;
    this.eightythree = eightythree;
    this.eightytwo = eightytwo;
    this.hundred = hundred;
    this.ninety = ninety;
    this.ninetyeight = ninetyeight;
    this.ninetyfive = ninetyfive;
    this.ninetyfour = ninetyfour;
    this.ninetynine = ninetynine;
    this.ninetyone = ninetyone;
    this.ninetyseven = ninetyseven;
    this.ninetysix = ninetysix;
    this.ninetythree = ninetythree;
    this.ninetytwo = ninetytwo;
  }

  /**
   * Returns the root ConstraintLayout stored at construction, the same object every time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The class has no inflate method, so rootView must already be inflated. A view that lacks row1
   * fails at the very first check and throws.
   */
  @NonNull
  public static FragmentQuestionListLayout3Binding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so at a break it holds the id that failed. For example, if
    // row1 and row2 are found but row3 is not, id is R.id.row3 when control leaves the block.
    int id;
    missingId: {
      // The four rows are checked for presence only. The lookup results are dropped, so the
      // binding has no row field, yet a layout missing any row still fails to bind.
      id = R.id.row1;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }
      id = R.id.row2;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }
      id = R.id.row3;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }
      id = R.id.row4;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }
      // Button lookups use the same alphabetical order as the fields, so when several are missing
      // the error names the one earliest in that order. If eightyone and eightyeight are both
      // absent, the message names eightyeight, not the lower level.
      id = R.id.eightyeight;
      MaterialButton eightyeight = ViewBindings.findChildViewById(rootView, id);
      if (eightyeight == null) {
        break missingId;
      }
      id = R.id.eightyfive;
      MaterialButton eightyfive = ViewBindings.findChildViewById(rootView, id);
      if (eightyfive == null) {
        break missingId;
      }
      id = R.id.eightyfour;
      MaterialButton eightyfour = ViewBindings.findChildViewById(rootView, id);
      if (eightyfour == null) {
        break missingId;
      }
      id = R.id.eightynine;
      MaterialButton eightynine = ViewBindings.findChildViewById(rootView, id);
      if (eightynine == null) {
        break missingId;
      }
      id = R.id.eightyone;
      MaterialButton eightyone = ViewBindings.findChildViewById(rootView, id);
      if (eightyone == null) {
        break missingId;
      }
      id = R.id.eightyseven;
      MaterialButton eightyseven = ViewBindings.findChildViewById(rootView, id);
      if (eightyseven == null) {
        break missingId;
      }
      id = R.id.eightysix;
      MaterialButton eightysix = ViewBindings.findChildViewById(rootView, id);
      if (eightysix == null) {
        break missingId;
      }
      id = R.id.eightythree;
      MaterialButton eightythree = ViewBindings.findChildViewById(rootView, id);
      if (eightythree == null) {
        break missingId;
      }
      id = R.id.eightytwo;
      MaterialButton eightytwo = ViewBindings.findChildViewById(rootView, id);
      if (eightytwo == null) {
        break missingId;
      }
      id = R.id.hundred;
      MaterialButton hundred = ViewBindings.findChildViewById(rootView, id);
      if (hundred == null) {
        break missingId;
      }
      id = R.id.ninety;
      MaterialButton ninety = ViewBindings.findChildViewById(rootView, id);
      if (ninety == null) {
        break missingId;
      }
      id = R.id.ninetyeight;
      MaterialButton ninetyeight = ViewBindings.findChildViewById(rootView, id);
      if (ninetyeight == null) {
        break missingId;
      }
      id = R.id.ninetyfive;
      MaterialButton ninetyfive = ViewBindings.findChildViewById(rootView, id);
      if (ninetyfive == null) {
        break missingId;
      }
      id = R.id.ninetyfour;
      MaterialButton ninetyfour = ViewBindings.findChildViewById(rootView, id);
      if (ninetyfour == null) {
        break missingId;
      }
      id = R.id.ninetynine;
      MaterialButton ninetynine = ViewBindings.findChildViewById(rootView, id);
      if (ninetynine == null) {
        break missingId;
      }
      id = R.id.ninetyone;
      MaterialButton ninetyone = ViewBindings.findChildViewById(rootView, id);
      if (ninetyone == null) {
        break missingId;
      }
      id = R.id.ninetyseven;
      MaterialButton ninetyseven = ViewBindings.findChildViewById(rootView, id);
      if (ninetyseven == null) {
        break missingId;
      }
      id = R.id.ninetysix;
      MaterialButton ninetysix = ViewBindings.findChildViewById(rootView, id);
      if (ninetysix == null) {
        break missingId;
      }
      id = R.id.ninetythree;
      MaterialButton ninetythree = ViewBindings.findChildViewById(rootView, id);
      if (ninetythree == null) {
        break missingId;
      }
      id = R.id.ninetytwo;
      MaterialButton ninetytwo = ViewBindings.findChildViewById(rootView, id);
      if (ninetytwo == null) {
        break missingId;
      }
      // Reached only after all twenty-four lookups succeed. The cast needs the root itself to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown instead of the missing-id
      // error.
      return new FragmentQuestionListLayout3Binding((ConstraintLayout) rootView, eightyeight, eightyfive, eightyfour, eightynine, eightyone, eightyseven, eightysix, eightythree, eightytwo, hundred, ninety, ninetyeight, ninetyfive, ninetyfour, ninetynine, ninetyone, ninetyseven, ninetysix, ninetythree, ninetytwo);
    }
    // getResourceName turns the stored id into its full resource name, and the exception message
    // carries that name. The exception type is NullPointerException even though no null was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
