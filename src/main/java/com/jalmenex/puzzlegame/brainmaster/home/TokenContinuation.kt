/*
 * Turns a task's `Bundle` reply into a token string or an `IOException`, and also forwards a
 * success result to the lambda held in `target`.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.io.IOException

class TokenContinuation(@JvmField val target: Any?) : OnSuccessListener<Any?>, Continuation<Any?, Any?> {
    override fun onSuccess(result: Any?) {
        val thisRef = target as (Any?) -> Unit
        thisRef(result)
    }

    override fun then(task: Task<Any?>): Any? {
        // `getResult(IOException::class.java)` rethrows an `IOException` failure unchanged. A null
        // bundle becomes `SERVICE_NOT_AVAILABLE`.
        val receivedAsBundle = task.getResult(IOException::class.java) as Bundle?
        if (receivedAsBundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        var guid: String?
        guid = receivedAsBundle.getString("registration_id")
        // Keys are tried in the order `registration_id`, `unregistered`, `error`. A value found
        // under either of the first two is returned, and an `error` value is thrown as the
        // message. `RST` maps to `INSTANCE_ID_RESET`, and a missing `error` is logged and reported
        // as `SERVICE_NOT_AVAILABLE`.
        if (guid == null) {
            guid = receivedAsBundle.getString("unregistered")
            if (guid == null) {
                guid = receivedAsBundle.getString("error")
                if ("RST" == guid) {
                    throw IOException("INSTANCE_ID_RESET")
                } else if (guid != null) {
                    throw IOException(guid)
                } else {
                    Log.w("FirebaseMessaging", "Unexpected response: $receivedAsBundle", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        }
        return guid
    }
}
