/*
 * Click handler that hides a NumberPuzzleFragment's bottom sheet.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

public final class SheetCollapseClickListener3 implements View.OnClickListener {
    public final NumberPuzzleFragment owner;

    public SheetCollapseClickListener3(NumberPuzzleFragment numberPuzzleFragment) {
        this.owner = numberPuzzleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NumberPuzzleFragment numberPuzzleFragment = this.owner;
        // The sheet changes only when it is expanded (3), and then goes to hidden (5). A click in
        // any other state leaves the state as it is.
        if (numberPuzzleFragment.bottomSheetBehavior.getState() == 3) {
            numberPuzzleFragment.bottomSheetBehavior.setState(5);
        }
    }
}
