/*
 * One singleton holds the app's ad state and drives the ad SDKs from it. A consent choice arrives
 * through the dialog buttons, applyConsent or runConsentFlow, and starts AdMob, IronSource and
 * Unity Ads. AdMob's completion then starts a rewarded-ad load, and its callback fills rewardedAd
 * and clears rewardedLoading. The native banner has its own cycle: loadNativeAd adopts an ad and
 * starts one load at a time. onAdLoaded renders that ad through showNativeAd while a show is
 * pending, and onError drops the ad so a later call can adopt a fresh one.
 */
package com.jalmenex.puzzlegame.brainmaster.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.f0
import com.jalmenex.puzzlegame.brainmaster.BaseApplication
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher
import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.AdConsentDialogBinding
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.installations.FirebaseInstallations
import com.ironsource.mediationsdk.IronSource
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData

object ConsentManager {
        var rewardedAd: RewardedAd? = null
        private var adRequest: AdRequest? = null

        var rewardedLoading = false

        /**
         * This method does not check rewardedLoading, so each call sends a new request. The
         * callback passed in must store the result and reset the flag.
         */
        fun loadRewardedAd(context: Context, rewardedAdLoadCallback: RewardedAdLoadCallback){
            rewardedLoading = true
            val privacySettings: Int = f0.n(context)
            // Example: if f0.n gives 1 and f0.m gives 0, the request carries npa=1 for the AdMob
            // adapter. If f0.m gives 1, or f0.n gives anything but 1, a plain request is built.
            adRequest = if(privacySettings == 1 && f0.m(context) != 1){
                // Request non-personalized ads
                val extras = Bundle()
                extras.putString("npa", "1")
                AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
            }else{
                AdRequest.Builder().build()
            }
            // f0.l picks between the test and the live rewarded unit id, both read from string
            // resources.
            val rewardedADId: String = if (f0.l(context)){
                context.getString(R.string.test_RewardedAD_id)
            }else{
                context.getString(R.string.live_mathGame_RewardedAD_id)
            }
            // Both branches above build a request, so this let always runs. The request is also
            // kept in adRequest and replaced on every call.
            adRequest?.let {
                RewardedAd.load(context, rewardedADId, it, rewardedAdLoadCallback)
            }
        }

        fun showRewardedAd(activity: FragmentActivity, fullScreenContentCallback: FullScreenContentCallback, onUserEarnedRewardListener: OnUserEarnedRewardListener){
            // The callback is attached before show so it receives the full-screen events. When
            // rewardedAd is null, the ?. skips the assignment and only the toast appears.
            rewardedAd?.fullScreenContentCallback = fullScreenContentCallback
            if(rewardedAd!=null){
                rewardedAd!!.show(activity, onUserEarnedRewardListener )
            }
            else{
                Toast.makeText(activity, "No Ads available", Toast.LENGTH_SHORT).show()
            }
        }

        var loadTimeout = 0L
        /**
         * Set true by onLoggingImpression and back to false whenever a new load starts, so it
         * reflects only the current ad.
         */
        var nativeImpressed = false
        private var nativeLoading = false
        /**
         * Set true when a load starts. onAdLoaded renders only while it is true, and nothing in
         * this object sets it back to false.
         */
        var nativeAdPending = false
        var nativeBannerAd: NativeBannerAd? = null
        fun loadNativeAd(context: Context, nativeBannerA: NativeBannerAd?, nativeAdContainer: NativeAdLayout?, shimmerFL: ShimmerFrameLayout?){
            // The first non-null ad passed in is kept. Later arguments are ignored until onError
            // clears nativeBannerAd, so the argument matters only when nothing is stored.
            if(nativeBannerAd == null){
                nativeBannerAd = nativeBannerA
            }
            // Every call builds a config with a fresh listener, but the config is used only when
            // the load below starts. So the container and shimmer that get updated are the ones
            // from the call that started the load.
            val config = nativeBannerAd?.buildLoadAdConfig()?.withAdListener(object : NativeAdListener{
                override fun onError(p0: Ad?, p1: AdError?) {
                    nativeBannerAd = null
                    nativeLoading = false
                    Log.d("NativeAd1", "onError: NativeAd")
                    shimmerFL?.stopShimmer()
                    shimmerFL?.visibility = View.GONE
                }

                override fun onAdLoaded(p0: Ad?) {
                    nativeLoading = false
                    Log.d("NativeAd1", "onAdLoaded: NativeAd")
                    // Renders only when the loaded ad is the stored one and a container was given.
                    // With no container, the ad stays loaded for a later showNativeAd call and the
                    // shimmer keeps running.
                    if (nativeBannerAd != null && nativeBannerAd == p0 && nativeAdContainer != null){
                        if (nativeAdPending) {
                            showNativeAd(context, nativeAdContainer)
                            shimmerFL?.stopShimmer()
                            shimmerFL?.visibility = View.GONE
                        }
                    }
                }

                override fun onAdClicked(p0: Ad?) {
                }

                override fun onLoggingImpression(p0: Ad?) {
                    Log.d("NativeAd1", "onLoggingImpression: NativeAd")
                    nativeImpressed = true
                }

                override fun onMediaDownloaded(p0: Ad?) {
                }
            })?.build()
            // Loads only when an ad is stored, not yet loaded and no load is in flight. If
            // nativeBannerAd is null the comparison is false, nothing happens and config goes
            // unused.
            if(nativeBannerAd?.isAdLoaded == false && !nativeLoading){
                Log.d("NativeAd1", "LOAD: NativeAd")
                nativeBannerAd?.loadAd(config)
                nativeLoading = true
                nativeImpressed = false
                nativeAdPending = true
            }
        }

        fun showNativeAd(context: Context, nativeAdContainer: NativeAdLayout){
            if (nativeBannerAd?.isAdLoaded == true) {
                // Each call appends a newly rendered HEIGHT_100 view without clearing the
                // container first. Before the ad has loaded, the call does nothing.
                nativeAdContainer.addView(NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100))
                Log.d("NativeAd1", "showNativeAd: ")
            }
        }

        fun showConsentDialog(binding: AdConsentDialogBinding, context: Context){
            val dialog = Dialog(context, android.R.style.Theme_Material_Light_Dialog_Alert)
            dialog.setContentView(binding.root)
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Only outside touches are disabled, so the back key can still cancel the dialog. In
            // that case neither button runs and no choice is stored.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            // The listeners are attached after show. Each one records its choice, starts the ad
            // SDKs and dismisses this dialog.
            binding.personalizedButton.setOnClickListener(PersonalizedConsentClickListener(context, dialog, this))
            binding.nonPersonalizedButton.setOnClickListener(NonPersonalizedConsentClickListener(context, dialog, this))
        }

        fun initializeAdmob(context: Context){
            MobileAds.initialize(context, ConsentInitListener(context, this))
        }

        fun initializeIronSource(context: Context, consent: Boolean){
            // Everything inside waits for the Firebase installation id. If that task fails, the
            // success listener never runs and IronSource is not initialized. The context must be
            // an Activity, because IronSource.init receives it cast to one.
            FirebaseInstallations.getInstance().id.addOnSuccessListener(FunctionTaskListener { result: Any? ->
                val firebaseInstallationsId = result as String?
                Log.d("FirebaseInstallationsID", "FirebaseInstallationsID:  $firebaseInstallationsId")

                IronSource.setUserId(firebaseInstallationsId)
                IronSource.setConsent(consent)
                IronSource.setInterstitialListener(IronSourceInterstitialListener())
                IronSource.setRewardedVideoListener(IronSourceRewardedVideoListener())
                IronSource.setOfferwallListener(IronSourceOfferwallListener())
                IronSource.init(context as Activity, context.getString(R.string.ironsource_appKey), androidx.constraintlayout.core.widgets.d(), IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.INTERSTITIAL,IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.OFFERWALL)
            })

        }
        fun initializeUnityAds(context: Context){
            val sharedCore = context.getSharedPreferences("com.jalmenex.puzzlegame.brainmaster", 0)
            // Test mode comes from TEST_MODE in the package-named preferences and is false if the
            // key is absent. Only a successful initialization loads the Rewarded_Android
            // placement. A failure is only logged and not retried.
            UnityAds.initialize(context,"YOUR_UNITY_GAME_ID", sharedCore.getBoolean("TEST_MODE",false), object : IUnityAdsInitializationListener{
                override fun onInitializationComplete() {
                    Log.d("UnityAds1", "onInitializationComplete: ")
                    UnityAds.load("Rewarded_Android", UnityRewardedLoadListener())
                }

                override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
                    Log.d("UnityAds1", "onInitializationFailed:  $message")
                }

            })
        }

        var adsInitialized = false
        var consentRequired: Boolean = true

        val instance: ConsentManager
            get() = this

        /** The name some screens use for adsInitialized: a Unity rewarded ad is loaded. */
        val unityAdsInitialized: Boolean
            get() = adsInitialized

        /** Other names that some screens use for the native-ad fields of this object. */
        val isNativeShown: Boolean
            get() = nativeImpressed
        val isFormLoaded: Boolean
            get() = nativeImpressed
        /**
         * Assigning here replaces the ad that loadNativeAd loads and showNativeAd renders.
         * Assigning null lets the next loadNativeAd adopt its argument.
         */
        var consentForm: NativeBannerAd?
            get() = nativeBannerAd
            set(value) { nativeBannerAd = value }

        /** Starts every ad SDK with the given consent, as the consent dialog's buttons do. */
        fun applyConsent(activity: Activity, consent: Boolean) {
            // Unlike the dialog buttons, this stores no choice, leaves ConsentInformation alone
            // and runs on the caller's thread. The MetaData commit comes before initializeUnityAds
            // so that Unity starts with the consent value.
            initializeAdmob(activity)
            initializeIronSource(activity, consent)
            val metaData = MetaData(activity)
            metaData["gdpr.consent"] = consent
            metaData.commit()
            initializeUnityAds(activity)
        }

        /**
         * The consent work of a later launch, the same as after the privacy policy is accepted:
         * the stored choice goes to the consent SDK, then the application starts the ad SDKs.
         */
        fun runConsentFlow(activity: Activity) {
            // The application must be a BaseApplication, or the cast below throws
            // ClassCastException.
            loadConsent(activity, this)
            (activity.application as BaseApplication).initializeAfterConsent()
        }

        /** The daily-reward dialog's buttons: 2 spins the wheel, 3 doubles the coins with an ad. */
        fun showAd(fragment: Fragment, code: Int) {
            // Any code other than 2, including 3, takes the second branch, where requireView
            // throws IllegalStateException if the fragment has no view. Code 2 passes
            // fragment.view as it is, which may be null.
            when (code) {
                2 -> ClickDispatcher(1, fragment).onClick(fragment.view)
                else -> ClickDispatcher2(1, fragment).onClick(fragment.requireView())
            }
        }

}

/**
 * Hands the ad-consent choice stored by the consent dialog (CONSENT_PREF/IS_CONSENTED) to the
 * consent SDK before the ad SDKs start. Without a stored choice the SDK keeps its own state.
 */
@Suppress("UNUSED_PARAMETER")
fun loadConsent(activity: Activity, consentManager: ConsentManager) {
    // Only 1 and 0 map to a status. Any other value from f0.m returns before ConsentInformation is
    // touched, and consentManager is never read.
    val status = when (f0.m(activity)) {
        1 -> ConsentStatus.PERSONALIZED
        0 -> ConsentStatus.NON_PERSONALIZED
        else -> return
    }
    ConsentInformation.getInstance(activity).setConsentStatus(status)
}
