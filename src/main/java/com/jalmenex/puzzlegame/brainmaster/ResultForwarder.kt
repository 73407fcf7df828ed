/*
 * Passes each successful Play Services task result, unchanged, to `callback`; both `kind` branches
 * behave the same way.
 */
package com.jalmenex.puzzlegame.brainmaster

import com.google.android.gms.tasks.OnSuccessListener

class ResultForwarder(val callback: (Any?) -> Unit, val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> callback(result)
            else -> callback(result)
        }
    }
}
