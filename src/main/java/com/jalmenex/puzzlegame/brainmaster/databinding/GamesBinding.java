/*
 * Inflates or binds the games layout, whose root is a NestedScrollView, and collects twelve
 * required children into public final fields. These are eight MaterialButtons, an ImageView, a
 * RecyclerView, a ShimmerFrameLayout and a plain View. inflate always ends in bind, and bind is
 * the only caller of the private constructor, so any instance holds all twelve views. A missing
 * view aborts binding with a NullPointerException naming its id.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.jalmenex.puzzlegame.brainmaster.R;

/** Views of games, the Games tab: promo carousel, game cards, sponsor and referral buttons. */
public final class GamesBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, not a ConstraintLayout, so getRoot and bind's cast both use
   * that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton ads;

  @NonNull
  public final MaterialButton haveRefCode;

  @NonNull
  public final MaterialButton inviteButton;

  /**
   * Typed as plain View, so bind accepts any view class under this id and no cast can fail for it.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final MaterialButton mathGamesButton;

  @NonNull
  public final MaterialButton questionQuizBtn;

  @NonNull
  public final ImageView qurekaImageView;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewHome;

  @NonNull
  public final MaterialButton rewardRef;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final MaterialButton sudokuButton;

  @NonNull
  public final MaterialButton ticTacButton;

  /**
   * Private, with parameters in the alphabetical field order: ads first and ticTacButton last.
   */
  private GamesBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton ads,
      @NonNull MaterialButton haveRefCode,
      @NonNull MaterialButton inviteButton,
      @NonNull View loadingView,
      @NonNull MaterialButton mathGamesButton,
      @NonNull MaterialButton questionQuizBtn,
      @NonNull ImageView qurekaImageView,
      @NonNull RecyclerView recyclerViewHome,
      @NonNull MaterialButton rewardRef,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull MaterialButton sudokuButton,
      @NonNull MaterialButton ticTacButton) {
    this.rootView = rootView;
    this.ads = ads;
    this.haveRefCode = haveRefCode;
    this.inviteButton = inviteButton;
    this.loadingView = loadingView;
    this.mathGamesButton = mathGamesButton;
    this.questionQuizBtn = questionQuizBtn;
    this.qurekaImageView = qurekaImageView;
    this.recyclerViewHome = recyclerViewHome;
    this.rewardRef = rewardRef;
    this.shimmerLayout = shimmerLayout;
    this.sudokuButton = sudokuButton;
    this.ticTacButton = ticTacButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here, so callers must pass all three arguments. parent may be null
   * only when attachToParent is false, because the attach step calls addView on it.
   */
  @NonNull
  public static GamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent used only to produce layout params. This way bind
    // runs on the new root itself, not on the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the failing id. For example, if ads and
    // have_ref_code are found but invite_button is not, the error names invite_button.
    int id;
    missingId: {
      id = R.id.ads;
      MaterialButton ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }
      id = R.id.have_ref_code;
      MaterialButton haveRefCode = ViewBindings.findChildViewById(rootView, id);
      if (haveRefCode == null) {
        break missingId;
      }
      id = R.id.invite_button;
      MaterialButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.math_games_button;
      MaterialButton mathGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (mathGamesButton == null) {
        break missingId;
      }
      id = R.id.question_quiz_btn;
      MaterialButton questionQuizBtn = ViewBindings.findChildViewById(rootView, id);
      if (questionQuizBtn == null) {
        break missingId;
      }
      id = R.id.qureka_image_view;
      ImageView qurekaImageView = ViewBindings.findChildViewById(rootView, id);
      if (qurekaImageView == null) {
        break missingId;
      }
      id = R.id.recycler_view_home;
      RecyclerView recyclerViewHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHome == null) {
        break missingId;
      }
      id = R.id.reward_ref;
      MaterialButton rewardRef = ViewBindings.findChildViewById(rootView, id);
      if (rewardRef == null) {
        break missingId;
      }
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.sudoku_button;
      MaterialButton sudokuButton = ViewBindings.findChildViewById(rootView, id);
      if (sudokuButton == null) {
        break missingId;
      }
      id = R.id.tic_tac_button;
      MaterialButton ticTacButton = ViewBindings.findChildViewById(rootView, id);
      if (ticTacButton == null) {
        break missingId;
      }
      // Reached once all twelve lookups succeed; casting to NestedScrollView throws
      // ClassCastException if the root is of another type.
      return new GamesBinding((NestedScrollView) rootView, ads, haveRefCode, inviteButton,
          loadingView, mathGamesButton, questionQuizBtn, qurekaImageView, recyclerViewHome,
          rewardRef, shimmerLayout, sudokuButton, ticTacButton);
    }
    // Resolves the stored id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
