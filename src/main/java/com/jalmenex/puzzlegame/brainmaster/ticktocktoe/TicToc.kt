/*
 * Hosts the tic-tac-toe screen. onCreate binds the header, wires the mode popup and the header
 * buttons to listener classes, prepares both interstitial networks and, on a first start only,
 * puts EasyFragment into the container. The mode fragments and listeners then call the public
 * members: addCoins animates the header after a win, loadNativeBannerAd fills the stats banner,
 * and showInterstitialAd picks a network from lastAdNetwork and the loaded state of both networks.
 * Load state lives in isFanAdLoading, isFanAdLoaded and admobInterstitialAd, which the load calls
 * and their callbacks change.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.d
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.jalmenex.puzzlegame.brainmaster.ActionClickListener
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.ActivityTicTocBinding
import com.jalmenex.puzzlegame.brainmaster.questions.IndexedTargetClickListener
import com.jalmenex.puzzlegame.brainmaster.questions.NumPadDigitListenerM
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.MultiActionClickListener
import com.jalmenex.puzzlegame.brainmaster.store.StoreDialogClickListener
import com.jalmenex.puzzlegame.brainmaster.store.TicTocHardClickListener
import com.jalmenex.puzzlegame.brainmaster.store.TicTocMediumClickListener
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager

/**
 * Tic-tac-toe host: the header scoreboard, the mode popup and the mode fragments in R.id.container
 * (Easy first). difficulty is 0 Easy, 1 Medium, 2 Hard, 3 two players. Interstitials alternate
 * between FAN and AdMob through lastAdNetwork.
 */
class TicToc : AppCompatActivity() {

    lateinit var binding: ActivityTicTocBinding
    var difficulty = 0
    /**
     * Set just before a FAN load starts, so a second call to loadInterstitialAd does not start
     * another load while one is in flight.
     */
    var isFanAdLoading = false
    var isFanAdLoaded = false
    /**
     * The network shown last. showInterstitialAd prefers AdMob when this is "FAN". It starts as
     * "ADMOB", so the first ad goes to FAN if FAN has one loaded.
     */
    var lastAdNetwork = "ADMOB"
    /**
     * Null until an AdMob load succeeds, and null again after a load fails.
     */
    var admobInterstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    lateinit var interstitialAd: InterstitialAd
    /**
     * Built once in onCreate with TicTocInterstitialListener attached, then reused for every FAN
     * load.
     */
    lateinit var config1: InterstitialAd.InterstitialLoadAdConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicTocBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.coinText.text = d.b(this).toString()

        // The popup is built once here, and this one instance is handed to each mode listener and
        // to the mode button's listener.
        val popupView = layoutInflater.inflate(R.layout.tictoc_mode_popup, null, false)
        val popup = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupView.findViewById<TextView>(R.id.easyMode)?.setOnClickListener(StoreDialogClickListener(this, popup, 2))
        popupView.findViewById<TextView>(R.id.mediumMode)?.setOnClickListener(TicTocMediumClickListener(this, popup, 1))
        popupView.findViewById<TextView>(R.id.hardMode)?.setOnClickListener(TicTocHardClickListener(this, popup, 1))
        popupView.findViewById<TextView>(R.id.twoPlayerMode)?.setOnClickListener(MultiActionClickListener(this, 2, popup))
        binding.modeButton.setOnClickListener(ActionClickListener(popup, 2, this))
        binding.statsButton.setOnClickListener(IndexedTargetClickListener(16, this))
        binding.backButton.setOnClickListener(NumPadDigitListenerM(14, this))

        interstitialAd = InterstitialAd(this, getString(R.string.TicTocInterstitial_FAN))
        config1 = interstitialAd.buildLoadAdConfig().withAdListener(TicTocInterstitialListener(this)).build()
        loadInterstitialAd()
        loadAdmobInterstitial()

        // On recreation the fragment manager restores the fragment shown before. Replacing it here
        // would swap that restored fragment for a fresh EasyFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, EasyFragment()).commit()
        }
    }

    /** Counts the header coins up to the new balance after a win paid `coins`. */
    fun addCoins(coins: Int) {
        val balance = d.b(this)
        // Counts up from balance minus coins. For example, with a balance of 150 after a 20-coin
        // win, the text counts from 130 up to 150 over one second.
        ValueAnimator.ofInt(balance - coins, balance).apply {
            duration = 1000
            addUpdateListener { binding.coinText.text = it.animatedValue.toString() }
            start()
        }
    }

    fun loadNativeBannerAd(container: NativeAdLayout) {
        ConsentManager.loadNativeAd(this, NativeBannerAd(this, getString(R.string.TicTacStatsNativeBanner_FAN)), container, null)
    }

    /** Shows the network whose turn it is, or the other one when that has nothing loaded. */
    fun showInterstitialAd() {
        val admob = admobInterstitialAd
        // Cases: AdMob is shown when it is loaded and either the last network was FAN or FAN has
        // nothing loaded. FAN is shown when AdMob is null, or when the last network was ADMOB and
        // FAN is loaded. Nothing is shown when neither network has an ad loaded.
        if (admob != null && (lastAdNetwork == "FAN" || !interstitialAd.isAdLoaded)) {
            admob.fullScreenContentCallback = TicTocFullScreenCallback(this)
            admob.show(this)
        } else if (interstitialAd.isAdLoaded) {
            isFanAdLoaded = false
            interstitialAd.show()
        }
    }

    fun loadInterstitialAd() {
        if (!isFanAdLoading && !interstitialAd.isAdLoaded) {
            isFanAdLoading = true
            interstitialAd.loadAd(config1)
        }
    }

    fun loadAdmobInterstitial() {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.TicToc_InterstitialAD_id),
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: com.google.android.gms.ads.interstitial.InterstitialAd) {
                    admobInterstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    admobInterstitialAd = null
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because interstitialAd is only assigned partway through onCreate.
        if (::interstitialAd.isInitialized) interstitialAd.destroy()
    }
}
