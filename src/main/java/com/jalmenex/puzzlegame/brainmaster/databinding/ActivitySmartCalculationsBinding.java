/*
 * Binds the math games menu, whose views are looked up by ids that differ from the field names.
 * firstCard to fifthCard come from add_calc_btn, div_calc_btn, exp_calc_btn, mix_calc_btn and
 * mul_calc_btn. sixthCard to eighthCard come from sign_calc_btn, sub_calc_btn and true_calc_btn,
 * and shareButton comes from quest_fab_extended. bind searches in that id order and stops at the
 * first miss. Unlike the other bindings here, the constructor is public, so a caller can build one
 * from views it found elsewhere.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jalmenex.puzzlegame.brainmaster.R;

/**
 * Holds the eight game cards, the daily-quest button (shareButton) and the scroll view of the math
 * games menu (activity_smart_calculations).
 */
public final class ActivitySmartCalculationsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final MaterialCardView fourthCard;

  @NonNull
  public final MaterialCardView fifthCard;

  /**
   * Bound from quest_fab_extended, the only ExtendedFloatingActionButton in this binding. The
   * field name does not follow the id.
   */
  @NonNull
  public final ExtendedFloatingActionButton shareButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialCardView sixthCard;

  @NonNull
  public final MaterialCardView seventhCard;

  @NonNull
  public final MaterialCardView eighthCard;

  /**
   * Eight parameters share the MaterialCardView type. Swapping any two compiles but binds the
   * wrong cards.
   */
  public ActivitySmartCalculationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull MaterialCardView thirdCard, @NonNull MaterialCardView fourthCard,
      @NonNull MaterialCardView fifthCard, @NonNull ExtendedFloatingActionButton shareButton,
      @NonNull NestedScrollView scrollView, @NonNull MaterialCardView sixthCard,
      @NonNull MaterialCardView seventhCard, @NonNull MaterialCardView eighthCard) {
    // Stores the arguments exactly as given. Nothing here checks at runtime that they are non-null
    // or belong to the same view tree; the @NonNull annotations do not enforce that.
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.shareButton = shareButton;
    this.scrollView = scrollView;
    this.sixthCard = sixthCard;
    this.seventhCard = seventhCard;
    this.eighthCard = eighthCard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed in by bind, or whatever root a direct constructor caller supplied.
    return rootView;
  }

  @NonNull
  public static ActivitySmartCalculationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, then binds at once, so a missing id surfaces
    // here.
    return bind(inflater.inflate(R.layout.activity_smart_calculations, null, false));
  }

  @NonNull
  public static ActivitySmartCalculationsBinding bind(@NonNull View rootView) {
    // id names the first view that is missing
    int id;
    // Failure exit for the lookups below. Example: if mix_calc_btn is absent, firstCard,
    // secondCard and thirdCard are found, and the break leaves id at R.id.mix_calc_btn. The
    // exception then names mix_calc_btn even though the field is fourthCard.
    missingId: {
      id = R.id.add_calc_btn;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.div_calc_btn;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.exp_calc_btn;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.mix_calc_btn;
      MaterialCardView fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = R.id.mul_calc_btn;
      MaterialCardView fifthCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }

      id = R.id.quest_fab_extended;
      ExtendedFloatingActionButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_calc_btn;
      MaterialCardView sixthCard = ViewBindings.findChildViewById(rootView, id);
      if (sixthCard == null) {
        break missingId;
      }

      id = R.id.sub_calc_btn;
      MaterialCardView seventhCard = ViewBindings.findChildViewById(rootView, id);
      if (seventhCard == null) {
        break missingId;
      }

      id = R.id.true_calc_btn;
      MaterialCardView eighthCard = ViewBindings.findChildViewById(rootView, id);
      if (eighthCard == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The arguments follow the constructor's
      // parameter order, not the lookup order, with shareButton and scrollView placed between
      // fifthCard and sixthCard. The cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new ActivitySmartCalculationsBinding((ConstraintLayout) rootView, firstCard, secondCard, thirdCard, fourthCard, fifthCard, shareButton, scrollView, sixthCard, seventhCard, eighthCard);
    }
    // The resource name comes from the id left by the failed lookup, so the message names the
    // layout id rather than the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
