package com.jalmenex.puzzlegame.brainmaster.questions

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalculationsActivity
import com.google.android.material.textfield.v

/**
 * Same scheme as SwitchClickListener. A which value maps to a different owner type and digit here,
 * and owner must match it or the cast throws.
 */
class RouterClickListener(val which: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // Keypad digits, backspace, smart-calculation shortcut and password visibility toggle
        when(which){
            0 -> (owner as TimerQuestionFragment).run {
                appendDigit(8)
            }
            1 -> (owner as Question72Fragment).run {
                appendDigit(9)
            }
            2 -> (owner as FigureArithmeticQuestionFragment).run {
                appendDigit(0)
            }
            3 -> (owner as Question77Fragment).run {
                appendDigit(1)
            }
            4 -> (owner as Question79Fragment).run {
                // Backspace: removes the last character; empty input is left as is.
                val textLen = answerEditText.text.length
                if (textLen > 0) {
                    answerEditText.text.delete(textLen - 1, textLen)
                }
            }
            5 -> (owner as Question82Fragment).run {
                appendDigit(2)
            }
            6 -> (owner as Question84Fragment).run {
                appendDigit(3)
            }
            7 -> (owner as NumberPuzzleFragment).run {
                appendDigit(4)
            }
            8 -> (owner as Question88Fragment).run {
                appendDigit(5)
            }
            9 -> (owner as NumpadQuestionFragment).run {
                appendDigit(6)
            }
            10-> (owner as Question91Fragment).run {
                appendDigit(7)
            }
            11-> (owner as SheetHostFragmentAlt).run {
                appendDigit(8)
            }
            12-> (owner as Question95Fragment).run {
                appendDigit(9)
            }

            13-> (owner as Question97Fragment).run {
                appendDigit(0)
            }
            14-> (owner as QuestionsViewpager).run {
                // The sheet is dismissed before the new activity starts.
                bottomSheetDialog.dismiss()
                startActivity(
                    Intent(
                        applicationContext,
                        SmartCalculationsActivity::class.java
                    )
                )
            }
            else->(owner as v).run {
                //Check if the field is not null
                f?.let {
                    // Save current selection
                    val selStart:Int = f.selectionEnd
                    // Masked text means a PasswordTransformationMethod is set; null shows the text
                    // plainly.
                    val isPassword: Boolean = f?.transformationMethod is PasswordTransformationMethod
                    // Toggle password visibility
                    if (isPassword) {
                        f.transformationMethod = null
                    } else {
                        f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    //Restore selection
                    if (selStart >= 0) {
                        // selectionEnd is -1 when there is no cursor, so only a real position is
                        // restored after the change.
                        f.setSelection(selStart)
                    }
                    q()
                }
            }
        }
    }
}
