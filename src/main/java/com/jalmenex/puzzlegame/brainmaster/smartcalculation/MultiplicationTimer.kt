/*
 * Drives one timed question in Multiplication as a CountDownTimer that ticks each second. Every
 * tick writes the rounded-up seconds left into multiplication.remainingSeconds and the progress
 * text, and fills the circular bar from whole elapsed seconds against a fixed 10000 ms span. When
 * time runs out, it asks for a new question while the displayed counter is at most 15, and plays
 * the completion animation once questionCount reaches 16.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.os.CountDownTimer
import com.jalmenex.puzzlegame.brainmaster.UiUtils.parseViewInt

class MultiplicationTimer(
    val multiplication: Multiplication,
    millisInFuture: Long

) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Rounding up makes the display run 10 down to 1. For example, 9400 ms left gives 10.
        multiplication.remainingSeconds = (millisUntilFinished + 999) / 1000
        multiplication.binding.progresstextview.text = multiplication.remainingSeconds.toString()

        // Calculate elapsed time and progress
        val elapsedSeconds = (10000L - millisUntilFinished) / 1000
        val progress = (elapsedSeconds * 100 / (10L)).toInt()

        multiplication.binding.circularProgressbar.progress = progress
    }

    override fun onFinish() {
        // Cancels the countdownTimer that Multiplication holds before the question changes.
        multiplication.countdownTimer?.cancel()
        val counterValue = parseViewInt(multiplication.binding.currentQuestionTextview)
        if (counterValue <= 15) {
            multiplication.newQuestion()
            if(multiplication.questionCount == 16) multiplication.playCompletionAnimation()
        }
        // Customize the behavior when the timer finishes
        if (parseViewInt(multiplication.binding.currentQuestionTextview) <= 15) {
            multiplication.binding.progresstextview.text = "0"
            multiplication.binding.circularProgressbar.progress = 100
        }
    }
}
