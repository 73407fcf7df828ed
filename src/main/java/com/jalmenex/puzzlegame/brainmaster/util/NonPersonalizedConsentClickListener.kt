/*
 * Handles the consent dialog's non-personalized button. It marks the consent SDK NON_PERSONALIZED
 * and stores 0 under IS_CONSENTED in CONSENT_PREF. It then starts AdMob, IronSource and Unity Ads
 * with consent false in a coroutine and closes the dialog. The dismissal does not wait for the
 * SDKs to start.
 */
package com.jalmenex.puzzlegame.brainmaster.util

import android.app.Dialog
import android.content.Context
import android.view.View
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.unity3d.ads.metadata.MetaData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NonPersonalizedConsentClickListener(private val context: Context, private val dialog: Dialog, private val manager: ConsentManager): View.OnClickListener {
    override fun onClick(v: View?) {
        val consentInfo = ConsentInformation.getInstance(context)
        consentInfo.setConsentStatus(ConsentStatus.NON_PERSONALIZED)
        val sharedCore = context.getSharedPreferences("CONSENT_PREF", 0)
        val editor = sharedCore.edit()
        editor.putInt("IS_CONSENTED", 0)
        editor.apply()
        // With no dispatcher given, GlobalScope.launch runs on Dispatchers.Default, so the SDK
        // start-up leaves the main thread. The MetaData commit precedes initializeUnityAds so that
        // Unity starts with consent false.
        GlobalScope.launch {
            manager.initializeAdmob(context)
            manager.initializeIronSource(context, false)
            val metaData = MetaData(context)
            metaData["gdpr.consent"] = false
            metaData.commit()
            manager.initializeUnityAds(context)
        }
        dialog.dismiss()
    }
}
