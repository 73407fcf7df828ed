/*
 * Serves two roles depending on target. As an OnFailureListener it expects a Home and shows Save
 * Failed. As a Continuation it expects a TaskCompletionSource and copies the task's result or
 * exception into it. Pairing a role with the other target type throws ClassCastException.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class SaveTaskListener(private val target: Any) : OnFailureListener, Continuation<Any?, Any?> {

    override fun onFailure(e: Exception) {
        val home = target as Home
        home.showSnackbar(0, "Save Failed")
    }

    override fun then(task: Task<Any?>): Any? {
        val taskCompletionSource = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            // The trySet calls return false instead of throwing when the source is already
            // complete.
            taskCompletionSource.trySetResult(task.result)
        } else {
            val exception = task.exception!!
            taskCompletionSource.trySetException(exception)
        }
        // The continuation's own value is always null; callers read the outcome from the
        // TaskCompletionSource.
        return null
    }
}
