/*
 * Passes Play Core install state updates to Home and reacts only once a download has finished.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class InstallStateListener(private val home: Home) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // All other statuses are ignored.
        if (state.installStatus() == 11/*InstallStatus.DOWNLOADED*/) {
            home.showUpdateDownloadedSnackbar()
        }
    }
}
