package com.jalmenex.puzzlegame.brainmaster.questions

import android.view.KeyEvent
import android.view.View

class BackKeyListener3(val fragment: GeneralQuestionFragment) : View.OnKeyListener {
    /**
     * Returning false for other keys or states lets the view's default key handling run.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // the back key is consumed only while the sheet is in state 3; it then moves the sheet to state 5
        return if (keyCode == KeyEvent.KEYCODE_BACK && fragment.bottomSheetBehavior.state == 3) {
            fragment.bottomSheetBehavior.state = 5
            true
        }
        else false
    }
}
