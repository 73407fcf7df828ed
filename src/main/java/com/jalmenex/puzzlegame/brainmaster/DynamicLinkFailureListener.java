/*
 * Handles a failed attempt to build the short invite link. It shows a brief toast and hides the
 * activity's progress bar. Nothing is written to the "SHORTLINK" preference, so the next tap on
 * the share button tries again.
 */
package com.jalmenex.puzzlegame.brainmaster;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class DynamicLinkFailureListener implements OnFailureListener {

  public final ReferralActivity activity;

  public DynamicLinkFailureListener(ReferralActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(@androidx.annotation.NonNull Exception e) {
    Toast.makeText(activity, "No / Slow Internet Connection", Toast.LENGTH_SHORT).show();
    activity.progressBar.setVisibility(View.GONE);
  }
}
