package com.jalmenex.puzzlegame.brainmaster

import android.util.Log
import android.view.View
import com.google.android.gms.internal.ads.q5
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.a
import com.google.firebase.database.n

/**
 * Handles one read of referral data. b receives a failure and a receives the snapshot.
 */
class ReferralCountListener(
    val referral: RewardReferral
) : n {

    /**
     * The loading layout is hidden on failure too, but the empty-state layout is not shown.
     */
    override fun b(error: a) {
        referral.binding.loadingLayout.root.visibility = View.GONE
        Log.i("CONNECTION1", "getUser:onCancelled",
            DatabaseException("Firebase Database error: " + error.b))
    }

    override fun a(snapshot: q5) {
        // When d() is false, no view changes and the loading layout stays visible.
        if (snapshot.d()) {
            when {
                snapshot.f("R") -> {
                    val referralCount = snapshot.c("R").e(Int::class.java) as Int?
                    Log.i("CONNECTION1", "onDataChange")
                    when {
                        // A count of 0 and a missing "R" child both lead to the same empty state
                        // and invite setup.
                        referralCount == 0 -> {
                            referral.binding.referralRecycler.visibility = View.GONE
                            referral.binding.loadingLayout.root.visibility = View.GONE
                            referral.binding.noReferralLayout.visibility = View.VISIBLE
                            RewardReferral.setInviteClickListener(referral)
                        }
                        else -> {
                            referral.binding.referralRecycler.visibility = View.VISIBLE
                            // A null count shows the list with no new items added.
                            if (referralCount != null) {
                                // Items are appended, so a second call adds to the existing list.
                                // A negative count makes the range empty.
                                for (i in 1..referralCount) {
                                    Log.i("fetched_reward_int",
                                        "fetched_reward_int")
                                    referral.rewardList?.add(RewardItem2())
                                }
                            }
                            referral.binding.loadingLayout.root.visibility = View.GONE
                            referral.binding.referralRecycler.adapter = referral.adapter
                            referral.adapter?.e()
                        }
                    }
                }
                else -> {
                    referral.binding.referralRecycler.visibility = View.GONE
                    referral.binding.loadingLayout.root.visibility = View.GONE
                    referral.binding.noReferralLayout.visibility = View.VISIBLE
                    RewardReferral.setInviteClickListener(referral)
                }
            }
        }
    }
}
