/*
 * Binds activity_launcher, a layout with one required child, a TextView with id made_in_india.
 * Unlike the other bindings here, inflate does the lookup itself and there is no bind(View), so an
 * already-inflated tree cannot be wrapped.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.jalmenex.puzzlegame.brainmaster.R;

/** View binding of activity_launcher, the splash screen. */
public final class ActivityLauncherBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView madeInIndia;

  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView, @NonNull TextView madeInIndia) {
    this.rootView = rootView;
    this.madeInIndia = madeInIndia;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_launcher, null, false);
    TextView madeInIndia = ViewBindings.findChildViewById(rootView, R.id.made_in_india);
    // A null result means the layout lacks made_in_india; its resource name goes into a
    // NullPointerException instead of a binding with a null field.
    if (madeInIndia == null) {
      String missingId = rootView.getResources().getResourceName(R.id.made_in_india);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityLauncherBinding((ConstraintLayout) rootView, madeInIndia);
  }
}
