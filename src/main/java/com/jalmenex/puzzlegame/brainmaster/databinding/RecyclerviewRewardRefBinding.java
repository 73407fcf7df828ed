/*
 * Inflates recyclerview_reward_ref and binds its root LinearLayout and ten child views into final
 * fields in one pass, with no separate bind method. Lookups run in field order and stop at the
 * first absent id, which becomes a NullPointerException naming it. Two children are wrapped rather
 * than stored directly: the loading include goes through LoadingLayoutBinding.bind and the
 * progress strip through h.a. Because the constructor is private, inflate is the only way to get
 * an instance.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmenex.puzzlegame.brainmaster.R;

/**
 * Binding of recyclerview_reward_ref, the referral rewards screen: the reward list and its empty
 * state with the invite button, the no-internet state with retry, the loading block and the
 * progress strip shown while a claim is processed.
 */
public final class RecyclerviewRewardRefBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the loading_layout include. LoadingLayoutBinding.bind casts the include's root to
   * LinearLayout, so that root must be one.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerViewReferReward;

  @NonNull
  public final LinearLayout noReferralLayout;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final MaterialButton inviteButton;

  @NonNull
  public final LottieAnimationView noInternetAnim;

  @NonNull
  public final TextView noInternetConnectionTextview;

  @NonNull
  public final MaterialButton retryRewardButton;

  /**
   * Comes from h.a applied to the view found under progress_bar_layout_reward_referral.
   */
  @NonNull
  public final androidx.work.impl.constraints.trackers.h progressBarLayoutRewardReferral;

  private RecyclerviewRewardRefBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull FrameLayout contentLayout,
      @NonNull RecyclerView recyclerViewReferReward, @NonNull LinearLayout noReferralLayout,
      @NonNull LinearLayout inviteLayout, @NonNull MaterialButton inviteButton,
      @NonNull LottieAnimationView noInternetAnim, @NonNull TextView noInternetConnectionTextview,
      @NonNull MaterialButton retryRewardButton,
      @NonNull androidx.work.impl.constraints.trackers.h progressBarLayoutRewardReferral) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.contentLayout = contentLayout;
    this.recyclerViewReferReward = recyclerViewReferReward;
    this.noReferralLayout = noReferralLayout;
    this.inviteLayout = inviteLayout;
    this.inviteButton = inviteButton;
    this.noInternetAnim = noInternetAnim;
    this.noInternetConnectionTextview = noInternetConnectionTextview;
    this.retryRewardButton = retryRewardButton;
    this.progressBarLayoutRewardReferral = progressBarLayoutRewardReferral;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewRewardRefBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add getRoot to a container
    // itself. The root's layout_ attributes get no LayoutParams from a parent here.
    View rootView = inflater.inflate(R.layout.recyclerview_reward_ref, null, false);
    int id;
    // id is set before every lookup, so on a break it holds the first missing id. For example, if
    // invite_layout is absent, id stays R.id.invite_layout, and invite_button and the later views
    // are never searched.
    missingId: {
      id = R.id.loading_layout;
      // Found as a plain View, and only its presence is checked here. LoadingLayoutBinding.bind
      // checks its type.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Typed lookups like this one are unchecked generics. A view of the wrong class under the id
      // throws ClassCastException at the assignment instead of reaching the null check.
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_refer_reward;
      RecyclerView recyclerViewReferReward = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReferReward == null) {
        break missingId;
      }

      id = R.id.no_referral_layout;
      LinearLayout noReferralLayout = ViewBindings.findChildViewById(rootView, id);
      if (noReferralLayout == null) {
        break missingId;
      }

      id = R.id.invite_layout;
      LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.invite_button;
      MaterialButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.no_internet_anim;
      LottieAnimationView noInternetAnim = ViewBindings.findChildViewById(rootView, id);
      if (noInternetAnim == null) {
        break missingId;
      }

      id = R.id.no_internet_connection_textview;
      TextView noInternetConnectionTextview = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionTextview == null) {
        break missingId;
      }

      id = R.id.retry_reward_button;
      MaterialButton retryRewardButton = ViewBindings.findChildViewById(rootView, id);
      if (retryRewardButton == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout_reward_referral;
      // Found as a plain View, like loading_layout, because it is handed on to h.a rather than
      // stored.
      View progressBarLayoutRewardReferral = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayoutRewardReferral == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be one or this throws
      // ClassCastException.
      return new RecyclerviewRewardRefBinding((LinearLayout) rootView,
          LoadingLayoutBinding.bind(loadingLayout), contentLayout, recyclerViewReferReward,
          noReferralLayout, inviteLayout, inviteButton, noInternetAnim,
          noInternetConnectionTextview, retryRewardButton,
          androidx.work.impl.constraints.trackers.h.a(progressBarLayoutRewardReferral));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
