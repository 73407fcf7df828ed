/*
 * Drives one timed question in Addition as a CountDownTimer that ticks each second. Every tick
 * stores the rounded-up seconds left in addition.remainingSeconds, shows them in the progress
 * text, and fills the circular bar against a fixed 10000 ms span. When time runs out, it moves to
 * the next question while the on-screen counter is at most 15, and ends the round once
 * questionCount reaches 16.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.os.CountDownTimer
import com.jalmenex.puzzlegame.brainmaster.UiUtils.parseViewInt

class AdditionTimer (
    val addition: Addition,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Rounding up keeps the display from reaching 0 mid-round. For example, 1200 ms left shows 2.
        addition.remainingSeconds = (millisUntilFinished + 999) / 1000
        addition.binding.progresstextview.text = addition.remainingSeconds.toString()

        // Calculate elapsed time and progress
        val elapsedSeconds = (10000L - millisUntilFinished) / 1000
        val progress = (elapsedSeconds * 100 / (10L)).toInt()

        addition.binding.circularProgressbar.progress = progress
    }

    override fun onFinish() {
        // Cancels whatever timer Addition currently holds before the question changes.
        addition.timer?.cancel()
        val counterValue = parseViewInt(addition.binding.currentQuestionTextview)
        if (counterValue <= 15) {
            addition.nextQuestion()
            if(addition.questionCount == 16) addition.endRound()
        }
        // Customize the behavior when the timer finishes
        if (parseViewInt(addition.binding.currentQuestionTextview) <= 15) {
            addition.binding.progresstextview.text = "0"
            addition.binding.circularProgressbar.progress = 100
        }
    }
}
