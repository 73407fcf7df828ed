/*
 * Turns the end of the countdown animation into the start of a round in MathGamesActivity. When
 * the animation starts, it shows "3" in eighthText. When it ends, a coroutine on the activity's
 * lifecycle scope hides that text and picks a setup by gameMode, then makes the activity the click
 * listener of all four answer cards, clears isPaused and sets canStart. Each mode stores its
 * scoreKey and calls its setup method before startCountdown or startGame, so setup always comes
 * before play begins. isPaused is shared with PauseStateAnimatorListener, which toggles it while
 * the animation is paused.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.Animator
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jalmenex.puzzlegame.brainmaster.R
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.launch

class CountdownAnimatorListener(private val activity: MathGamesActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.binding.eighthText.text = "3"
        Log.i("assdf", "onAnimationStart: ")
    }

    override fun onAnimationEnd(animation: Animator) {
        Log.i("assdf", "onAnimationEnd: ")
        // lifecycleScope runs this on the main thread, so view changes are allowed here, and the
        // block is dropped if the activity's lifecycle is destroyed before it starts.
        activity.lifecycleScope.launch {
            Log.i("assdf", "launch: ")
            activity.binding.eighthText.visibility = View.GONE

            // An unmatched gameMode runs no branch, so no scoreKey or setup is set, yet the cards
            // still get listeners and canStart still becomes true below.
            when (activity.gameMode) {
                "sign" -> {
                    // The timer is on unless sound is 1 and vibrate is not 1: for example, sound 1
                    // with vibrate 0 gives false, while sound 0 gives true.
                    activity.setTimerEnabled(activity.prefs.sound != 1 || activity.prefs.vibrate == 1)
                    activity.scoreKey = "SCORE_SIGN"
                    // From first to fourth, the answer cards read ÷, +, ×, -.
                    activity.binding.secondText.text = "+"
                    activity.binding.fourthText.text = "-"
                    activity.binding.thirdText.text = "×"
                    activity.binding.firstText.text = "÷"
                    activity.setupSign()
                    activity.startCountdown()
                }

                "trueFalse" -> {
                    activity.binding.secondText.text = "T"
                    activity.binding.fourthText.text = "F"
                    // Only the second and fourth cards stay, as T and F; cards set to GONE also
                    // take no layout space.
                    activity.binding.thirdCard.visibility = View.GONE
                    activity.binding.firstCard.visibility = View.GONE
                    // Enlarge the second card into a circle
                    activity.binding.secondCard.layoutParams.width =
                        activity.resources.getDimension(R.dimen._96_192dp).toInt()
                    activity.binding.secondCard.layoutParams.height =
                        activity.resources.getDimension(R.dimen._96_192dp).toInt()
                    activity.binding.secondCard.radius =
                        activity.resources.getDimension(R.dimen._48_96dp)
                    // Enlarge the fourth card into a circle
                    activity.binding.fourthCard.layoutParams.width =
                        activity.resources.getDimension(R.dimen._96_192dp).toInt()
                    activity.binding.fourthCard.layoutParams.height =
                        activity.resources.getDimension(R.dimen._96_192dp).toInt()
                    activity.binding.fourthCard.radius =
                        activity.resources.getDimension(R.dimen._48_96dp)

                    activity.scoreKey = "SCORE_TRUE_FALSE"
                    activity.setupTrueFalse()
                    // Here the timer flag is set after setup, while the sign branch sets it before
                    // setup.
                    activity.setTimerEnabled(activity.prefs.sound != 1 || activity.prefs.vibrate == 1)
                    activity.startCountdown()
                }

                "mix" -> {
                    activity.scoreKey = "SCORE_MIX"
                    activity.setupMix()
                    // The mix, exporoot and division modes call startGame with no setTimerEnabled
                    // call, unlike the modes that use startCountdown.
                    activity.startGame()
                }

                "exporoot" -> {
                    activity.scoreKey = "SCORE_EXPO_ROOT"
                    // Both operators are added to the activity's list before setupExponentRoot is
                    // called.
                    activity.operators.add("^")
                    activity.operators.add("√")
                    activity.setupExponentRoot()
                    activity.startGame()
                }

                "subtraction" -> {
                    activity.scoreKey = "SCORE_SUBTRACTION"
                    activity.setupSubtraction()
                    // While the placement is not capped, an interstitial is loaded for the end
                    // of the round; the countdown starts either way.
                    if (!IronSource.isInterstitialPlacementCapped("DefaultInterstitial")) {
                        IronSource.loadInterstitial()
                        IronSource.setInterstitialListener(MathGamesIronSourceListener(activity))
                    }
                        activity.setTimerEnabled(
                            activity.prefs.sound != 1 || activity.prefs.vibrate == 1
                        )
                        activity.startCountdown()
                }

                "addition" -> {
                    activity.scoreKey = "SCORE_ADDITION"
                    activity.setupAddition()
                    // This is the same interstitial preload as in the subtraction branch.
                    if (!IronSource.isInterstitialPlacementCapped("DefaultInterstitial")) {
                        IronSource.loadInterstitial()
                        IronSource.setInterstitialListener(MathGamesIronSourceListener(activity))
                    }
                        activity.setTimerEnabled(
                            activity.prefs.sound != 1 || activity.prefs.vibrate == 1
                        )
                        activity.startCountdown()
                }

                "multiplication" -> {
                    activity.scoreKey = "SCORE_MULTIPLICATION"
                    activity.setupMultiplication()
                    if (!IronSource.isInterstitialPlacementCapped("DefaultInterstitial")) {
                        IronSource.loadInterstitial()
                        IronSource.setInterstitialListener(MathGamesIronSourceListener(activity))
                    }
                        activity.setTimerEnabled(
                            activity.prefs.sound != 1 || activity.prefs.vibrate == 1
                        )
                        activity.startCountdown()
                }

                "division" -> {
                    activity.scoreKey = "SCORE_DIVISION"
                    activity.setupDivision()
                    activity.startGame()
                }
            }

            // Set click listeners for the cards after countdown
            activity.binding.secondCard.setOnClickListener(activity)
            activity.binding.fourthCard.setOnClickListener(activity)
            activity.binding.thirdCard.setOnClickListener(activity)
            activity.binding.firstCard.setOnClickListener(activity)
            // These flags are reset after every branch, matched or not, so a pause flag set during
            // the countdown animation is cleared here.
            activity.isPaused = false
            activity.canStart = true

        }
    }

    /**
     * Nothing is done here; Animator.cancel() still follows this with onAnimationEnd, so a
     * cancelled countdown still starts the round.
     */
    override fun onAnimationCancel(animation: Animator) {}

    /**
     * onAnimationStart is not called again on a repeat, so eighthText keeps "3" through any
     * repeat.
     */
    override fun onAnimationRepeat(animation: Animator) {}
}
