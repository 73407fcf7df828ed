/*
 * Waits two seconds, then has DailyQuestFragment fetch remote config for today's day of month. The
 * day is passed as an unpadded string, such as "7" on the seventh.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import kotlinx.coroutines.delay
import java.util.Calendar

object DateUpdateCoroutine {
    suspend operator fun invoke(questDialog: DailyQuestFragment) {
        delay(2000L)
        DailyQuestFragment.fetchRemoteConfig(
            questDialog,
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        )
    }
}
