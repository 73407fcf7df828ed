/*
 * Handles the completion of a Firebase auth task. With type 0, target is the LoginActivity that
 * started a Google sign-in; on success this logs a login analytics event and reads the user's
 * users/<uid> record once, handing the result to UserDataListener. Any other type treats target as
 * a ScheduledFuture and cancels it without interrupting it.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.os.Bundle
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.AuthResult
import com.google.firebase.database.FirebaseDatabase
import java.util.concurrent.ScheduledFuture

class LoginTaskListener(@JvmField val type: Int, @JvmField val target: Any) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        when (type) {
            0 -> {
                val loginActivity = target as LoginActivity
                if (task.isSuccessful) {
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.METHOD, "google")
                    // The !! operators mean firebaseAnalytics and firebaseAuth must already be set
                    // on the activity when the task completes, or this throws.
                    loginActivity.firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
                    loginActivity.currentUser = loginActivity.firebaseAuth!!.currentUser
                    if (loginActivity.currentUser != null) {
                        // A single-value read, so UserDataListener runs once and not on later
                        // changes to the record.
                        FirebaseDatabase.getInstance().reference.child("users").child(loginActivity.currentUser!!.uid).addListenerForSingleValueEvent(UserDataListener(loginActivity, loginActivity.currentUser!!))
                        return
                    }
                    // A successful task with no current user ends here with no Toast and no
                    // navigation.
                    return
                }
                // Reached only when the task failed.
                Toast.makeText(loginActivity.applicationContext, "Something went wrong", 1).show()
            }
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }
}
