package com.jalmenex.puzzlegame.brainmaster

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * One adapter implements three callback types. Each method casts `target` to a different type, so
 * an instance works only for the callback matching what it was built with.
 */
class CallbackAdapter(val target: Any) : ActivityResultCallback<Any?>, OnSuccessListener<Any?>,
    com.google.firebase.inject.Deferred.DeferredHandler<Any> {
    override fun onActivityResult(result: Any?) {
        val activity = target as LoginActivity
        val activityResult = result as ActivityResult
        // Results other than RESULT_OK are ignored here.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
            try {
                // A failed sign-in throws ApiException, handled below.
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    activity.credential = com.google.firebase.auth.h(account.idToken, null)
                    // Because the listener is registered with the activity, it is removed when
                    // that activity stops.
                    activity.firebaseAuth!!.c(activity.credential!!)
                        .addOnCompleteListener(activity, CompleteListenerRouter(0, activity))
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                activity.progressView!!.visibility = View.GONE
                Toast.makeText(activity, "Sign In Failed " + e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Hooks Crashlytics up to Analytics once the connector becomes available.
    override fun handle(provider: com.google.firebase.inject.Provider<Any>) {
        val proxy = target as com.google.firebase.crashlytics.b
        val logger = androidx.appcompat.f.o
        logger.f("AnalyticsConnector now available.")
        val connector = provider.get() as com.google.firebase.analytics.connector.a
        val eventLogger = com.google.firebase.crashlytics.internal.analytics.e(connector)
        val listener = com.google.firebase.crashlytics.c()
        var handle = connector.f("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            // This is tried only when "clx" registration returns null. If this one succeeds, a
            // warning to update the Analytics SDK is logged.
            handle = connector.f("crash", listener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        // If both attempts return null, no breadcrumb or event wiring happens and only a warning
        // is logged.
        if (handle != null) {
            logger.f("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = com.google.firebase.crashlytics.internal.analytics.d()
            val blockingLogger =
                com.google.firebase.crashlytics.internal.analytics.c(eventLogger, TimeUnit.MILLISECONDS)
            // The handler list is read and all four fields are set under one lock, so code locking
            // on proxy never sees the new receiver without its logger.
            synchronized(proxy) {
                for (handler in proxy.c as ArrayList<com.google.firebase.crashlytics.internal.breadcrumbs.a>) {
                    breadcrumbReceiver.a(handler)
                }
                listener.b = breadcrumbReceiver
                listener.a = blockingLogger
                proxy.b = breadcrumbReceiver
                proxy.a = blockingLogger
            }
        } else {
            logger.s("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    /**
     * At runtime the cast checks only that target is a one-argument function, because parameter
     * types are erased.
     */
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit).invoke(result)
    }
}
