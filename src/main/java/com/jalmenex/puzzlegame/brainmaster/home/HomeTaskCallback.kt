/*
 * Bundles several callback interfaces into one class, and each method casts `target` to the type
 * its role needs. An instance therefore works only in the role that matches the object passed in.
 * `apply` walks a cursor and records rows as dropped log events, while `onFailure` and `execute`
 * forward to the cast target. `onSuccess` either calls a lambda or runs a check on
 * `FirebaseMessaging`.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.database.Cursor
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.database.core.t0
import com.google.firebase.internal.api.FirebaseNoSignedInUserException
import com.google.firebase.messaging.FirebaseMessaging

class HomeTaskCallback(@JvmField val kind: Int, @JvmField val target: Any?) : com.google.android.play.core.tasks.OnSuccessListener<Any?>, SynchronizationGuard.CriticalSection<Any?>, SQLiteEventStore.Function<Any?, Any?>, OnFailureListener, OnSuccessListener<Any?> {
    override fun apply(obj: Any?): Any? {
        val thisRef = target as SQLiteEventStore
        val cursor = obj as Cursor
        // Column 0 is read as an int and widened to long, and column 1 is read as a string. Every
        // row gets `MAX_RETRIES_REACHED`, an empty cursor records nothing, and the result is
        // always null.
        while (cursor.moveToNext()) {
            thisRef.recordLogEventDropped(cursor.getInt(0).toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1))
        }
        return null
    }

    override fun onFailure(exception: Exception) {
        val thisRef = target as t0.a
        // These two exception types pass null to `a`. Any other exception has its message, which
        // may be null, handed on together with the constant 1.
        if (exception is FirebaseApiNotAvailableException || exception is FirebaseNoSignedInUserException) {
            (thisRef as com.google.firebase.database.core.g).a(null)
        } else {
            val message = exception.message
            val tokenListener = thisRef as com.google.firebase.database.core.g
            val fbTaskExecutor = tokenListener.a
            val taskCompletionSource = tokenListener.b
            fbTaskExecutor.execute(com.google.android.datatransport.runtime.scheduling.jobscheduling.e(taskCompletionSource, 1, message))
        }
    }

    override fun onSuccess(o: Any?) {
        // `kind` is read only here: 0 invokes the lambda, and any other value takes the
        // `FirebaseMessaging` path.
        when (kind) {
            0 -> {
                val thisRef = target as (Any?) -> Unit
                thisRef(o)
            }
            else -> {
                val thisRef = target as FirebaseMessaging
                val task = o as com.google.firebase.messaging.f0
                val triggerSyncIfNeeded = thisRef.g
                // The flag is read under a lock on `g`, and `a.k()` is used when `c` is null.
                // `f(0L)` runs only if the flag is true, `h.a()` is non-null, and `task.g`, read
                // under the task's own lock, is false.
                val synchronized = synchronized(triggerSyncIfNeeded) {
                    triggerSyncIfNeeded.a()
                    val bool = triggerSyncIfNeeded.c
                    if (bool != null) bool else thisRef.a.k()
                }
                if (synchronized && task.h.a() != null) {
                    val synchronized1 = synchronized(task) { task.g }
                    if (!synchronized1) {
                        task.f(0L)
                    }
                }
            }
        }
    }

    override fun execute(): Any? {
        return (target as com.google.android.datatransport.runtime.scheduling.persistence.c).c()
    }
}
