/*
 * On reward, marks the Result active and writes a multiplier of 2 or 3 into the shared IntRef for
 * the caller to read. The upper bound 4 passed to nextInt is exclusive.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref
import kotlin.random.Random

class RewardEarnedListener(
    val result: Result,
    val scoreMultiplier: Ref.IntRef,
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        result.isActive = true
        scoreMultiplier.element = Random.nextInt(2, 4)
    }
}
