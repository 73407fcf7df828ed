package com.jalmenex.puzzlegame.brainmaster;

import android.app.Dialog;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Shows the remote-config "referMessage" text in a dialog after the fetch task completes.
 */
public final class ReferralMessageListener implements OnCompleteListener<Boolean> {

  public final ReferralActivity activity;

  public ReferralMessageListener(ReferralActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(Task<Boolean> task) {
    // A failed task shows nothing.
    if (task.isSuccessful()) {
      boolean updated = task.getResult();
      String message = activity.remoteConfig.c("referMessage");
      // An empty message shows no dialog. Each run creates a new dialog and replaces the
      // activity's reference.
      if (!message.equals("")) {
        activity.dialog = new Dialog(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        activity.dialog.setContentView(R.layout.dialog_referral);
        if (activity.dialog.getWindow() != null) {
          androidx.concurrent.futures.a.e(0, activity.dialog.getWindow());
        }
        TextView messageText = activity.dialog.findViewById(R.id.message);
        messageText.setText(message);
        activity.dialog.show();
      }
    }
  }
}
