/*
 * Maps a click to one action by caseIndex on an untyped target. Cases 0–13 append a digit to a
 * question fragment, or for case 6 trim its answer. Case 14 opens the store. Case 15 shows the
 * Sudoku coins sheet, animates a counter and wires the sheet's buttons. Every other index shows
 * the tic-tac-toe stats dialog. target is Any, so each branch casts it and a mismatched target
 * throws ClassCastException.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.jalmenex.puzzlegame.brainmaster.store.StoreActivity
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku
import com.jalmenex.puzzlegame.brainmaster.sudoku.SudokuAnimatorUpdateListener
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.StatsDialogFragment
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TicToc

class IndexedTargetClickListener(val caseIndex: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> (target as Question72Fragment).appendDigit(6)
            1 -> (target as FigureArithmeticQuestionFragment).appendDigit(7)
            2 -> (target as Question76Fragment).appendDigit(8)
            3 -> (target as NumberPadQuestionFragment).appendDigit(9)
            4 -> (target as SumGridQuestionFragment).appendDigit(0)
            5 -> (target as Question82Fragment).appendDigit(1)
            6 -> {
                val fragment = target as Question84Fragment
                val length = fragment.answerEditText.text.length
                if (length > 0) fragment.answerEditText.text.delete(length - 1, length)
            }
            7 -> (target as Question88Fragment).appendDigit(2)
            8 -> (target as NumpadQuestionFragment).appendDigit(3)
            9 -> (target as Question91Fragment).appendDigit(4)
            10 -> (target as SheetHostFragmentAlt).appendDigit(5)
            11 -> (target as Question95Fragment).appendDigit(6)
            12 -> (target as Question97Fragment).appendDigit(7)
            13 -> (target as Question99Fragment).appendDigit(8)
            14 -> {
                val context = target as QuestionsViewpager
                context.startActivity(Intent(context.applicationContext, StoreActivity::class.java))
            }
            15 -> {
                val activity = target as Sudoku
                // Checked so a sheet that is already visible is not shown again; the rest of the
                // branch still reruns on every click.
                if (!activity.bottomSheetDialog.isShowing) activity.bottomSheetDialog.show()
                // reading the preference property throws while it is still uninitialised
                activity.savedGamePref
                // Counts from 0 up to the value d.b returns, over 1000 ms on a decelerating curve,
                // and is kept in progressAnimator; each frame goes to
                // SudokuAnimatorUpdateListener.
                val coinsAnimator = ValueAnimator.ofInt(0, com.airbnb.lottie.d.b(activity))
                activity.progressAnimator = coinsAnimator
                coinsAnimator?.duration = 1000
                coinsAnimator?.interpolator = DecelerateInterpolator()
                coinsAnimator?.addUpdateListener(SudokuAnimatorUpdateListener(activity))
                coinsAnimator?.start()
                // The four buttons are rewired on every click of this case; setOnClickListener
                // replaces any earlier listener, so listeners never pile up. Each listener is
                // built with the activity and its own index.
                activity.getCoinsDialogBinding.confirmButton.setOnClickListener(RewardClickListener(16, activity))
                activity.getCoinsDialogBinding.cancelButton.setOnClickListener(SwitchClickListener(17, activity))
                activity.getCoinsDialogBinding.watchButton.setOnClickListener(DigitPadClickListener(15, activity))
                activity.getCoinsDialogBinding.closeButton.setOnClickListener(ButtonRouterClickListener(activity, 16))
            }
            else -> {
                val ticTocFragment = target as TicToc
                // A new StatsDialogFragment is shown through a fresh transaction with no tag.
                val transaction = ticTocFragment.supportFragmentManager.beginTransaction()
                StatsDialogFragment().show(transaction, null)
            }
        }
    }
}
