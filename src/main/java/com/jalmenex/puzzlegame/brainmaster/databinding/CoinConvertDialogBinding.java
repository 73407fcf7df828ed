/*
 * Builds typed references to coin_convert_dialog's views: inflate creates the layout, and bind
 * finds the two buttons and two texts by id before calling the private constructor. A missing view
 * makes bind throw a NullPointerException naming that id, so a returned binding has all four
 * fields set.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmenex.puzzlegame.brainmaster.R;

/** Views of coin_convert_dialog, the coins-to-keys confirmation of the Others tab. */
public final class CoinConvertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView summaryText;

  /**
   * Private, so bind is the only way in, and every argument has passed its null check there.
   */
  private CoinConvertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull TextView messageText, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinConvertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root LinearLayout gets no LayoutParams from a container
    // and is not attached anywhere yet.
    return bind(inflater.inflate(R.layout.coin_convert_dialog, null, false));
  }

  @NonNull
  public static CoinConvertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, confirm, message, summary. id is set before each one, so the id left at
    // a break is the first missing view in that order.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; any other root class throws a
      // ClassCastException here.
      return new CoinConvertDialogBinding((LinearLayout) rootView, cancelButton, confirmButton,
          messageText, summaryText);
    }
    // The message uses the full resource name of the missing id, in the form package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
