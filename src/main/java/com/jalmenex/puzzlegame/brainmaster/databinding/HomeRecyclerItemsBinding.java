/*
 * Holds the five views of one carousel row as public final fields, set once in the constructor. It
 * has no inflate, bind or root field and does not implement ViewBinding, so the caller finds the
 * views and passes them in.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** Views of one home_recycler_items row of the promo carousel. DailyRewardAdapter binds them. */
public final class HomeRecyclerItemsBinding {
  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final MaterialTextView detailsTextView;

  @NonNull
  public final MaterialTextView headingTextView;

  @NonNull
  public final ShapeableImageView smallImage;

  public HomeRecyclerItemsBinding(@NonNull TextView adAttribution,
      @NonNull MaterialButton ctaButton, @NonNull MaterialTextView detailsTextView,
      @NonNull MaterialTextView headingTextView, @NonNull ShapeableImageView smallImage) {
    this.adAttribution = adAttribution;
    this.ctaButton = ctaButton;
    this.detailsTextView = detailsTextView;
    this.headingTextView = headingTextView;
    this.smallImage = smallImage;
  }
}
