package com.jalmenex.puzzlegame.brainmaster.store

import android.app.Dialog
import android.view.View
import com.android.billingclient.api.SkuDetails
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.FinishDialogDelay
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TicToc
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TwoPlayerFragment
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.google.android.play.core.appupdate.d
import com.google.android.play.core.assetpacks.x0

// kind 0: store purchase, otherwise: restart from the finish dialog
class TicTocFinishClickListener(
    private val owner: Any,
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * Kind 0 needs a StoreActivity owner and a SkuDetails target; otherwise it needs a
     * TwoPlayerFragment owner and a Dialog target.
     */
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                val storeActivity = owner as StoreActivity
                val skuDetails = target as SkuDetails
                storeActivity.launchBillingFlow(skuDetails)
            }
            else -> {
                val fragment = owner as TwoPlayerFragment
                val finishDialog = target as Dialog
                // A loaded consent form is dropped before the board restarts.
                if (ConsentManager.isFormLoaded) {
                    ConsentManager.consentForm = null
                }
                (fragment.activity as TicToc).resetBoard()
                (fragment.activity as TicToc).refreshScores()
                // The dialog closes before the delayed follow-up starts.
                finishDialog.dismiss()
                // Starts the delayed follow-up in the fragment's lifecycle scope
                x0.d(d.f(fragment), null, FinishDialogDelay(fragment, null), 3)
            }
        }
    }
}
