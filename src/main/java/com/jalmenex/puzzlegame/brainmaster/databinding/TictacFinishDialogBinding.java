package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.play.core.assetpacks.c1;
import com.google.android.play.core.assetpacks.i2;
import com.google.android.play.core.assetpacks.p1;
import com.google.android.play.core.internal.t;

/**
 * Views of the tic-tac-toe finish dialog. The same fields also hold the
 * providers from which an asset pack object is built in {@link #zza_3()}.
 */
public final class TictacFinishDialogBinding implements t {
  /**
   * Fields are typed Object because the two constructors fill them with different kinds of value:
   * views from inflate, or t/i2/r providers for zza_3. Callers must cast to match the constructor
   * used.
   */
  public final Object rootView;

  public final Object closeButton;

  public final Object coinText;

  public final Object coinsIcon;

  public final Object finishText;

  public final Object iconView;

  public final Object adContainer;

  public final Object restartButton;

  public final Object spacerView;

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
    this.adContainer = adContainer;
    this.restartButton = restartButton;
    this.spacerView = spacerView;
  }

  /**
   * Inflates with a null parent, so the root is not attached to anything. Each required view is
   * looked up in turn, and the first one not found ends the lookup with a NullPointerException.
   */
  public static TictacFinishDialogBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.tictac_finish_dialog, null, false);
    // This holds the id of the last lookup, so after a break the message names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.close_finish;
      MaterialButton closeButton = (MaterialButton) androidx.core.util.b.d(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coin_textView_tictacfinish;
      MaterialTextView coinText = (MaterialTextView) androidx.core.util.b.d(root, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.coins_imageView;
      ImageView coinsIcon = (ImageView) androidx.core.util.b.d(root, id);
      if (coinsIcon == null) {
        break missingId;
      }

      id = R.id.finishTextview;
      MaterialTextView finishText = (MaterialTextView) androidx.core.util.b.d(root, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconView = (ImageView) androidx.core.util.b.d(root, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.native_banner_ad_container;
      NativeAdLayout adContainer = (NativeAdLayout) androidx.core.util.b.d(root, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.restart;
      MaterialButton restartButton = (MaterialButton) androidx.core.util.b.d(root, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.view2;
      View spacerView = androidx.core.util.b.d(root, id);
      if (spacerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new TictacFinishDialogBinding((ConstraintLayout) root, closeButton, coinText,
          coinsIcon, finishText, iconView, adContainer, restartButton, spacerView);
    }
    // This is reached only through break missingId, when one of the lookups returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final Object zza_3() {
    // This works only on an instance built with the second constructor. On one from inflate,
    // rootView is a ConstraintLayout and this cast throws ClassCastException. coinText, iconView
    // and adContainer go through s.a; the others are queried directly.
    Context context = ((i2) rootView).a();
    // The providers are queried in field order before the object is built
    return new com.google.android.play.core.assetpacks.v(context,
        (c1) ((t) closeButton).zza_3(),
        (com.google.android.play.core.assetpacks.q0) ((t) restartButton).zza_3(),
        com.google.android.play.core.internal.s.a((t) coinText),
        (com.google.android.play.core.assetpacks.t0) ((t) finishText).zza_3(),
        (com.google.android.play.core.assetpacks.h0) ((t) coinsIcon).zza_3(),
        com.google.android.play.core.internal.s.a((t) iconView),
        com.google.android.play.core.internal.s.a((t) adContainer),
        (p1) ((t) spacerView).zza_3());
  }

  /**
   * The parameter order differs from the field order: restartButton is third and coinText fourth.
   * Keep call sites in this order, since each field is cast to a fixed type in zza_3.
   */
  public TictacFinishDialogBinding(i2 rootView, t closeButton, t restartButton,
      com.google.android.play.core.internal.r coinText, t finishText, t coinsIcon,
      t iconView, t adContainer, t spacerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.restartButton = restartButton;
    this.coinText = coinText;
    this.finishText = finishText;
    this.coinsIcon = coinsIcon;
    this.iconView = iconView;
    this.adContainer = adContainer;
    this.spacerView = spacerView;
  }
}
