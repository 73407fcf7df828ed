/*
 * Holds the root and five views of the daily spin dialog: a close ImageButton, a coin value text,
 * two MaterialButtons and the spin ImageView. With no inflate or bind here, the caller finds them
 * and passes them to the public constructor.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** Views of daily_reward, the daily spin dialog. DailyRewardDialogFragment binds them. */
public final class DailySpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButtonDailyspin;

  @NonNull
  public final MaterialTextView coinsValueDailyspin;

  @NonNull
  public final MaterialButton doubleCoinsButton;

  @NonNull
  public final MaterialButton spinButton;

  @NonNull
  public final ImageView spinImage;

  public DailySpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButtonDailyspin, @NonNull MaterialTextView coinsValueDailyspin,
      @NonNull MaterialButton doubleCoinsButton, @NonNull MaterialButton spinButton,
      @NonNull ImageView spinImage) {
    this.rootView = rootView;
    this.closeButtonDailyspin = closeButtonDailyspin;
    this.coinsValueDailyspin = coinsValueDailyspin;
    this.doubleCoinsButton = doubleCoinsButton;
    this.spinButton = spinButton;
    this.spinImage = spinImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
