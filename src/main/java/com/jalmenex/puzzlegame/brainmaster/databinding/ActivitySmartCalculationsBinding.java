package com.jalmenex.puzzlegame.brainmaster.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds eight cards, a share button and a scroll view of the referral content. The root view is
 * not stored.
 */
public final class ReferralContentBinding {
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
  public ReferralContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull MaterialCardView thirdCard, @NonNull MaterialCardView fourthCard,
      @NonNull MaterialCardView fifthCard, @NonNull ExtendedFloatingActionButton shareButton,
      @NonNull NestedScrollView scrollView, @NonNull MaterialCardView sixthCard,
      @NonNull MaterialCardView seventhCard, @NonNull MaterialCardView eighthCard) {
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
}
