/*
 * One-second countdown for an ExpoRoot question that keeps remainingMillis, the fifthText label
 * and the progress bar in step with the time left. On finish, it moves to a new question while
 * titleText shows 15 or less.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.os.CountDownTimer
import com.jalmenex.puzzlegame.brainmaster.UiUtils
import java.util.concurrent.TimeUnit

class ExpoRootTimer(
    val expoRoot: ExpoRoot,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, TimeUnit.SECONDS.toMillis(1L)) {
    override fun onTick(millisInFuture: Long) {
        val secondsLeft = (millisInFuture + 999L) / TimeUnit.SECONDS.toMillis(1L)
        expoRoot.remainingMillis = secondsLeft
        expoRoot.binding.fifthText.text = secondsLeft.toString()
        // Progress assumes a 10-second question. For example, 4500 ms left gives 5 elapsed
        // seconds, so the bar shows 50.
        val elapsedSeconds = (10000L - millisInFuture) / TimeUnit.SECONDS.toMillis(1L)
        expoRoot.binding.progressBar.progress = (elapsedSeconds * 100 / 10L).toInt()
    }

    override fun onFinish() {
        expoRoot.timer?.cancel()
        if (UiUtils.parseViewInt(expoRoot.binding.titleText) <= 15) {
            expoRoot.newQuestion()
            // The end animation plays only when newQuestion has just brought the count to exactly
            // 16.
            if (expoRoot.questionCount == 16) {
                expoRoot.showEndAnimation()
            }
        }
        // This re-reads titleText after newQuestion may have changed it, so the reset depends on
        // the updated counter.
        if (UiUtils.parseViewInt(expoRoot.binding.titleText) <= 15) {
            expoRoot.binding.fifthText.text = "0"
            expoRoot.binding.progressBar.progress = 100
        }
    }
}
