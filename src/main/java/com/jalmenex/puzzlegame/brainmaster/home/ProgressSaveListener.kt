package com.jalmenex.puzzlegame.brainmaster.home

import com.jalmenex.puzzlegame.brainmaster.ResultForwarder
import com.google.android.gms.internal.ads.q5
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * Writes level, score, hints and time under users/userId/Progress.
 */
class ProgressSaveListener(private val userId:String,
                           private val level:Int,
                           private val score:Int,
                           private val hints:Int,
                           private val time:Int,private val home: Home) : ValueEventListener{

    class SaveSuccessCallback(private val home: Home) : (Void?) -> Unit {
        override fun invoke(result: Void?) {

            home.showSnackbar(0, "Save Successful")
        }
    }

    override fun a(dataSnapshot: q5) {
        // The write happens only when d() is true; otherwise neither snackbar is shown.
        if (dataSnapshot.d()) {
            val database =
                FirebaseDatabase.getInstance().reference.child("users").child(userId)
            val rewardCounts = RewardCounts(level,score,hints, time)

            database.child("Progress")
                .e(rewardCounts)
                .addOnSuccessListener(ResultForwarder(SaveSuccessCallback(home),1))
                .addOnFailureListener(SaveTaskListener(home))

        }
    }

    /**
     * A DatabaseError here shows the same "Save Failed" message as a failed write.
     */
    override fun b(databaseError: DatabaseError) {
        home.showSnackbar(0, "Save Failed")
    }
}
