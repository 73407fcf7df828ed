/*
 * Inflates the ad_consent_dialog layout and checks that seven child IDs are present before
 * building the binding. Only the line view and the two buttons are kept as fields. The privacy
 * link and the three text views are checked for presence and then dropped. Callers get the
 * inflated tree through getRoot().
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class AdConsentDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final MaterialButton nonPersonalizedButton;

  @NonNull
  public final MaterialButton personalizedButton;

  public AdConsentDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull MaterialButton nonPersonalizedButton,
      @NonNull MaterialButton personalizedButton) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.nonPersonalizedButton = nonPersonalizedButton;
    this.personalizedButton = personalizedButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the root's own layout_ attributes are
    // dropped and it stays detached until the caller adds it somewhere.
    View rootView = inflater.inflate(R.layout.ad_consent_dialog, null, false);
    // Every listed view must be present; otherwise the missing ID is reported
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried, so the code after the
    // block reports the first missing view in the order checked.
    missingId: {
      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.non_personalized_button;
      MaterialButton nonPersonalizedButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nonPersonalizedButton == null) {
        break missingId;
      }

      id = R.id.personalized_button;
      MaterialButton personalizedButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (personalizedButton == null) {
        break missingId;
      }

      // Checked even though it is not stored, so a layout without it fails here at inflate time
      // and not later.
      id = R.id.privacy_policy_link;
      MaterialTextView privacyPolicyLink = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      MaterialTextView textView1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new AdConsentDialogBinding((ConstraintLayout) rootView, lineView, nonPersonalizedButton,
          personalizedButton);
    }
    // getResourceName turns the numeric ID into its full name, ending in id/<entry>, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
