/*
 * Claims a finished daily quest's reward on click. It sets REWARD_GIVEN, disables the claim
 * button, plays the completion animation with a message naming the key count, and adds the reward
 * to KEYS in SAVE_GAME_Pref. It then logs an earn_virtual_currency analytics event and finally
 * calls GameUtils.syncKeys.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.f0
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import java.util.Locale

class RewardClickListener(val fragment: DailyQuestFragment, val prefs: f0, val context: Context, val reward: Int) : View.OnClickListener{

    override fun onClick(view: View?) {
        // Both preference writes run only while the fragment has a context, though they write
        // through the context passed in.
        if (fragment.context != null) {
            val adsRemove = f0.k(context)
            adsRemove.edit().putBoolean("REWARD_GIVEN", true).apply()
        }

        // Disabling the button here keeps a second click from adding the reward again.
        fragment.binding.claimButton.isEnabled = false
        fragment.binding.completedAnim.visibility = View.VISIBLE
        fragment.binding.completedAnim.playAnimation()
        fragment
            .binding.comeTomorrowTxtview.text = String.format(
            Locale.getDefault(),
            "%d keys added.\nCome back tomorrow for next quest",
            reward
        )
        fragment
            .binding.comeTomorrowTxtview.visibility = View.VISIBLE
        //update prefs
        if (fragment.context != null) {
            // A missing KEYS entry reads as 0.
            val keyValue =
                context.getSharedPreferences("SAVE_GAME_Pref", Context.MODE_PRIVATE)
                    .getInt("KEYS", 0)
            // For example, 12 stored keys and a reward of 5 stores 17.
            val increasedKey = keyValue + reward
            context.getSharedPreferences("SAVE_GAME_Pref", Context.MODE_PRIVATE).
            edit().putInt("KEYS", increasedKey).apply()
        }

        val key: Long = reward.toLong()

        if (fragment.analytics != null) {
            val bundle = Bundle()
            bundle.putString("virtual_currency_name", "Quest_Keys") // The name of the currency type
            bundle.putLong("value", key) // The amount of currency
            fragment.analytics?.logEvent("earn_virtual_currency", bundle)
        }
        // requireContext() throws if the fragment is detached, whereas the writes above are only
        // skipped in that case.
        GameUtils.syncKeys(fragment.requireContext())
    }

}
