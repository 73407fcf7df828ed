/*
 * Dispatches clicks by a fixed action number over an untyped target. The actions are keypad digits
 * and one backspace on question fragments, leaving the Result screen, moving from the splash pager
 * to Home, and opening a Sudoku confirmation dialog that offers a solve for 500 coins. Numbers
 * above 14 do nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.SudokuSecondaryBinding
import com.jalmenex.puzzlegame.brainmaster.home.Home
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.Result
import com.jalmenex.puzzlegame.brainmaster.splashscreen.SplashViewpager
import com.jalmenex.puzzlegame.brainmaster.store.StoreDialogClickListener
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku
import com.jalmenex.puzzlegame.brainmaster.util.DialogWindows

class QuestionsClickHandler(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as Question76Fragment).appendDigit(2)
            1 -> (target as NumberPadQuestionFragment).appendDigit(3)
            2 -> (target as SumGridQuestionFragment).appendDigit(4)
            3 -> (target as SheetHostFragment).appendDigit(5)
            4 -> (target as Question83Fragment).appendDigit(6)
            5 -> (target as Question85Fragment).appendDigit(7)
            6 -> (target as Question87Fragment).appendDigit(8)
            7 -> (target as Question89Fragment).appendDigit(9)
            8 -> (target as Question90Fragment).appendDigit(0)
            9 -> (target as SheetHostFragmentAlt).appendDigit(1)
            10 -> {
                val targetTarget = target as Question95Fragment
                val len = targetTarget.answerInput.text.length
                // Empty input is skipped, so length 0 never builds the invalid range -1..0 for
                // delete().
                if (len > 0) {
                    targetTarget.answerInput.text.delete(len - 1, len)
                }
            }

            11 -> (target as Question99Fragment).appendDigit(2)
            // Going through the back dispatcher lets any registered back callbacks run before the
            // default back handling.
            12 -> (target as Result).onBackPressedDispatcher.onBackPressed()
            13 -> {
                val sp = (target as SplashViewpager.SplashPageChangeListener)
                // Home starts before finish(), so the splash activity leaves the stack and Back
                // from Home does not return to it. overridePendingTransition replaces the default
                // transition for this switch.
                val intent = Intent(sp.activity.applicationContext, Home::class.java)
                sp.activity.startActivity(intent)
                sp.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
                sp.activity.finish()
            }

            14 -> {
                val s = target as Sudoku
                // The binding is stored on the Sudoku, so code holding that Sudoku can reach this
                // dialog's views after the method returns.
                s.confirmationDialogBinding = SudokuSecondaryBinding.inflate(s.layoutInflater)
                val dialog = Dialog(s, android.R.style.Theme_Material_Light_Dialog_Alert)
                dialog.setContentView(s.confirmationDialogBinding.root)
                dialog.window?.apply {
                    DialogWindows.setBackgroundColor(0, this)
                }
                s.confirmationDialogBinding.messageText.text = "Solve sudoku for 500 coins ?"
                dialog.show()

                // Buttons are wired after show(). The cancel listener gets action 16 and the
                // confirm listener gets action 1.
                s.confirmationDialogBinding.cancelButton.setOnClickListener(NumPadDigitListenerO(dialog, 16))
                s.confirmationDialogBinding.confirmButton.setOnClickListener(
                    StoreDialogClickListener(s, dialog, 1)
                )
            }

            else -> {}
        }
    }
}
