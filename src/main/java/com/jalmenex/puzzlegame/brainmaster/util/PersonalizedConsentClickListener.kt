/*
 * Handles the consent dialog's personalized button. It marks the consent SDK PERSONALIZED and
 * stores 1 under IS_CONSENTED in CONSENT_PREF. It closes the dialog, then starts AdMob, IronSource
 * and Unity Ads with consent true in a coroutine. The dialog closes before the launch, whereas the
 * non-personalized button closes it after.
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

class PersonalizedConsentClickListener(private val context: Context, private val dialog: Dialog, private val manager: ConsentManager): View.OnClickListener {
    override fun onClick(v: View?) {
        val consentInfo = ConsentInformation.getInstance(context)
        consentInfo.setConsentStatus(ConsentStatus.PERSONALIZED)
        val sharedCore = context.getSharedPreferences("CONSENT_PREF", 0)
        val editor = sharedCore.edit()
        editor.putInt("IS_CONSENTED", 1)
        editor.apply()
        dialog.dismiss()
        // The coroutine runs on Dispatchers.Default because no dispatcher is given. The MetaData
        // commit precedes initializeUnityAds so that Unity starts with consent true.
        GlobalScope.launch {
            manager.initializeAdmob(context)
            manager.initializeIronSource(context, true)
            val metaData = MetaData(context)
            metaData["gdpr.consent"] = true
            metaData.commit()
            manager.initializeUnityAds(context)
        }
    }
}
