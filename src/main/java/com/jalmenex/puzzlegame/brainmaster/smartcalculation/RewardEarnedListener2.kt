/*
 * Once the user earns a Google rewarded-ad reward, locks all eight cards, sets rewardedLoading and
 * rolls a multiplier into the shared holder that SmartCalculationsFullScreenCallback later passes
 * to the booster dialog.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref
import kotlin.random.Random

class RewardEarnedListener2(private val activity: SmartCalculationsActivity, private val multiplier: Ref.IntRef) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(item: RewardItem) {
        val binder = activity.binding
        binder.firstCard.isClickable = false
        binder.seventhCard.isClickable = false
        binder.fifthCard.isClickable = false
        binder.secondCard.isClickable = false
        binder.thirdCard.isClickable = false
        binder.fourthCard.isClickable = false
        binder.sixthCard.isClickable = false
        binder.eighthCard.isClickable = false
        activity.rewardedLoading = true
        // The upper bound is exclusive, so the multiplier is 3, 4 or 5; the RewardItem amount is
        // not used.
        multiplier.element = Random.nextInt(3, 6)
    }
}
