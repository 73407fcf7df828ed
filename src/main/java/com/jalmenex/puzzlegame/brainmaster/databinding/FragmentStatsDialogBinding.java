/*
 * Inflates or binds fragment_stats_dialog and gathers its thirteen required children. They are a
 * close ImageButton; nine TextViews, each named by easy, medium or hard combined with comp, draw
 * or you; a native ad container; a shimmer placeholder; and a reset button. Both inflate overloads
 * lead into bind, the only code that calls the private constructor, so every instance has passed
 * all thirteen lookups.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.jalmenex.puzzlegame.brainmaster.R;

/** View binding for layout fragment_stats_dialog. */
public final class FragmentStatsDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton close;

  public final TextView easyComp;

  public final TextView easyDraw;

  public final TextView easyYou;

  public final TextView hardComp;

  public final TextView hardDraw;

  public final TextView hardYou;

  public final TextView mediumComp;

  public final TextView mediumDraw;

  public final TextView mediumYou;

  /**
   * NativeAdLayout and ShimmerFrameLayout come from outside libraries, and bind looks them up like
   * any other child. If either view's class changes in the layout, bind fails with a
   * ClassCastException.
   */
  public final NativeAdLayout nativeBannerAdContainer;

  public final MaterialButton resetStats;

  public final ShimmerFrameLayout shimmerFrameLayoutAd;

  private FragmentStatsDialogBinding(ConstraintLayout rootView, ImageButton close, TextView easyComp, TextView easyDraw, TextView easyYou, TextView hardComp, TextView hardDraw, TextView hardYou, TextView mediumComp, TextView mediumDraw, TextView mediumYou, NativeAdLayout nativeBannerAdContainer, MaterialButton resetStats, ShimmerFrameLayout shimmerFrameLayoutAd) {
    this.rootView = rootView;
    this.close = close;
    this.easyComp = easyComp;
    this.easyDraw = easyDraw;
    this.easyYou = easyYou;
    this.hardComp = hardComp;
    this.hardDraw = hardDraw;
    this.hardYou = hardYou;
    this.mediumComp = mediumComp;
    this.mediumDraw = mediumDraw;
    this.mediumYou = mediumYou;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.resetStats = resetStats;
    this.shimmerFrameLayoutAd = shimmerFrameLayoutAd;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut with no parent and no attach; the root then gets no layout params generated from a
   * parent.
   */
  public static FragmentStatsDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, with parent used only for layout params. When
   * attachToParent is true, the view is added afterwards, and that step throws if parent is null.
   */
  public static FragmentStatsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stats_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed lookup casts the found view to the declared field type. An id that exists on a view
   * of a different class therefore throws ClassCastException rather than the missing-id error.
   */
  public static FragmentStatsDialogBinding bind(View rootView) {
    // Reassigned before each lookup, so at a break it names the failing view. For example, if
    // close and easy_comp are found but easy_draw is not, id is the easy_draw resource.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.easy_comp;
      TextView easyComp = ViewBindings.findChildViewById(rootView, id);
      if (easyComp == null) {
        break missingId;
      }

      id = R.id.easy_draw;
      TextView easyDraw = ViewBindings.findChildViewById(rootView, id);
      if (easyDraw == null) {
        break missingId;
      }

      id = R.id.easy_you;
      TextView easyYou = ViewBindings.findChildViewById(rootView, id);
      if (easyYou == null) {
        break missingId;
      }

      id = R.id.hard_comp;
      TextView hardComp = ViewBindings.findChildViewById(rootView, id);
      if (hardComp == null) {
        break missingId;
      }

      id = R.id.hard_draw;
      TextView hardDraw = ViewBindings.findChildViewById(rootView, id);
      if (hardDraw == null) {
        break missingId;
      }

      id = R.id.hard_you;
      TextView hardYou = ViewBindings.findChildViewById(rootView, id);
      if (hardYou == null) {
        break missingId;
      }

      id = R.id.medium_comp;
      TextView mediumComp = ViewBindings.findChildViewById(rootView, id);
      if (mediumComp == null) {
        break missingId;
      }

      id = R.id.medium_draw;
      TextView mediumDraw = ViewBindings.findChildViewById(rootView, id);
      if (mediumDraw == null) {
        break missingId;
      }

      id = R.id.medium_you;
      TextView mediumYou = ViewBindings.findChildViewById(rootView, id);
      if (mediumYou == null) {
        break missingId;
      }

      id = R.id.native_banner_ad_container;
      NativeAdLayout nativeBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerAdContainer == null) {
        break missingId;
      }

      id = R.id.reset_stats;
      MaterialButton resetStats = ViewBindings.findChildViewById(rootView, id);
      if (resetStats == null) {
        break missingId;
      }

      // The last of the thirteen checks. The lookups run in alphabetical order of the id names,
      // and that order decides which id the error reports when several are missing.
      id = R.id.shimmer_frame_layout_ad;
      ShimmerFrameLayout shimmerFrameLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutAd == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root must itself be a ConstraintLayout
      // for this cast to pass.
      return new FragmentStatsDialogBinding((ConstraintLayout) rootView, close, easyComp, easyDraw, easyYou, hardComp, hardDraw, hardYou, mediumComp, mediumDraw, mediumYou, nativeBannerAdContainer, resetStats, shimmerFrameLayoutAd);
    }
    // Reached only through a break; the message appends the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
