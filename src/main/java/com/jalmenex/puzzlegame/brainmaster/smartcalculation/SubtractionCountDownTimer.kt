/*
 * Runs the Subtraction screen's countdown for each question, ticking once a second to show the
 * whole seconds left and a circular progress; when time runs out it moves to the next question or
 * to the end animation.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.os.CountDownTimer

class SubtractionCountDownTimer(
    val activity: Subtraction, // Reference to Subtraction activity
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Rounds up to whole seconds, so 9001 ms left shows 10 and 1 ms left shows 1; this seconds
        // count, not milliseconds, is what goes into remainingMillis.
        val seconds = (millisUntilFinished + 999) / 1000
        activity.remainingMillis = seconds
        activity.binding.progresstextview.text = seconds.toString()
        // Assumes a 10-second question: with 7500 ms left, (10000-7500)/1000 is 2 by integer
        // division, which gives 20, so the progress moves in steps of 10.
        val progressPercentage = ((10 * 1000 - millisUntilFinished) / 1000 * 100 / 10).toInt()
        activity.binding.circularProgressbar.progress = progressPercentage
    }

    override fun onFinish() {
        activity.timer?.cancel()
        // Only question numbers up to 15 advance; the end animation plays when questionCount
        // reaches 16 after the new question is generated.
        if (activity.binding.currentQuestionTextview.text.toString().toInt() <= 15) {
            activity.generateQuestion()
            if (activity.questionCount == 16) {
                activity.playEndAnimation()
            }
        }

        if (activity.binding.currentQuestionTextview.text.toString().toInt() <= 15) {
            activity.binding.progresstextview.text = 0.toString()
            activity.binding.circularProgressbar.progress = 100
        }
    }
}
