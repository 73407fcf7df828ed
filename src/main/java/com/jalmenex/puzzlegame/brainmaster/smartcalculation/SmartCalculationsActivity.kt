/*
 * Runs the smart-calculation menu screen. onCreate inflates the layout and gives each of eight
 * game cards a GameSelectClickListener with its array index. It also wires the share button and
 * the scroll listener, then starts a rewarded-ad load. The rewarded ad and its loading flag live
 * in shared ConsentManager fields, so other screens see the same state. startMathGame opens
 * MathGamesActivity with a game name and a multiplier. The companion's showBoosterDialog shows a
 * non-cancelable dialog whose confirm button is handled by EnableButtonsDialogClickListener.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.f0
import com.jalmenex.puzzlegame.brainmaster.BaseApplication
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.ActivitySmartCalculationsBinding
import com.jalmenex.puzzlegame.brainmaster.databinding.DialogBoosterBinding
import com.jalmenex.puzzlegame.brainmaster.home.ScrollVisibilityListener
import com.jalmenex.puzzlegame.brainmaster.questions.IndexedListenerClickListener
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.jalmenex.puzzlegame.brainmaster.util.UnityRewardedLoadListener
import com.unity3d.ads.UnityAds

class SmartCalculationsActivity: AppCompatActivity() {
    /**
     * Assigned in onCreate; onStart reads it, so it must be set before the activity is first
     * shown.
     */
    lateinit var binding: ActivitySmartCalculationsBinding
    lateinit var pref: f0

    lateinit var consentManager: ConsentManager
    var rewardedLoading = false

    val logTag = "SMART_CALC_ACTIVITY"
    val gameTypes = listOf("addition", "subtraction", "multiplication", "division", "exporoot", "mix", "sign", "trueFalse")
    var selectedGame = "addition"

    /**
     * Requests an ad only when ConsentManager holds none and no load is in flight, so repeated
     * calls do not stack requests. Both callbacks clear ConsentManager.rewardedLoading, so a later
     * call can retry.
     */
    fun loadRewardedAd() {
        if (ConsentManager.rewardedAd == null && !ConsentManager.rewardedLoading) {
            rewardedLoading = false

            val callback = object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Clearing the ad on failure lets the null check pass on the next call.
                    ConsentManager.rewardedAd = null
                    Log.d(logTag, "onAdFailedToLoad: ${adError.code} + ${adError.message} ${adError.cause} +")
                    ConsentManager.rewardedLoading = false
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    ConsentManager.rewardedAd = ad
                    Log.d(logTag, "onAdLoaded: ")
                    ConsentManager.rewardedLoading = false
                }
            }

            ConsentManager.loadRewardedAd(this, callback)
        }
        // The Unity rewarded load runs only while ads are not initialized and consentRequired is
        // false. Setting consentRequired to true keeps this branch from running again while the
        // flag stays set.
        if(!ConsentManager.adsInitialized) {
            if(!ConsentManager.consentRequired) {
                UnityAds.load("Rewarded_Android", UnityRewardedLoadListener())
                ConsentManager.consentRequired = true
            }
        }
    }

    /**
     * Passes the game name under "WHICHGAME" and the score under "MULTIPLIER". The new screen
     * slides in from the right while this one stays still.
     */
    fun startMathGame(score: Int, game: String) {
        val i = Intent(this@SmartCalculationsActivity, MathGamesActivity::class.java)
        i.putExtra("WHICHGAME", game)
        i.putExtra("MULTIPLIER", score)
        startActivity(i)
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
        Log.d(logTag, "scoreMultiplierSmart: $score")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmartCalculationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pref = f0.b
        consentManager = ConsentManager

        // The listener index is the position in this array, not the card's name. For example,
        // seventhCard gets index 1 and secondCard gets index 3.
        val buttons = arrayOf(
            binding.firstCard, binding.seventhCard, binding.fifthCard, binding.secondCard,
            binding.thirdCard, binding.fourthCard, binding.sixthCard, binding.eighthCard
        )

        for (i in buttons.indices) buttons[i].setOnClickListener(GameSelectClickListener(this, i))

        val myApp = application as BaseApplication

        if (f0.n(this) == 1) {
            if (f0.m(this) != 1) {
                f0.m(this)
            }
        }

        // Reuses IndexedListenerClickListener with index 15 for the share action.
        binding.shareButton.setOnClickListener(IndexedListenerClickListener(this, 15))

        binding.scrollView.setOnScrollChangeListener(ScrollVisibilityListener(this))

        loadRewardedAd()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Returns the share button to its laid-out position whenever the screen becomes visible
        // again.
        binding.shareButton.animate().translationY(0F).setInterpolator(FastOutSlowInInterpolator()).start()
    }

    companion object {
        const val DEFAULT_SCORE = 0

        // Booster Dialog for Multiplier
        @JvmStatic
        fun showBoosterDialog(activity: SmartCalculationsActivity, score: Int) {
            val binding = DialogBoosterBinding.inflate(activity.layoutInflater)
            val dialog = Dialog(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
            dialog.setContentView(binding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.window?.attributes?.windowAnimations = R.style.DialogTheme
            dialog.show()
            // Set after show(), this keeps the back key and outside taps from dismissing the
            // dialog, so the confirm button is the way out.
            dialog.setCancelable(false)

            // Only 4 and 3 get their own titles. Any other score, such as 5 or 0, shows "5X
            // Booster".
            val text = when (score) {
                4 -> "4X Booster"
                3 -> "3X Booster"
                else -> "5X Booster"
            }
            binding.titleText.text = text

            // Hands the activity, the score and the dialog to the listener, which can then act on
            // the choice and close the dialog.
            binding.confirmButton.setOnClickListener(EnableButtonsDialogClickListener(activity, score, dialog))
        }
    }
}
