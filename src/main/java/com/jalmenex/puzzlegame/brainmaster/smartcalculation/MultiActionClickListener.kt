/*
 * Dispatches one of three click actions chosen by caseId, casting target and payload to the types
 * that case expects, so a mismatched pairing fails with ClassCastException. Case 0 offers a
 * rewarded ad from the calculations dialog, case 1 starts a store purchase, and any other value
 * switches tic-tac-toe to two-player mode and closes its popup.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.app.Dialog
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import com.android.billingclient.api.ProductDetails
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.store.StoreActivity
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TicToc
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TwoPlayerFragment
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.unity3d.ads.UnityAds
import kotlin.jvm.internal.Ref

class MultiActionClickListener(private val target: Any, private val caseId: Int, private val payload: Any) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                // Case 0 expects a Dialog target and a SmartCalculationsActivity payload; the
                // dialog closes before any ad is tried.
                val customDialog = target as Dialog
                val activity = payload as SmartCalculationsActivity
                customDialog.dismiss()
                // A Google rewarded ad held in ConsentManager takes priority; Unity is used only
                // when none is held.
                if (ConsentManager.rewardedAd != null) {
                    // Holder starting at 1: RewardEarnedListener2 writes the rolled multiplier
                    // into it and SmartCalculationsFullScreenCallback reads it on dismissal, so
                    // both must get this same instance.
                    val multiplier = Ref.IntRef().apply { element = 1 }
                    activity.consentManager.showRewardedAd(
                        activity,
                        com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalculationsFullScreenCallback(
                            activity,
                            multiplier
                        ),
                        com.jalmenex.puzzlegame.brainmaster.smartcalculation.RewardEarnedListener2(activity, multiplier)
                    )
                    return
                }
                // elapsedRealtime is in milliseconds: a Unity show is blocked within 180 s of the
                // previous one.
                if (SystemClock.elapsedRealtime() - ConsentManager.loadTimeout <= 180_000L) {
                    // Inside the cooldown no ad is shown and loadTimeout stays unchanged, so the
                    // window keeps counting from the last Unity show.
                    Toast.makeText(activity, "No ads Available right now", Toast.LENGTH_SHORT).show()
                    return
                }
                UnityAds.show(
                    activity,
                    "Rewarded_Android",
                    com.jalmenex.puzzlegame.brainmaster.smartcalculation.UnityRewardedShowListener(activity)
                )
                // Stamped right after the show call, starting the next 180 s cooldown whatever the
                // show's outcome.
                ConsentManager.loadTimeout = SystemClock.elapsedRealtime()
            }
            1 -> {
                val activity2 = target as StoreActivity
                val detail = payload as ProductDetails
                // Case 1 expects a StoreActivity target and a ProductDetails payload and passes
                // the product straight to the purchase flow.
                activity2.launchBillingFlow(detail)
            }
            else -> {
                val tic = target as TicToc
                val pop = payload as PopupWindow
                // Difficulty 3 marks two-player mode: the switch runs only from another mode, so a
                // repeated tap just closes the popup. Margin, title, fragment and player labels
                // change together.
                if (tic.difficulty != 3) {
                    val params = tic.binding.topContainer.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = 0
                    tic.binding.difficultyText.text = tic.getString(R.string.TwoPlayer)
                    val frag = TwoPlayerFragment()
                    tic.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.tictacfraganimenter, R.anim.tictacfraganimexit).replace(R.id.container, frag).commit()
                    tic.difficulty = 3
                    tic.binding.playerOneText.text = tic.getString(R.string.PlayerOne)
                    tic.binding.playerTwoText.text = tic.getString(R.string.PlayerTwo)
                }
                // Checked so a popup that is already closed is not dismissed again.
                if (pop.isShowing) {
                    pop.dismiss()
                }
            }
        }
    }
}
