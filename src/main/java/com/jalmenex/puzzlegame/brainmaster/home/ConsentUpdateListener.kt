/*
 * Handles the result of Home's consent info request. On success it calls home.onConsentInfoUpdated
 * and sets IS_EEA_USER to 1 or 0. It starts IronSource through reminderHelper only when the
 * location is known to be outside the EEA. On failure it starts IronSource without writing
 * IS_EEA_USER.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.util.Log
import androidx.lifecycle.f0
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus

class ConsentUpdateListener(private val home: Home) : ConsentInfoUpdateListener {
    override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
        val consent = ConsentInformation.getInstance(home.baseContext)
        // An unknown location counts as EEA, so such users get flag 1 and IronSource is not
        // started here.
        if (consent.isRequestLocationInEeaOrUnknown()) {
            home.onConsentInfoUpdated()
            f0.e(home).edit().putInt("IS_EEA_USER", 1).apply()
            Log.i("CONSEN1_HOME", "EU")
        } else {
            home.onConsentInfoUpdated()
            f0.e(home).edit().putInt("IS_EEA_USER", 0).apply()
            home.reminderHelper.initializeIronSource(home,true)
            Log.i("CONSEN1_HOME", "Not in EU")
        }
    }

    override fun onFailedToUpdateConsentInfo(errorDescription: String) {
        Log.i("CONSEN1_HOME", "Consent Failed")
        home.reminderHelper.initializeIronSource(home,true)
    }
}
