/*
 * Runs the per-question countdown for Mix, ticking each second to update remainingTime, the
 * seconds label and the circular progress bar, and on finish loads the next question or plays the
 * end animation.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.os.CountDownTimer
import com.jalmenex.puzzlegame.brainmaster.UiUtils

class MixCountdownTimer(private val mix: Mix, startTime: Long) : CountDownTimer(startTime, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Rounding up shows the current second: 9400 ms left shows 10.
        val timeLeft = (millisUntilFinished + 999) / 1000
        mix.remainingTime = timeLeft
        mix.binding.progresstextview.text = timeLeft.toString()
        // Elapsed whole seconds against a fixed 10 000 ms span: with 4000 ms left this gives 6,
        // and 6 * 100 / 10 sets the bar to 60.
        val progress = (10000L - millisUntilFinished) / 1000
        mix.binding.circularProgressbar.progress = (((progress * 100) / 10).toInt())
    }

    override fun onFinish() {
        mix.timer?.cancel()
        // The next question loads only while the shown question number is at most 15;
        // questionCount reaching 16 after that load triggers the end animation.
        if (UiUtils.parseViewInt(mix.binding.currentQuestionTextview) <= 15) {
            mix.loadQuestion()
            if (mix.questionCount == 16) {
                mix.playEndAnimation()
            }
        }
        // The label is read again after loadQuestion; only if it is still at most 15 does the
        // display show 0 and a full bar.
        if (UiUtils.parseViewInt(mix.binding.currentQuestionTextview) <= 15) {
            mix.binding.progresstextview.text = "0"
            mix.binding.circularProgressbar.progress = 100
        }
    }
}
