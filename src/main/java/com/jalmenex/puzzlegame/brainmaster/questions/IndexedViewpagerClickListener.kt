/*
 * Dispatches keypad clicks by caseIndex. Cases 0–13 cast target to a question fragment and append
 * a digit, except case 4, which drops the last answer character. Any other index treats target as
 * QuestionsViewpager, opens its bottom sheet and starts two counter animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.animation.ValueAnimator
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.home.CoinsValueAnimatorListener
import com.jalmenex.puzzlegame.brainmaster.home.ValueAnimatorDispatcher

class IndexedViewpagerClickListener(val caseIndex: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> (target as Question72Fragment).appendDigit(8)
            1 -> (target as FigureArithmeticQuestionFragment).appendDigit(9)
            2 -> (target as Question76Fragment).appendDigit(0)
            3 -> (target as Question79Fragment).appendDigit(1)
            4 -> {
                val fragment = target as Question80Fragment
                val length = fragment.answerEditText.text.length
                // Nothing is deleted when the field is empty.
                if (length > 0) fragment.answerEditText.text.delete(length - 1, length)
            }
            5 -> (target as Question84Fragment).appendDigit(2)
            6 -> (target as NumberPuzzleFragment).appendDigit(3)
            7 -> (target as Question88Fragment).appendDigit(4)
            8 -> (target as NumpadQuestionFragment).appendDigit(5)
            9 -> (target as Question91Fragment).appendDigit(6)
            10 -> (target as SheetHostFragmentAlt).appendDigit(7)
            11 -> (target as Question95Fragment).appendDigit(8)
            12 -> (target as Question97Fragment).appendDigit(9)
            13 -> (target as Question99Fragment).appendDigit(0)
            else -> {
                val activity = target as QuestionsViewpager
                // Shown without an isShowing check, unlike the Sudoku path in
                // IndexedTargetClickListener.
                activity.bottomSheetDialog.show()
                // reading saveGamePref throws while it is still uninitialised
                activity.saveGamePref
                // Two 500 ms animators start one after the other and run at the same time. This
                // one counts from 0 to the value of d.c into ValueAnimatorDispatcher. The next
                // counts from 0 to d.b into CoinsValueAnimatorListener. Both listeners are created
                // with index 1.
                val editorInitialAnimator = ValueAnimator.ofInt(0, com.airbnb.lottie.d.c(activity))
                editorInitialAnimator.duration = 500
                editorInitialAnimator.addUpdateListener(ValueAnimatorDispatcher(1, activity))
                editorInitialAnimator.start()
                activity.saveGamePref
                val coinsAnimator = ValueAnimator.ofInt(0, com.airbnb.lottie.d.b(activity))
                coinsAnimator.duration = 500
                coinsAnimator.addUpdateListener(CoinsValueAnimatorListener(1, activity))
                coinsAnimator.start()
            }
        }
    }
}
