/*
 * Handles a tap on the share control, and only when a user is signed in. It first reads a cached
 * link from "SHORTLINK". If there is none, it shows the progress bar and asks Firebase Dynamic
 * Links to build a short link from an invite URL carrying the user's uid and username. The result
 * goes to DynamicLinkSuccessListener, which caches and shares it, or to
 * DynamicLinkFailureListener. If a link is cached, it shares a text message with that link
 * straight away.
 */
package com.jalmenex.puzzlegame.brainmaster;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public final class ShareLinkClickListener implements View.OnClickListener {

  public final ReferralActivity activity;

  public ShareLinkClickListener(ReferralActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.currentUser != null) {
      // Kept on the activity's referralCode; null means no link has been built and saved yet.
      activity.referralCode = activity.prefs.getString("SHORTLINK", null);
      if (activity.referralCode == null) {
        activity.progressBar.setVisibility(View.VISIBLE);
        String username = activity.getUsername();
        // The uid and username become query parameters, e.g. uid u1 and username sam give
        // ...?invitedby=u1&inviteecode=sam.
        String invitationLink = "https://invite-host.example/?invitedby=" + activity.currentUser.getUid()
            + "&inviteecode=" + username;

        // The short link opens the app by its package ("apn") under the links domain. The result
        // arrives asynchronously, and this method returns before the link exists. Both outcomes
        // hide the progress bar in their listeners.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(invitationLink))
            .setDomainUriPrefix("https://links-host.example")
            .setAndroidParameters(
                new DynamicLink.AndroidParameters.Builder("com.jalmenex.puzzlegame.brainmaster").build())
            .buildShortDynamicLink()
            .addOnSuccessListener(new DynamicLinkSuccessListener(activity))
            .addOnFailureListener(new DynamicLinkFailureListener(activity));
      } else {
        // The cached link is the last line of the message, and the username is the code the
        // recipient enters.
        String msg =
            "Solve tricky questions and Play Small Games. Install Brain Master App Today. \n"
                + "Enter Code '"
                + activity.getUsername()
                + "' and get 3 keys\n"
                + activity.referralCode;

        String shareBody =
            String.format(
                "<p>Let's play MyExampleGame together! Use my <a href=\"%s\">referrer link</a>!" +
                    "</p>",
                activity.referralCode);

        // referralCode is non-null in this branch, as checked above.
        Log.i("INV_LINK", activity.referralCode);

        // The same share path as DynamicLinkSuccessListener, but it uses the link cached from an
        // earlier run.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share App"));
      }
    }
  }
}
