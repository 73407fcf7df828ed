/*
 * Holds the root and 23 views of quest_dialog: three circular progress indicators, six quest and
 * score texts, buttons, two plain shimmer views, two shimmer containers, an ad container, a timer
 * text, an animation and two inner layouts. The class does not implement ViewBinding and has no
 * inflate or bind. The caller locates each view and passes all 24 to the public constructor, which
 * stores them without any check.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of quest_dialog; DailyQuestFragment looks them up itself and calls the constructor.
 */
public final class DailyQuestBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allContentLayout;

  /**
   * The three indicators share a type and sit next to each other in the constructor, so argument
   * order alone ties each one to quest1, quest2 or quest3.
   */
  @NonNull
  public final CircularProgressIndicator circularProgressbar1;

  @NonNull
  public final CircularProgressIndicator circularProgressbar2;

  @NonNull
  public final CircularProgressIndicator circularProgressbar3;

  @NonNull
  public final MaterialButton claimButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialTextView comeTomorrowTxtview;

  @NonNull
  public final LottieAnimationView completedAnim;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final LinearLayout noInternetLayout;

  /**
   * Quest texts and their scores alternate in the constructor: quest1, quest1Score, quest2, and so
   * on. All six are MaterialTextViews, so a swapped pair compiles and binds the wrong view.
   */
  @NonNull
  public final MaterialTextView quest1;

  @NonNull
  public final MaterialTextView quest1Score;

  @NonNull
  public final MaterialTextView quest2;

  @NonNull
  public final MaterialTextView quest2Score;

  @NonNull
  public final MaterialTextView quest3;

  @NonNull
  public final MaterialTextView quest3Score;

  @NonNull
  public final LinearLayout questLayout;

  @NonNull
  public final MaterialButton retryQuestButton;

  /**
   * shimmer1 and shimmer2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View shimmer1;

  @NonNull
  public final View shimmer2;

  /**
   * shimmerViewContainer and shimmerViewContainerAd are adjacent ShimmerFrameLayout arguments, so
   * their order in a constructor call is not checked by type.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerAd;

  @NonNull
  public final MaterialTextView timer;

  public DailyQuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allContentLayout,
      @NonNull CircularProgressIndicator circularProgressbar1,
      @NonNull CircularProgressIndicator circularProgressbar2,
      @NonNull CircularProgressIndicator circularProgressbar3,
      @NonNull MaterialButton claimButton,
      @NonNull MaterialButton closeButton,
      @NonNull MaterialTextView comeTomorrowTxtview,
      @NonNull LottieAnimationView completedAnim,
      @NonNull NativeAdLayout nativeBannerAdContainer,
      @NonNull LinearLayout noInternetLayout,
      @NonNull MaterialTextView quest1,
      @NonNull MaterialTextView quest1Score,
      @NonNull MaterialTextView quest2,
      @NonNull MaterialTextView quest2Score,
      @NonNull MaterialTextView quest3,
      @NonNull MaterialTextView quest3Score,
      @NonNull LinearLayout questLayout,
      @NonNull MaterialButton retryQuestButton,
      @NonNull View shimmer1,
      @NonNull View shimmer2,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainerAd,
      @NonNull MaterialTextView timer) {
    this.rootView = rootView;
    this.allContentLayout = allContentLayout;
    this.circularProgressbar1 = circularProgressbar1;
    this.circularProgressbar2 = circularProgressbar2;
    this.circularProgressbar3 = circularProgressbar3;
    this.claimButton = claimButton;
    this.closeButton = closeButton;
    this.comeTomorrowTxtview = comeTomorrowTxtview;
    this.completedAnim = completedAnim;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.noInternetLayout = noInternetLayout;
    this.quest1 = quest1;
    this.quest1Score = quest1Score;
    this.quest2 = quest2;
    this.quest2Score = quest2Score;
    this.quest3 = quest3;
    this.quest3Score = quest3Score;
    this.questLayout = questLayout;
    this.retryQuestButton = retryQuestButton;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewContainerAd = shimmerViewContainerAd;
    this.timer = timer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
