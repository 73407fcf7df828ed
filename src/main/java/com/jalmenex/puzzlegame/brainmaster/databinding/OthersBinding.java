/*
 * Holds the root of fragment_others and eleven views as final fields set by the public
 * constructor, and returns that root through ViewBinding.getRoot. It does no lookup itself, so the
 * caller supplies views it has already found.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

/** Views of fragment_others, the Others tab. OthersFragment binds them. */
public final class OthersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinsValue;

  @NonNull
  public final Chip convertToKeysChip;

  @NonNull
  public final TextView keysValue;

  @NonNull
  public final MaterialTextView offerwall;

  @NonNull
  public final TextView quizProgressValue;

  @NonNull
  public final MaterialTextView rateApp;

  @NonNull
  public final MaterialTextView saveProgress;

  @NonNull
  public final MaterialTextView settings;

  @NonNull
  public final MaterialTextView shareApp;

  @NonNull
  public final MaterialTextView store;

  @NonNull
  public final TextView sudokuValue;

  /**
   * Parameters follow the alphabetical order of the field names. MaterialTextView is a TextView,
   * so a MaterialTextView passed into a TextView slot such as coinsValue still compiles, and an
   * order mistake shows up only at run time.
   */
  public OthersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinsValue,
      @NonNull Chip convertToKeysChip, @NonNull TextView keysValue,
      @NonNull MaterialTextView offerwall, @NonNull TextView quizProgressValue,
      @NonNull MaterialTextView rateApp, @NonNull MaterialTextView saveProgress,
      @NonNull MaterialTextView settings, @NonNull MaterialTextView shareApp,
      @NonNull MaterialTextView store, @NonNull TextView sudokuValue) {
    this.rootView = rootView;
    this.coinsValue = coinsValue;
    this.convertToKeysChip = convertToKeysChip;
    this.keysValue = keysValue;
    this.offerwall = offerwall;
    this.quizProgressValue = quizProgressValue;
    this.rateApp = rateApp;
    this.saveProgress = saveProgress;
    this.settings = settings;
    this.shareApp = shareApp;
    this.store = store;
    this.sudokuValue = sudokuValue;
  }

  /**
   * Returns the root passed to the constructor. Nothing here ties it to the other views, so the
   * caller must pass views from the same tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
