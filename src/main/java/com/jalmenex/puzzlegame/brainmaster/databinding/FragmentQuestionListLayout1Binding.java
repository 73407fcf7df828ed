/*
 * Holds the root ConstraintLayout of fragment_question_list_layout_1 and forty MaterialButton
 * references, one for each level from one to fourty, as public final fields. The class looks up no
 * views itself. An instance is built only through the public constructor, with views the caller
 * has already found, and afterwards the fields and getRoot just hand back what was passed in.
 * Fields and constructor parameters are in alphabetical order, not numeric order.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Views of fragment_question_list_layout_1: the level buttons 1-40. */
public final class FragmentQuestionListLayout1Binding implements ViewBinding {
  /**
   * Returned by getRoot as the ViewBinding root. The constructor stores whatever ConstraintLayout
   * it is given and never checks that the buttons sit inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton eight;

  @NonNull
  public final MaterialButton eighteen;

  @NonNull
  public final MaterialButton eleven;

  @NonNull
  public final MaterialButton fifteen;

  @NonNull
  public final MaterialButton five;

  @NonNull
  public final MaterialButton four;

  @NonNull
  public final MaterialButton fourteen;

  @NonNull
  public final MaterialButton fourty;

  @NonNull
  public final MaterialButton nine;

  @NonNull
  public final MaterialButton ninteen;

  /**
   * Level one's button is the eleventh field, after ninteen, because the order is alphabetical;
   * the constructor's parameter list uses the same order.
   */
  @NonNull
  public final MaterialButton one;

  @NonNull
  public final MaterialButton seven;

  @NonNull
  public final MaterialButton seventeen;

  @NonNull
  public final MaterialButton six;

  @NonNull
  public final MaterialButton sixteen;

  @NonNull
  public final MaterialButton ten;

  @NonNull
  public final MaterialButton thirteen;

  @NonNull
  public final MaterialButton thirty;

  @NonNull
  public final MaterialButton thirtyeight;

  @NonNull
  public final MaterialButton thirtyfive;

  @NonNull
  public final MaterialButton thirtyfour;

  @NonNull
  public final MaterialButton thirtynine;

  @NonNull
  public final MaterialButton thirtyone;

  @NonNull
  public final MaterialButton thirtyseven;

  @NonNull
  public final MaterialButton thirtysix;

  @NonNull
  public final MaterialButton thirtythree;

  @NonNull
  public final MaterialButton thirtytwo;

  @NonNull
  public final MaterialButton three;

  @NonNull
  public final MaterialButton twelve;

  @NonNull
  public final MaterialButton twenty;

  @NonNull
  public final MaterialButton twentyeight;

  @NonNull
  public final MaterialButton twentyfive;

  @NonNull
  public final MaterialButton twentyfour;

  @NonNull
  public final MaterialButton twentynine;

  @NonNull
  public final MaterialButton twentyone;

  @NonNull
  public final MaterialButton twentyseven;

  @NonNull
  public final MaterialButton twentysix;

  @NonNull
  public final MaterialButton twentythree;

  @NonNull
  public final MaterialButton twentytwo;

  @NonNull
  public final MaterialButton two;

  public FragmentQuestionListLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton eight,
      @NonNull MaterialButton eighteen,
      @NonNull MaterialButton eleven,
      @NonNull MaterialButton fifteen,
      @NonNull MaterialButton five,
      @NonNull MaterialButton four,
      @NonNull MaterialButton fourteen,
      @NonNull MaterialButton fourty,
      @NonNull MaterialButton nine,
      @NonNull MaterialButton ninteen,
      @NonNull MaterialButton one,
      @NonNull MaterialButton seven,
      @NonNull MaterialButton seventeen,
      @NonNull MaterialButton six,
      @NonNull MaterialButton sixteen,
      @NonNull MaterialButton ten,
      @NonNull MaterialButton thirteen,
      @NonNull MaterialButton thirty,
      @NonNull MaterialButton thirtyeight,
      @NonNull MaterialButton thirtyfive,
      @NonNull MaterialButton thirtyfour,
      @NonNull MaterialButton thirtynine,
      @NonNull MaterialButton thirtyone,
      @NonNull MaterialButton thirtyseven,
      @NonNull MaterialButton thirtysix,
      @NonNull MaterialButton thirtythree,
      @NonNull MaterialButton thirtytwo,
      @NonNull MaterialButton three,
      @NonNull MaterialButton twelve,
      @NonNull MaterialButton twenty,
      @NonNull MaterialButton twentyeight,
      @NonNull MaterialButton twentyfive,
      @NonNull MaterialButton twentyfour,
      @NonNull MaterialButton twentynine,
      @NonNull MaterialButton twentyone,
      @NonNull MaterialButton twentyseven,
      @NonNull MaterialButton twentysix,
      @NonNull MaterialButton twentythree,
      @NonNull MaterialButton twentytwo,
      @NonNull MaterialButton two) {
    // Each field takes the argument of the same name. These are plain reference assignments, so
    // calls made through a field act on the very views in the layout tree.
    this.rootView = rootView;
    this.eight = eight;
    this.eighteen = eighteen;
    this.eleven = eleven;
    this.fifteen = fifteen;
    this.five = five;
    this.four = four;
    this.fourteen = fourteen;
    this.fourty = fourty;
    this.nine = nine;
    this.ninteen = ninteen;
    this.one = one;
    this.seven = seven;
    this.seventeen = seventeen;
    this.six = six;
    this.sixteen = sixteen;
    this.ten = ten;
    this.thirteen = thirteen;
    this.thirty = thirty;
    this.thirtyeight = thirtyeight;
    this.thirtyfive = thirtyfive;
    this.thirtyfour = thirtyfour;
    this.thirtynine = thirtynine;
    this.thirtyone = thirtyone;
    this.thirtyseven = thirtyseven;
    this.thirtysix = thirtysix;
    this.thirtythree = thirtythree;
    this.thirtytwo = thirtytwo;
    this.three = three;
    this.twelve = twelve;
    this.twenty = twenty;
    this.twentyeight = twentyeight;
    this.twentyfive = twentyfive;
    this.twentyfour = twentyfour;
    this.twentynine = twentynine;
    this.twentyone = twentyone;
    this.twentyseven = twentyseven;
    this.twentysix = twentysix;
    this.twentythree = twentythree;
    this.twentytwo = twentytwo;
    this.two = two;
  }

  /**
   * Returns the stored root unchanged on every call; no view is created or looked up here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
