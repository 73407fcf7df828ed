/*
 * Holds the root ConstraintLayout of fragment_question_list_layout_2 and forty MaterialButton
 * references covering levels fourtyone to eighty, each in a public final field. The class does no
 * lookup of its own. A caller finds the views, passes them to the public constructor, and reads
 * them back through the fields or getRoot. Fields and parameters run in alphabetical order of
 * their names, which mixes the tens: eighty comes first and sixtytwo last.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Views of fragment_question_list_layout_2: the level buttons 41-80. */
public final class FragmentQuestionListLayout2Binding implements ViewBinding {
  /**
   * Stored as given and returned by getRoot; nothing checks that the forty buttons are its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Level eighty, the highest in this layout, is the first field because eighty sorts before fifty
   * alphabetically.
   */
  @NonNull
  public final MaterialButton eighty;

  @NonNull
  public final MaterialButton fifty;

  @NonNull
  public final MaterialButton fiftyeight;

  @NonNull
  public final MaterialButton fiftyfive;

  @NonNull
  public final MaterialButton fiftyfour;

  @NonNull
  public final MaterialButton fiftynine;

  @NonNull
  public final MaterialButton fiftyone;

  @NonNull
  public final MaterialButton fiftyseven;

  @NonNull
  public final MaterialButton fiftysix;

  @NonNull
  public final MaterialButton fiftythree;

  @NonNull
  public final MaterialButton fiftytwo;

  /**
   * The forties use the prefix fourty, and this group holds fourtyone to fourtynine. The level
   * named fourty itself is a field of the layout 1 binding.
   */
  @NonNull
  public final MaterialButton fourtyeight;

  @NonNull
  public final MaterialButton fourtyfive;

  @NonNull
  public final MaterialButton fourtyfour;

  @NonNull
  public final MaterialButton fourtynine;

  @NonNull
  public final MaterialButton fourtyone;

  @NonNull
  public final MaterialButton fourtyseven;

  @NonNull
  public final MaterialButton fourtysix;

  @NonNull
  public final MaterialButton fourtythree;

  @NonNull
  public final MaterialButton fourtytwo;

  @NonNull
  public final MaterialButton seventy;

  @NonNull
  public final MaterialButton seventyeight;

  @NonNull
  public final MaterialButton seventyfive;

  @NonNull
  public final MaterialButton seventyfour;

  @NonNull
  public final MaterialButton seventynine;

  @NonNull
  public final MaterialButton seventyone;

  @NonNull
  public final MaterialButton seventyseven;

  @NonNull
  public final MaterialButton seventysix;

  @NonNull
  public final MaterialButton seventythree;

  @NonNull
  public final MaterialButton seventytwo;

  @NonNull
  public final MaterialButton sixty;

  @NonNull
  public final MaterialButton sixtyeight;

  @NonNull
  public final MaterialButton sixtyfive;

  @NonNull
  public final MaterialButton sixtyfour;

  @NonNull
  public final MaterialButton sixtynine;

  @NonNull
  public final MaterialButton sixtyone;

  @NonNull
  public final MaterialButton sixtyseven;

  @NonNull
  public final MaterialButton sixtysix;

  @NonNull
  public final MaterialButton sixtythree;

  @NonNull
  public final MaterialButton sixtytwo;

  public FragmentQuestionListLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton eighty,
      @NonNull MaterialButton fifty,
      @NonNull MaterialButton fiftyeight,
      @NonNull MaterialButton fiftyfive,
      @NonNull MaterialButton fiftyfour,
      @NonNull MaterialButton fiftynine,
      @NonNull MaterialButton fiftyone,
      @NonNull MaterialButton fiftyseven,
      @NonNull MaterialButton fiftysix,
      @NonNull MaterialButton fiftythree,
      @NonNull MaterialButton fiftytwo,
      @NonNull MaterialButton fourtyeight,
      @NonNull MaterialButton fourtyfive,
      @NonNull MaterialButton fourtyfour,
      @NonNull MaterialButton fourtynine,
      @NonNull MaterialButton fourtyone,
      @NonNull MaterialButton fourtyseven,
      @NonNull MaterialButton fourtysix,
      @NonNull MaterialButton fourtythree,
      @NonNull MaterialButton fourtytwo,
      @NonNull MaterialButton seventy,
      @NonNull MaterialButton seventyeight,
      @NonNull MaterialButton seventyfive,
      @NonNull MaterialButton seventyfour,
      @NonNull MaterialButton seventynine,
      @NonNull MaterialButton seventyone,
      @NonNull MaterialButton seventyseven,
      @NonNull MaterialButton seventysix,
      @NonNull MaterialButton seventythree,
      @NonNull MaterialButton seventytwo,
      @NonNull MaterialButton sixty,
      @NonNull MaterialButton sixtyeight,
      @NonNull MaterialButton sixtyfive,
      @NonNull MaterialButton sixtyfour,
      @NonNull MaterialButton sixtynine,
      @NonNull MaterialButton sixtyone,
      @NonNull MaterialButton sixtyseven,
      @NonNull MaterialButton sixtysix,
      @NonNull MaterialButton sixtythree,
      @NonNull MaterialButton sixtytwo) {
    // These are plain reference assignments, so the binding shares the views with the layout, and
    // listeners or text set through a field act directly on the displayed buttons.
    this.rootView = rootView;
    this.eighty = eighty;
    this.fifty = fifty;
    this.fiftyeight = fiftyeight;
    this.fiftyfive = fiftyfive;
    this.fiftyfour = fiftyfour;
    this.fiftynine = fiftynine;
    this.fiftyone = fiftyone;
    this.fiftyseven = fiftyseven;
    this.fiftysix = fiftysix;
    this.fiftythree = fiftythree;
    this.fiftytwo = fiftytwo;
    this.fourtyeight = fourtyeight;
    this.fourtyfive = fourtyfive;
    this.fourtyfour = fourtyfour;
    this.fourtynine = fourtynine;
    this.fourtyone = fourtyone;
    this.fourtyseven = fourtyseven;
    this.fourtysix = fourtysix;
    this.fourtythree = fourtythree;
    this.fourtytwo = fourtytwo;
    this.seventy = seventy;
    this.seventyeight = seventyeight;
    this.seventyfive = seventyfive;
    this.seventyfour = seventyfour;
    this.seventynine = seventynine;
    this.seventyone = seventyone;
    this.seventyseven = seventyseven;
    this.seventysix = seventysix;
    this.seventythree = seventythree;
    this.seventytwo = seventytwo;
    this.sixty = sixty;
    this.sixtyeight = sixtyeight;
    this.sixtyfive = sixtyfive;
    this.sixtyfour = sixtyfour;
    this.sixtynine = sixtynine;
    this.sixtyone = sixtyone;
    this.sixtyseven = sixtyseven;
    this.sixtysix = sixtysix;
    this.sixtythree = sixtythree;
    this.sixtytwo = sixtytwo;
  }

  /**
   * Returns the root passed to the constructor, the same object each time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
