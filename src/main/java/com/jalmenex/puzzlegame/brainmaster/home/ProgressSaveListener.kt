/*
 * Acts as the listener for a one-time read of a database node. When the snapshot exists, it writes
 * a RewardCounts built from level, score, hints and time to users/userId/Progress and reports the
 * outcome on Home with a snackbar. A missing snapshot or a cancelled read shows Save Failed
 * without writing anything. Write success goes through ResultForwarder into SaveSuccessCallback;
 * write failure goes to SaveTaskListener's onFailure.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import com.jalmenex.puzzlegame.brainmaster.ResultForwarder
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class ProgressSaveListener(private val userId:String,
                           private val level:Int,
                           private val score:Int,
                           private val hints:Int,
                           private val time:Int,private val home: Home) : ValueEventListener{

    /**
     * Ignores the forwarded result and always reports success, so it must be attached only to the
     * success path.
     */
    class SaveSuccessCallback(private val home: Home) : (Any?) -> Unit {
        override fun invoke(result: Any?) {

            home.showSnackbar(0, "Save Successful")
        }
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // The write happens only for an existing user node; otherwise the save fails.
        if (dataSnapshot.exists()) {
            val database =
                FirebaseDatabase.getInstance().reference.child("users").child(userId)
            // Arguments are positional, so level, score, hints and time must stay in RewardCounts'
            // declared order.
            val rewardCounts = RewardCounts(level,score,hints, time)

            // setValue replaces the whole Progress child, so any field missing from RewardCounts
            // is removed from it.
            database.child("Progress")
                .setValue(rewardCounts)
                .addOnSuccessListener(ResultForwarder(SaveSuccessCallback(home),1))
                .addOnFailureListener(SaveTaskListener(home))

        } else home.showSnackbar(0, "Save Failed")
    }

    override fun onCancelled(databaseError: DatabaseError) {
        home.showSnackbar(0, "Save Failed")
    }
}
