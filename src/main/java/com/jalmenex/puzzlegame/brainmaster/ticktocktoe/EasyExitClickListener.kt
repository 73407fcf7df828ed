/*
 * Closes the dialog, then triggers the host activity's back navigation for the easy fragment; if
 * the fragment has no activity, only the dismissal happens.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import android.app.Dialog
import android.view.View

class EasyExitClickListener(private val dialog: Dialog,
                            private val fragment: EasyFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.apply {

            dialog.dismiss()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
