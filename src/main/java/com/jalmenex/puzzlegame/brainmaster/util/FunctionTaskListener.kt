package com.jalmenex.puzzlegame.brainmaster.util

import com.google.android.gms.tasks.OnSuccessListener

// The target is either a success callback or a crashlytics deferred proxy, depending on which interface is used.
class FunctionTaskListener(private val target: Any) : OnSuccessListener<Any?>, com.google.firebase.crashlytics.internal.breadcrumbs.b {
    /**
     * Casts target to a one-argument function. A target of another type throws ClassCastException
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit)(result)
    }

    override fun a(handler: com.google.firebase.crashlytics.internal.breadcrumbs.a?) {
        val proxy = target as com.google.firebase.crashlytics.b
        // Under the proxy's lock, the handler is also kept in c while b is still of type c. It is
        // then always passed to b.
        synchronized(proxy) {
            if (proxy.b is com.google.firebase.crashlytics.internal.breadcrumbs.c) {
                proxy.c.add(handler)
            }
            proxy.b.a(handler)
        }
    }
}
