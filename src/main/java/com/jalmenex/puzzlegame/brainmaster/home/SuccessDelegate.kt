package com.jalmenex.puzzlegame.brainmaster.home

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Adapts a Kotlin lambda to the one-abstract-method [OnSuccessListener].
 */
class SuccessDelegate(@JvmField val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {
    /**
     * The result, null included, goes to the lambda unchanged.
     */
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
