package com.jalmenex.puzzlegame.brainmaster;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * The referral screen's listener on the signed-in user's entry under "users". It is built
 * without the screen, so it only logs.
 */
public final class ReferralUserEntryListener implements ValueEventListener {

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Log.d("ReferralActivity", "user entry exists: " + snapshot.exists());
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.d("ReferralActivity", error.getMessage());
    }
}
