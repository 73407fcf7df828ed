package com.jalmenex.puzzlegame.brainmaster

import android.os.Bundle
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.core.t0
import java.util.concurrent.ScheduledFuture

/**
 * type picks the role: 0 expects a LoginActivity target, any other value a ScheduledFuture, which
 * a completed task cancels without interrupting a run in progress. A mismatched pair throws
 * ClassCastException.
 */
class LoginTaskListener(@JvmField val type: Int, @JvmField val target: Any) : OnCompleteListener<Any>, OnSuccessListener<Any> {
    override fun onComplete(task: Task<Any>) {
        when (type) {
            0 -> {
                val loginActivity = target as LoginActivity
                if (task.isSuccessful) {
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.METHOD, "google")
                    loginActivity.firebaseAnalytics!!.a(bundle, FirebaseAnalytics.Event.LOGIN)
                    // A null user after a successful task ends the flow here, with no toast and no
                    // navigation.
                    loginActivity.user = loginActivity.auth!!.f
                    if (loginActivity.user != null) {
                        com.google.firebase.database.f.a().b().c("users").c(loginActivity.user!!.M()).b(UserDataListener(loginActivity, loginActivity.user!!))
                        return
                    }
                    return
                }
                Toast.makeText(loginActivity.applicationContext, "Something went wrong", 1).show()
            }
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Ignores type; target and result must have the cast types or this throws.
     */
    override fun onSuccess(result: Any) {
        val listener = target as t0.a
        val token = (result as com.google.firebase.auth.f).a
        (listener as com.google.firebase.database.core.g).a(token)
    }
}
