package com.jalmenex.puzzlegame.brainmaster

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.android.gms.internal.ads.q5
import kotlinx.coroutines.launch

class ReferralCountListener(
    referralRewardFragment: RewardReferral,
    private val i: Int
) : com.google.firebase.database.n {

    private val referralRewardFragment: RewardReferral = referralRewardFragment
    override fun a(dataSnapshot: q5) {
        val referralValue = dataSnapshot.c("R").e(Int::class.java)
        if (referralValue != null && referralValue > 0) {
            referralRewardFragment.databaseToCheckExistUsers.c("R")
                .e(referralValue - 1).addOnSuccessListener {
                    val bundle = Bundle().apply {
                        putString("virtual_currency_name", "keys_enter_Code")
                        putLong("value", 3)
                        referralRewardFragment.mFirebaseAnalytics.a(this, "earn_virtual_currency")
                    }

                    referralRewardFragment.isProcessing = false
                    referralRewardFragment.saveGamePref.h(referralRewardFragment, i + 3)

                    GameUtils.updateUserData(referralRewardFragment)
                    referralRewardFragment.loadReferralData()
                    (referralRewardFragment.binding.progressBarLayoutRewardReferral.a as LinearLayout).visibility = View.GONE
                    (referralRewardFragment.binding.progressBarLayoutRewardReferral.b as TextView).visibility = View.GONE
                    referralRewardFragment.lifecycleScope.launch {
                        goNxtActivity(referralRewardFragment)
                    }
                }
        } else {
            referralRewardFragment.isProcessing = false
        }
    }

    override fun b(databaseError: com.google.firebase.database.a) {
        referralRewardFragment.isProcessing = false
    }
}
