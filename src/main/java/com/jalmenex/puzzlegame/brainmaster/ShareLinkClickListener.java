package com.jalmenex.puzzlegame.brainmaster;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.wk2;

/**
 * Handles a share click. A cached short link in preferences is shared at once; otherwise a new
 * link is requested and shared from the success listener.
 */
public final class ShareLinkClickListener implements View.OnClickListener {

  public final ReferralActivity activity;

  public ShareLinkClickListener(ReferralActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Nothing happens when no user is signed in.
    if (activity.currentUser != null) {
      // A non-null "SHORTLINK" value means a link was already created, so no network request is
      // made.
      activity.referralCode = activity.prefs.getString("SHORTLINK", null);
      if (activity.referralCode == null) {
        // The bar stays visible until the success or failure listener hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
        String username = activity.getUsername();
        String invitationLink = androidx.vectordrawable.graphics.drawable.d.c(
            "https://invite-host.example/?invitedby=", activity.currentUser.M(), "&inviteecode=",
            username);

        com.google.firebase.dynamiclinks.a dynamicLinks;
        synchronized (com.google.firebase.dynamiclinks.a.class) {
          com.google.firebase.e app = com.google.firebase.e.e();
          synchronized (com.google.firebase.dynamiclinks.a.class) {
            dynamicLinks = app.c(com.google.firebase.dynamiclinks.a.class);
          }
        }

        // Fill in the link parameters of the builder
        wk2 builder = dynamicLinks.a();
        ((Bundle) builder.c_3).putParcelable("link", Uri.parse(invitationLink));
        // The "domain" key is set only when the host matches one of these two host patterns;
        // "domainUriPrefix" is set in every case.
        if ("https://links-host.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
            || "https://links-host.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
          ((Bundle) builder.b).putString("domain",
              "https://links-host.example".replace("https://", ""));
        }
        ((Bundle) builder.b).putString("domainUriPrefix", "https://links-host.example");
        // "apn" carries the Android package that should open the link.
        Bundle androidParameters = new Bundle();
        androidParameters.putString("apn", "com.jalmenex.puzzlegame.brainmaster");
        ((Bundle) builder.c_3).putAll(androidParameters);
        // The builder must already hold an API key in its bundle. Without one, the click throws
        // here and no request is sent.
        if (((Bundle) builder.b).getString("apiKey") == null) {
          throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }

        // Request the short link
        com.google.firebase.dynamiclinks.internal.e linksImpl =
            (com.google.firebase.dynamiclinks.internal.e) builder.a;
        Bundle parameters = (Bundle) builder.b;
        Uri dynamicLink = (Uri) parameters.getParcelable("dynamicLink");
        // A request needs either a domain prefix or a full dynamic link. The prefix is set to a
        // non-empty value above, so this throws only if that line changes.
        if (TextUtils.isEmpty(parameters.getString("domainUriPrefix")) && dynamicLink == null) {
          throw new IllegalArgumentException(
              "FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
        // The result arrives asynchronously, and this method returns before the link exists. Both
        // outcomes hide the progress bar in their listeners.
        linksImpl.a_5
            .b(1, new com.google.firebase.dynamiclinks.internal.e.c(parameters))
            .addOnSuccessListener(new DynamicLinkSuccessListener(activity))
            .addOnFailureListener(new DynamicLinkFailureListener(activity));
      } else {
        // Only this plain-text message is shared. The code the invitee enters is the username.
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

        Log.i("INV_LINK", activity.referralCode);

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share App"));
      }
    }
  }
}
