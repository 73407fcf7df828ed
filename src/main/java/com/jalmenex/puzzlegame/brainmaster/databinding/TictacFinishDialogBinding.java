/*
 * Inflates the tic-tac-toe finish dialog layout and binds its eight required child views into
 * final fields, failing at once if any of them is absent. inflate looks up each child by ID under
 * the inflated root in a fixed order, and the resulting object exposes the views directly and the
 * root through getRoot.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the tic-tac-toe finish dialog.
 */
public final class TictacFinishDialogBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton closeButton;

  public final MaterialTextView coinText;

  public final ImageView coinsIcon;

  public final MaterialTextView finishText;

  public final ImageView iconView;

  public final NativeAdLayout nativeBannerAdContainer;

  public final MaterialButton restartButton;

  public final View spacerView;

  public TictacFinishDialogBinding(ConstraintLayout rootView, MaterialButton closeButton,
      MaterialTextView coinText, ImageView coinsIcon, MaterialTextView finishText,
      ImageView iconView, NativeAdLayout adContainer, MaterialButton restartButton,
      View spacerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coinText = coinText;
    this.coinsIcon = coinsIcon;
    this.finishText = finishText;
    this.iconView = iconView;
    this.nativeBannerAdContainer = adContainer;
    this.restartButton = restartButton;
    this.spacerView = spacerView;
  }

  public static TictacFinishDialogBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add getRoot() to a dialog or
    // container itself.
    View root = inflater.inflate(R.layout.tictac_finish_dialog, null, false);
    // id is set just before each lookup, so when a lookup fails it still holds the ID of the view
    // that was missing.
    int id;
    // Any null lookup breaks out of this block to the exception below, and the block returns only
    // when all eight views are found.
    missingId: {
      id = R.id.close_finish;
      MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coin_textView_tictacfinish;
      MaterialTextView coinText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.coins_imageView;
      ImageView coinsIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (coinsIcon == null) {
        break missingId;
      }

      id = R.id.finishTextview;
      MaterialTextView finishText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.native_banner_ad_container;
      NativeAdLayout adContainer = (NativeAdLayout) ViewBindings.findChildViewById(root, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.restart;
      MaterialButton restartButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.view2;
      View spacerView = ViewBindings.findChildViewById(root, id);
      if (spacerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top-level element must be one,
      // otherwise the cast throws ClassCastException.
      return new TictacFinishDialogBinding((ConstraintLayout) root, closeButton, coinText,
          coinsIcon, finishText, iconView, adContainer, restartButton, spacerView);
    }
    // For example, if close_finish and coin_textView_tictacfinish are found but coins_imageView is
    // not, id holds R.id.coins_imageView and its full resource name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
