/*
 * Runs when a Remote Config task completes and, if it succeeded, reads the "referMessage" value. A
 * non-empty message is shown in a dialog built from dialog_referral with a transparent window
 * background. A failed task or an empty message shows nothing. The dialog is kept on the
 * activity's dialog field, and each successful non-empty run replaces it with a new one.
 */
package com.jalmenex.puzzlegame.brainmaster;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReferralMessageListener implements OnCompleteListener<Boolean> {

  public final ReferralActivity activity;

  public ReferralMessageListener(ReferralActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(Task<Boolean> task) {
    if (task.isSuccessful()) {
      boolean updated = task.getResult();
      String message = activity.remoteConfig.getString("referMessage");
      if (!message.equals("")) {
        activity.dialog = new Dialog(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        activity.dialog.setContentView(R.layout.dialog_referral);
        // getWindow() can return null, and the check skips styling then; the transparent
        // background replaces the theme's window background, so only the layout's own drawing
        // shows.
        if (activity.dialog.getWindow() != null) {
          activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView messageText = activity.dialog.findViewById(R.id.message);
        messageText.setText(message);
        activity.dialog.show();
      }
    }
  }
}
