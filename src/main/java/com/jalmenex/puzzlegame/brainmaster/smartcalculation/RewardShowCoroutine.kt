package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.view.View
import kotlinx.coroutines.delay
import java.util.Calendar

object RewardShowCoroutine {
    suspend operator fun invoke(questDialog: QuestDialog) {
        // Swaps the progress view for the animation, then fetches after 1 second using the day of
        // month.
        questDialog.binding.progressLayout.visibility = View.INVISIBLE
        questDialog.binding.lottieView.apply {
            visibility = View.VISIBLE
            b()
        }
        delay(1000L)
        QuestDialog.fetchRemoteConfig(
            questDialog,
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        )
    }
}
