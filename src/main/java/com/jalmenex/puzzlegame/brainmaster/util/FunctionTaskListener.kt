package com.jalmenex.puzzlegame.brainmaster.util

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to a one-argument function. */
class FunctionTaskListener(private val target: Any) : OnSuccessListener<Any?> {
    /**
     * Casts target to a one-argument function. A target of another type throws ClassCastException
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit)(result)
    }
}
