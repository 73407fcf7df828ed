package com.jalmenex.puzzlegame.brainmaster

import android.widget.Toast
import androidx.activity.OnBackPressedCallback

class BackPressCallback(val referral: RewardReferral) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // Disabled only when leaving, so every back press during processing shows the toast.
        if (!referral.isProcessing) {
            this.isEnabled = false
            referral.onBackPressedDispatcher.onBackPressed()
        } else {
            Toast.makeText(referral.applicationContext, "Wait a minute", Toast.LENGTH_SHORT).show()
        }
    }
}
