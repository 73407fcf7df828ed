/*
 * Closes the dialog, then triggers the host activity's back navigation for the medium fragment; if
 * the fragment has no activity, only the dismissal happens.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import android.app.Dialog
import android.view.View

class MediumExitClickListener(
    private val dialog: Dialog,
    private val fragment: MediumFragment
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.apply {
            dialog.dismiss()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }


}
