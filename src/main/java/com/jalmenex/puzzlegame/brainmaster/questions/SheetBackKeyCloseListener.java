/*
 * On back, hides a SumGridQuestionFragment's bottom sheet if it is expanded; otherwise it returns
 * false so back keeps its normal handling.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

public final class SheetBackKeyCloseListener implements View.OnKeyListener {
    public final SumGridQuestionFragment owner;

    public SheetBackKeyCloseListener(SumGridQuestionFragment sumGridQuestionFragment) {
        this.owner = sumGridQuestionFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // 4 is the back key code. Only sheet state 3 (expanded) is changed, to 5 (hidden), and
        // only then is the key consumed.
        if (i != 4) {
            return false;
        }
        SumGridQuestionFragment sumGridQuestionFragment = this.owner;
        if (sumGridQuestionFragment.bottomSheetBehavior.getState() != 3) {
            return false;
        }
        sumGridQuestionFragment.bottomSheetBehavior.setState(5);
        return true;
    }
}
