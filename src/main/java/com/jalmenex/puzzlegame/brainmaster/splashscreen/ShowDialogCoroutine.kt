/*
 * Loads the user's consent state on the IO dispatcher and, once that finishes, lets the
 * application complete its startup.
 */
package com.jalmenex.puzzlegame.brainmaster.splashscreen

import com.jalmenex.puzzlegame.brainmaster.BaseApplication
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.jalmenex.puzzlegame.brainmaster.util.loadConsent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* compiled from: LauncherActivity.kt */
class ShowDialogCoroutine(val activity: LauncherActivity, val application: BaseApplication) {

    suspend operator fun invoke() {
        val consentManager: ConsentManager = this.activity.consentManager
        // withContext suspends the caller until loading returns, so initializeAfterConsent never
        // runs before consent is loaded.
        withContext(Dispatchers.IO) {
            loadConsent(this@ShowDialogCoroutine.activity, consentManager)
        }
        this.application.initializeAfterConsent()
    }
}
