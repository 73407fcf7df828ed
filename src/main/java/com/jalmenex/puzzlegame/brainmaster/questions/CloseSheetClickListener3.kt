/*
 * Dispatches a tap by i to one of the question screens, casting obj to the matching type, so a
 * wrong pairing of i and obj throws ClassCastException. Most cases append one fixed digit. Case 4
 * acts as backspace on a NumberPadQuestionFragment's answer field, case 15 hides a
 * GeneralQuestionFragment's bottom sheet, case 16 dismisses a DailyQuestFragment dialog, and any
 * other i does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.view.View
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.DailyQuestFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CloseSheetClickListener3(val i:Int,val obj:Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(i){
            0 -> {(obj as QuestionSevenFragment).appendDigit(8)}
            1-> (obj as Question71Fragment).appendDigit(9)
            2-> (obj as Question73Fragment).appendDigit(0)
            3->(obj as Question76Fragment).appendDigit(1)
            4 -> {
                val numberPadQuestionFragment = obj as NumberPadQuestionFragment
                val currentLength = numberPadQuestionFragment.answerEditText.text.length
                // On an empty field nothing is deleted; otherwise only the final character goes,
                // so "105" becomes "10".
                if (currentLength > 0) {
                    numberPadQuestionFragment.answerEditText.text.delete(currentLength - 1, currentLength)
                }
            }
            5->(obj as SheetHostFragment).appendDigit(2)
            6->(obj as Question83Fragment).appendDigit(3)
            7->(obj as Question85Fragment).appendDigit(4)
            8->(obj as Question87Fragment).appendDigit(5)
            9->(obj as Question89Fragment).appendDigit(6)
            10->(obj as Question90Fragment).appendDigit(7)
            11->(obj as Question92Fragment).appendDigit(8)
            12->(obj as Question94Fragment).appendDigit(9)
            13->(obj as Question96Fragment).appendDigit(0)
            14-> (obj as Question99Fragment).appendDigit(1)
            15-> {
                (obj as GeneralQuestionFragment).apply {
                    // Check if the bottom sheet is expanded and hide it
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        // A sheet in any other state, such as collapsed, is left as it is.
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            }
            // When the fragment has no dialog, the ?. call skips dismiss and the tap has no
            // effect.
            16->(obj as DailyQuestFragment).dialog?.dismiss()
            else -> {}
        }
    }
}
