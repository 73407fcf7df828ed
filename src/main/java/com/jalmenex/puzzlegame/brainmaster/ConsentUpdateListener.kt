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
    override fun b(errorDescription: String) {
    }

    override fun a(consentStatus: ConsentStatus) {
        // Only when g() returns true is adConsentText shown and wired to open the consent dialog.
        // adConsentText must be non-null here.
        if (ConsentInformation.e(activity.baseContext).g()) {
            activity.adConsentText!!.visibility = View.VISIBLE
            ConsentInformation.e(activity.applicationContext).b()
            activity.adConsentText!!.setOnClickListener(DispatchClickListener2(0, activity))
        }
    }
}
