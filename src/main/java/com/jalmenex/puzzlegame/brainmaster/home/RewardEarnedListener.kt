/*
 * When a rewarded ad grants its reward, sets the shared BooleanRef so its holder can see the
 * reward was earned. It also logs dayStreak coins under coins_daily_spin_AD.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

class RewardEarnedListener(
    private val rewardEarned: Ref.BooleanRef,
    private val fragment: DailyRewardDialogFragment,
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        rewardEarned.element = true
        fragment.logVirtualCurrencyEarned(fragment.dayStreak.toLong(),"coins_daily_spin_AD")
    }
}
