package com.jalmenex.puzzlegame.brainmaster

import android.widget.Toast
import androidx.activity.OnBackPressedCallback

class BackPressCallback(val referral: RewardReferral) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // Disabled before the check, so later back presses skip this callback even when the toast
        // is shown.
        this.isEnabled = false
        if (!referral.isProcessing) {
            referral.onBackPressedDispatcher.onBackPressed()
        } else {
            Toast.makeText(referral.applicationContext, "Wait a minute", Toast.LENGTH_SHORT).show()
        }
    }
}
