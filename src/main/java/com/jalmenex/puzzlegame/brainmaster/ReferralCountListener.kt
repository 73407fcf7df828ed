/*
 * Handles a single Firebase read of a user record for the referral reward screen, in one of two
 * modes picked by whether i is null. In claim mode, onDataChange lowers the stored R count by one.
 * Only after that write succeeds does it credit three keys, log an analytics event, refresh the
 * screen and start the gift launch. In load mode, loadRewards turns R into that many list rows or
 * the empty-state layout. Both modes write straight into the fragment's binding views and its
 * isProcessing flag.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.launch

/**
 * Reads users/<uid> for the referral screen. Built with the current key count, it claims one
 * reward; built with the screen alone, it loads the list of unclaimed rewards.
 */
class ReferralCountListener(
    referralRewardFragment: RewardReferral,
    private val i: Int?
) : ValueEventListener {

    /**
     * Leaves i null, which sends every callback down the load path instead of the claim path.
     */
    constructor(referral: RewardReferral) : this(referral, null)

    private val referralRewardFragment: RewardReferral = referralRewardFragment
    /**
     * Public view of the same fragment; the load path reads it through this name, the claim path
     * through the private field.
     */
    val referral: RewardReferral get() = referralRewardFragment

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (i == null) {
            loadRewards(dataSnapshot)
            return
        }
        // R holds the number of unclaimed referral rewards; a missing or non-Int value yields null
        // and falls to the else branch.
        val referralValue = dataSnapshot.child("R").getValue(Int::class.java)
        if (referralValue != null && referralValue > 0) {
            referralRewardFragment.databaseToCheckExistUsers.child("R")
                .setValue(referralValue - 1).addOnSuccessListener {
                    val bundle = Bundle().apply {
                        putString("virtual_currency_name", "keys_enter_Code")
                        // Matches the three keys added to i below.
                        putLong("value", 3)
                        referralRewardFragment.mFirebaseAnalytics.logEvent("earn_virtual_currency", this)
                    }

                    referralRewardFragment.isProcessing = false
                    // Stores the new key count, e.g. i = 5 stores 8.
                    referralRewardFragment.saveGamePref.h(referralRewardFragment, i + 3)

                    GameUtils.updateUserData(referralRewardFragment)
                    referralRewardFragment.loadReferralData()
                    referralRewardFragment.binding.progressBarLayoutRewardReferral.a.visibility = View.GONE
                    referralRewardFragment.binding.progressBarLayoutRewardReferral.b.visibility = View.GONE
                    referralRewardFragment.lifecycleScope.launch {
                        delayedGiftLaunch(referralRewardFragment)
                    }
                }
        } else {
            referralRewardFragment.isProcessing = false
            referralRewardFragment.binding.progressBarLayoutRewardReferral.a.visibility = View.GONE
            referralRewardFragment.binding.progressBarLayoutRewardReferral.b.visibility = View.GONE
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        // A failed claim read only clears the busy flag; the load path below hides the loading
        // layout and logs.
        if (i != null) {
            referralRewardFragment.isProcessing = false
            return
        }
        referral.binding.loadingLayout.root.visibility = View.GONE
        Log.i("CONNECTION1", "getUser:onCancelled",
            DatabaseException("Firebase Database error: " + databaseError.message))
    }

    private fun loadRewards(snapshot: DataSnapshot) {
        // When exists() is false, no view changes and the loading layout stays visible.
        if (snapshot.exists()) {
            when {
                snapshot.hasChild("R") -> {
                    val referralCount = snapshot.child("R").getValue(Int::class.java) as Int?
                    Log.i("CONNECTION1", "onDataChange")
                    when {
                        // A count of zero gets the same empty-state treatment as a missing R.
                        referralCount == 0 -> {
                            referral.binding.recyclerViewReferReward.visibility = View.GONE
                            referral.binding.loadingLayout.root.visibility = View.GONE
                            referral.binding.noReferralLayout.visibility = View.VISIBLE
                            RewardReferral.setInviteClickListener(referral)
                        }
                        else -> {
                            referral.binding.recyclerViewReferReward.visibility = View.VISIBLE
                            if (referralCount != null) {
                                // This i is the loop counter and shadows the key-count field. R =
                                // 3 adds three blank rows; a negative count gives an empty range
                                // and adds none. Rows are appended, and rewardList is not cleared
                                // first.
                                for (i in 1..referralCount) {
                                    Log.i("fetched_reward_int",
                                        "fetched_reward_int")
                                    referral.rewardList?.add(RewardItem2())
                                }
                            }
                            referral.binding.loadingLayout.root.visibility = View.GONE
                            // The adapter is attached only after the rows are added, then notified
                            // so it redraws the whole list.
                            referral.binding.recyclerViewReferReward.adapter = referral.adapter
                            referral.adapter?.notifyDataSetChanged()
                        }
                    }
                }
                else -> {
                    referral.binding.recyclerViewReferReward.visibility = View.GONE
                    referral.binding.loadingLayout.root.visibility = View.GONE
                    referral.binding.noReferralLayout.visibility = View.VISIBLE
                    RewardReferral.setInviteClickListener(referral)
                }
            }
        }
    }
}
