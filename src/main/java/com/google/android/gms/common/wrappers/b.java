package com.google.android.gms.common.wrappers;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * This app's own listener on the signed-in user's entry under "users" in the referral screen
 * (moved into a Play services package by the minifier). It is built without the screen, so it
 * only logs.
 */
public final class b implements ValueEventListener {

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Log.d("ReferralActivity", "user entry exists: " + snapshot.exists());
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.d("ReferralActivity", error.getMessage());
    }
}
