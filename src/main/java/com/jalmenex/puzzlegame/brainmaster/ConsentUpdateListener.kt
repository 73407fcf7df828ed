package com.jalmenex.puzzlegame.brainmaster

import android.view.View
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus

internal class ConsentUpdateListener(private val activity: SettingsActivity) :
    ConsentInfoUpdateListener {

    /**
     * Update errors are ignored, and adConsentText stays as it was.
     */
    override fun onFailedToUpdateConsentInfo(errorDescription: String) {
    }

    override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
        // Only when the request comes from the EEA (or an unknown place) is adConsentText shown and wired to open the consent dialog.
        // adConsentText must be non-null here.
        if (ConsentInformation.getInstance(activity.baseContext).isRequestLocationInEeaOrUnknown()) {
            activity.adConsentText!!.visibility = View.VISIBLE
            ConsentInformation.getInstance(activity.applicationContext).consentStatus
            activity.adConsentText!!.setOnClickListener(DispatchClickListener2(0, activity))
        }
    }
}
