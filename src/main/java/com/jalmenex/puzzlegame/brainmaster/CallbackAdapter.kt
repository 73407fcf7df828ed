/*
 * Routes two kinds of asynchronous results into app code through one class. An activity result
 * from the Google sign-in screen becomes a Firebase credential, which is stored on the
 * LoginActivity and then used to sign in, with completion handled by a LoginTaskListener built
 * with code 0. A Play services task success is simply forwarded to a stored function.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GoogleAuthProvider

/**
 * One adapter implements two callback types. Each method casts `target` to a different type, so
 * an instance works only for the callback matching what it was built with.
 */
class CallbackAdapter(val target: Any) : ActivityResultCallback<Any?>, OnSuccessListener<Any?> {
    override fun onActivityResult(result: Any?) {
        val activity = target as LoginActivity
        val activityResult = result as ActivityResult
        // Any other result code, such as a cancelled sign-in screen, is ignored without a message
        // and without touching the progress bar.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
            try {
                // getResult throws ApiException when the sign-in task failed; the catch below
                // reports it.
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    // The credential is kept on the activity before it is passed to Firebase; the
                    // second argument, an access token, is left null.
                    activity.credential = GoogleAuthProvider.getCredential(account.idToken, null)
                    activity.firebaseAuth!!.signInWithCredential(activity.credential!!)
                        .addOnCompleteListener(activity, LoginTaskListener(0, activity))
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                // Hides the progress indicator so the screen does not keep waiting after a failed
                // sign-in.
                activity.progressBar!!.visibility = View.GONE
                Toast.makeText(activity, "Sign In Failed " + e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Here target must be a one-argument function; the task result is handed to it unchanged.
     */
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit).invoke(result)
    }
}
