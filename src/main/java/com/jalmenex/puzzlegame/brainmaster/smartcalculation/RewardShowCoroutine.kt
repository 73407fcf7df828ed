/*
 * Replaces the no-internet layout with a running shimmer, waits one second, then fetches remote
 * config for today's day of month.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.view.View
import kotlinx.coroutines.delay
import java.util.Calendar

object RewardShowCoroutine {
    suspend operator fun invoke(questDialog: DailyQuestFragment) {
        // Views are changed before the suspend point, so this has to be launched on the main
        // thread.
        questDialog.binding.noInternetLayout.visibility = View.INVISIBLE
        questDialog.binding.shimmerViewContainer.apply {
            visibility = View.VISIBLE
            startShimmer()
        }
        delay(1000L)
        DailyQuestFragment.fetchRemoteConfig(
            questDialog,
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        )
    }
}
