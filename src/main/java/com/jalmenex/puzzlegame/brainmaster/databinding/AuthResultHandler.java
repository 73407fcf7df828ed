package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.bw0;
import com.google.android.gms.internal.ads.ge;
import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.so2;
import com.google.android.gms.internal.ads.uk2;
import com.google.android.gms.internal.ads.vk2;
import com.google.android.gms.internal.firebase_auth_api.ii;
import com.google.android.gms.internal.firebase_auth_api.oh;
import com.google.android.gms.internal.firebase_auth_api.r7;

/**
 * One class serves three unrelated callbacks. The constructor used decides what the three fields
 * hold, so each callback method needs the matching constructor.
 */
public final class AuthResultHandler implements bw0, oh {
  public final Object request;
  public final Object client;
  public final Object callback;

  /**
   * Keeps the layout views as they are. No method below reads them in this form.
   */
  public AuthResultHandler(ConstraintLayout root, GridLayout grid, ConstraintLayout container) {
    this.request = root;
    this.client = grid;
    this.callback = container;
  }

  public AuthResultHandler(uk2 request, so2 callback, pf client) {
    this.request = request;
    this.callback = callback;
    this.client = client;
  }

  public AuthResultHandler(r7 client, com.google.android.gms.internal.firebase_auth_api.q request,
      androidx.room.f callback) {
    this.client = client;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public void b(String error) {
    // Requires the third constructor, because callback is cast to androidx.room.f. Any other type
    // throws ClassCastException.
    Status status = com.google.firebase.auth.internal.h.a(error);
    ((androidx.room.f) callback).d(status);
  }

  @Override
  public void zzb(Object data) {
    // Copies the response's b value into the pending request before passing it on. Requires the
    // third constructor.
    ii response = (ii) data;
    com.google.android.gms.internal.firebase_auth_api.q pending =
        (com.google.android.gms.internal.firebase_auth_api.q) request;
    pending.e = response.b;
    ((androidx.fragment.app.r) ((r7) client).a).o(pending, new ge(this, this, 5));
  }

  @Override
  public void zza_2(Object data) {
    // Only checks the type of the result
    vk2 result = (vk2) data;
  }
}
