/*
 * Handles a referral link for the signed-in user. It needs a connection, a signed-in user and a
 * link whose invitedby query value is set. It saves the link's invitedby and inviteecode values to
 * shared preferences, then reads the user's record under "users" once from Firebase Realtime
 * Database. If that record's CE is 0 and the code typed in the bottom sheet fits the rules, CE is
 * set to 1. Only then is the sheet closed, the gift animation run and keys added. isLaunchPending
 * is set on entry, and every exit path clears it and hides the progress spinner, some with a
 * toast.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.launch

/**
 * Returns once the read listener is registered; the reward outcome arrives later through the
 * database callbacks, not before this function returns.
 */
suspend fun inviteReward(home: Home, referCode: Uri?) {
    // Each branch below resets this, either inline or through stop, so the flag never stays set
    // after a finished attempt.
    home.isLaunchPending = true
    // Ends the flow without a reward: the pending flag is cleared and the spinner hidden.
    val stop = { home.isLaunchPending = false; home.dialogBinding.progressBarBottomSheetButton.visibility = View.GONE }
    val isConnected = GameUtils.checkConnection()
    if (isConnected) {
        if (home.currentUser != null) {
            // getBooleanQueryParameter is false when invitedby is absent or equals "false" or "0",
            // and true for any other value, such as a referrer uid.
            if (referCode != null && referCode.getBooleanQueryParameter(
                    "invitedby",
                    false
                )
            ) {
                //Getting uid (referrer)
                val referrerUid = referCode.getQueryParameter("invitedby")
                //Getting refCode (Referral code)
                val refCode = referCode.getQueryParameter("inviteecode")
                //Saving FeralCode to shared prefs
                home.refCodePrefs =
                    home.applicationContext
                        .getSharedPreferences("RefFeralCodeInfo", Context.MODE_PRIVATE)
                // The link values are stored before the database check, so they are kept even when
                // the reward is refused. A null from getQueryParameter makes putString act as a
                // removal of that key.
                home.refCodePrefs!!.edit().apply {

                    putString("Ref Code", refCode)
                    putString("UID", referrerUid)
                    apply()
                }
                val db =
                    FirebaseDatabase.getInstance().reference.child("users")
                val uid = home.currentUser?.uid
                if (uid != null) {
                    // A single-value listener fires once with the current record and is then
                    // dropped, so later changes to CE do not re-run this logic.
                    db.child(uid)
                        .addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            if (dataSnapshot.exists()) {
                                // A missing CE reads as null, which fails the == 0 test and falls
                                // into the already-entered branch.
                                if (dataSnapshot.child("CE").getValue(Int::class.java)
                                        .let { it1 -> it1 == 0 }
                                ) {
                                    //check if the invitecode(refCode) is equal to username if yes dont update else do
                                    if (home.dialogBinding.enterRefCode.text.toString() == refCode && home.dialogBinding.enterRefCode.text.toString() !=
                                        (home.currentUser?.email?.let { email ->
                                            email.substring(
                                                0,
                                                email.indexOf("@")
                                            )
                                        } ?: "")
                                    ) {
                                        FirebaseDatabase.getInstance().reference.child("users")
                                            .child(uid).child("CE").setValue(1)
                                            .addOnSuccessListener {
                                                // Runs only after CE is stored as 1, so the sheet
                                                // closes and keys change only on a successful
                                                // write.
                                                home.isLaunchPending = false
                                                home.dialogBinding.progressBarBottomSheetButton.visibility = View.GONE
                                                home.bottomSheetDialog.dismiss()
                                                home.lifecycleScope.launch {
                                                    // The animation runs in Home's lifecycleScope, so it
                                                    // is cancelled if the activity is destroyed.
                                                    GiftAnimationLaunchTask(home).launch()
                                                }
                                                // Adds 3 to the saved key total, e.g. 10 becomes
                                                // 13.
                                                val newKeys = home.saveGamePref.c(home) + 3
                                                home.saveGamePref.h(home, newKeys)
                                                Toast.makeText(
                                                    home.applicationContext,
                                                    "Reward Successful",
                                                    Toast.LENGTH_SHORT
                                                ).show()

                                            }
                                            .addOnFailureListener { stop() }
                                    } else{
                                        // The typed code differs from the link code or matches the
                                        // user's own email name.
                                        home.isLaunchPending = false
                                        Toast.makeText(
                                            home,
                                            "Invalid Referral Code",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        home.dialogBinding.progressBarBottomSheetButton.visibility = View.GONE
                                    }
                                } else {
                                    // A CE other than 0 marks a referral as already redeemed, so
                                    // no reward is given.
                                    home.isLaunchPending = false
                                    Toast.makeText(
                                        home.applicationContext,
                                        "You have already entered Referral Code",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    home.dialogBinding.progressBarBottomSheetButton.visibility = View.GONE
                                }
                            } else stop()
                        }

                        // On a failed read the flow ends without a reward.
                        override fun onCancelled(databaseError: DatabaseError) {
                            stop()
                        }
                    })


                } else stop()
            } else stop()
        } else stop()
    }else{
        // Without a connection nothing is read or saved, not even the link values.
        home.isLaunchPending = false
        Toast.makeText(home, "No Internet / Poor Connection", Toast.LENGTH_SHORT).show()
        home.dialogBinding.progressBarBottomSheetButton.visibility = View.GONE
    }
}
