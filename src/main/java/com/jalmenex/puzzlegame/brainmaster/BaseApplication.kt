package com.jalmenex.puzzlegame.brainmaster

import android.app.Application
import androidx.lifecycle.f0
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.unity3d.ads.metadata.MetaData

/**
 * The application. Once the user's ad-consent state is settled it starts the ad SDKs that need no
 * activity (AdMob and Unity Ads); ironSource, which needs an activity, starts from Home.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /**
     * Starts the ad SDKs with the stored choice: outside the EEA with consent, inside it with the
     * choice made in the consent dialog. While the region is unknown, or the choice in the EEA is
     * still open, nothing starts: Home asks for it and the dialog's buttons start the SDKs.
     */
    fun initializeAfterConsent() {
        val region = f0.n(this)
        val choice = f0.m(this)
        if (region == -1 || (region == 1 && choice == -1)) {
            return
        }
        val consent = region == 0 || choice == 1
        ConsentManager.initializeAdmob(this)
        val metaData = MetaData(this)
        metaData["gdpr.consent"] = consent
        metaData.commit()
        ConsentManager.initializeUnityAds(this)
    }

    companion object {
        lateinit var instance: BaseApplication
    }
}
