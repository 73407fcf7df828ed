/*
 * Receives the built short invite link, hides the progress bar, caches the link in the activity's
 * preferences under "SHORTLINK" and opens a share chooser with a text message. Because the link is
 * cached, later taps in ShareLinkClickListener find it and share at once without calling the
 * network. The activity's currentUser, prefs and progressBar are used directly, so they must be
 * set before the link request is started.
 */
package com.jalmenex.puzzlegame.brainmaster;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class DynamicLinkSuccessListener
    implements OnSuccessListener<ShortDynamicLink> {

  public final ReferralActivity activity;

  public DynamicLinkSuccessListener(ReferralActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ShortDynamicLink dynamicLinkData) {
    // Hidden before anything else, so the spinner stops even if building the message below throws.
    activity.progressBar.setVisibility(View.GONE);
    Uri deepLink = dynamicLinkData.getShortLink();
    if (deepLink != null) {
      deepLink.getQueryParameter("ref");
    }

    String msg = String.format("%s wants you to play MyExampleGame!",
        activity.currentUser.getDisplayName());
    String invitationLink = String.valueOf(deepLink);

    // apply() updates the in-memory preferences at once and writes to disk later, so a tap right
    // after this already reads the new link.
    SharedPreferences.Editor editor = activity.prefs.edit();
    editor.putString("SHORTLINK", invitationLink);
    editor.apply();

    // This text is what gets shared; the username is the code the recipient enters, and the link
    // is the last line.
    String msg2 = "Think , Learn , Grow !!\n"
        + "Install Brain Master App and solve tricky questions. \n"
        + "Enter Code '" + activity.getUsername() + "' and get 3 keys\n" + invitationLink;

    String shareBody = String.format(
        "<p>Let's play MyExampleGame together! Use my <a href=\"%s\">referrer link</a>!</p>",
        invitationLink);

    // ACTION_SEND with text/plain and EXTRA_TEXT lets any text-sharing app take the message;
    // createChooser shows the picker on every share.
    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
    sharingIntent.setType("text/plain");
    sharingIntent.putExtra(Intent.EXTRA_TEXT, msg2);
    activity.startActivity(Intent.createChooser(sharingIntent, "Share App"));
  }
}
