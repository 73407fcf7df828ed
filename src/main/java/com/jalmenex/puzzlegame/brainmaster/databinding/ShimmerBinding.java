/*
 * Inflates the shimmer layout and binds four required children by ID: title_text, action_button,
 * icon_image and shimmer_layout. If one is missing it throws NullPointerException naming the first
 * one not found. Unlike ProgressLayoutBinding there is no bind(View), so a binding can only come
 * from a fresh inflate here. getRoot() gives the ConstraintLayout root to install.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the offerwall screen (layout shimmer): coin title, show button, refresh icon
 * and the shimmer shown while credits load. All are set once.
 */
public final class ShimmerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleText,
      @NonNull MaterialButton actionButton, @NonNull ImageView iconImage,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the root's layout_ attributes are dropped until it is added
    // to a container.
    View rootView = inflater.inflate(R.layout.shimmer, null, false);
    int id;
    // Same labeled-block check as the other bindings: with title_text present but action_button
    // absent, id is action_button when the block exits.
    missingId: {
      id = R.id.title_text;
      MaterialTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ShimmerBinding((ConstraintLayout) rootView, titleText, actionButton, iconImage,
          shimmerLayout);
    }
    // getResourceName gives the full entry name, ending in id/<name>, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
