/*
 * One-second countdown for a Division question. On each tick it mirrors the time left into the
 * activity's remainingMillis field, the timer label and the progress bar. When time runs out, it
 * starts the next round unless the question counter shown is already past 15.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.os.CountDownTimer
import com.jalmenex.puzzlegame.brainmaster.UiUtils
import java.util.concurrent.TimeUnit

class DivisionTimer(
    val division: Division,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, TimeUnit.SECONDS.toMillis(1L)) {
    /**
     * remainingMillis receives whole seconds, not milliseconds. Example: 9400 ms left gives 10.
     */
    override fun onTick(millisInFuture: Long) {
        // Rounds up, so 200 ms left still shows 1 and the label reaches 0 only through onFinish.
        val secondsLeft = (millisInFuture + 999L) / TimeUnit.SECONDS.toMillis(1L)
        division.remainingMillis = secondsLeft
        division.binding.timerText.text = secondsLeft.toString()
        // Counts elapsed seconds against a fixed 10-second span, whatever length the timer was
        // built with. For example, 3200 ms left gives 6 elapsed seconds and a bar at 60.
        val elapsedSeconds = (10000L - millisInFuture) / TimeUnit.SECONDS.toMillis(1L)
        division.binding.progressBar.progress = (elapsedSeconds * 100 / 10L).toInt()
    }

    override fun onFinish() {
        division.timer?.cancel()
        if (UiUtils.parseViewInt(division.binding.currentQuestionTextView) <= 15) {
            division.startRound()
            if (division.roundCount == 16) {
                division.playFinishAnimation()
            }
        }
        // The counter is read again after startRound, so the label is zeroed and the bar filled
        // only if the view still shows 15 or less.
        if (UiUtils.parseViewInt(division.binding.currentQuestionTextView) <= 15) {
            division.binding.timerText.text = "0"
            division.binding.progressBar.progress = 100
        }
    }
}
