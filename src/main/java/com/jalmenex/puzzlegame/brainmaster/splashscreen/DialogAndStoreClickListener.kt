/*
 * One click listener serves three screens, chosen by kind: 0 dismisses the launcher's privacy
 * dialog and closes every activity in the task with finishAffinity, 1 starts billing for a store
 * product, and any other value passes a Sudoku item's position to the adapter's listener. owner
 * and argument are cast by kind without checks, so a mismatched pair throws ClassCastException on
 * click.
 */
package com.jalmenex.puzzlegame.brainmaster.splashscreen

import android.app.Dialog
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.jalmenex.puzzlegame.brainmaster.store.StoreActivity
import com.jalmenex.puzzlegame.brainmaster.sudoku.SudokuAdapter

class DialogAndStoreClickListener(val owner: Any, val kind: Int, val argument: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = owner as Dialog
                val activity = argument as LauncherActivity
                dialog.dismiss()
                activity.finishAffinity()
            }
            1 -> {
                val activity = owner as StoreActivity
                val skuDetails = argument as ProductDetails
                activity.launchBillingFlow(skuDetails)
            }
            else -> {
                val adapter = owner as SudokuAdapter
                val holder = argument as SudokuAdapter.ViewHolder
                adapter.listener.onItemClick(holder.adapterPosition)
            }
        }
    }
}
