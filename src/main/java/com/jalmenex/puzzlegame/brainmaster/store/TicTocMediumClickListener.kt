/*
 * Handles the medium choice in the tic-tac-toe difficulty popup, plus a kind 0 path that starts a
 * store purchase. Unless TicToc is already at difficulty 1, it sets the medium label, replaces
 * R.id.container with a new MediumFragment using the custom enter and exit animations, stores 1
 * and resets the player labels to You and Comp. The popup is dismissed in every case.
 */
package com.jalmenex.puzzlegame.brainmaster.store

import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProductDetails
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.MediumFragment
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TicToc

// kind 0: store purchase, otherwise: switch tic-tac-toe to medium
class TicTocMediumClickListener(
    private val host: AppCompatActivity,
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Kind 0 expects a StoreActivity host and a ProductDetails target; any other kind expects TicToc
     * and a PopupWindow, or the casts throw.
     */
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                val storeActivity = host as StoreActivity
                val skuDetails = target as ProductDetails
                storeActivity.launchBillingFlow(skuDetails)
            }
            else -> {
                val ticToc = host as TicToc
                val popup = target as PopupWindow
                // Tapping medium while difficulty is already 1 leaves the current game untouched
                // and only closes the popup.
                if (ticToc.difficulty != 1) {
                    ticToc.binding.difficultyText.text = ticToc.getString(R.string.Medium)
                    val fragment = MediumFragment()
                    ticToc.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.tictacfraganimenter, R.anim.tictacfraganimexit)
                        .replace(R.id.container, fragment)
                        .commit()
                    // Code 1 marks medium; the easy handler uses 0 and the hard handler 2, and
                    // each checks its own code before replacing the fragment.
                    ticToc.difficulty = 1
                    ticToc.binding.playerOneText.text = ticToc.getString(R.string.You)
                    ticToc.binding.playerTwoText.text = ticToc.getString(R.string.Comp)
                }
                // Dismissed only while showing, so a popup already closed is left alone.
                if (popup.isShowing) {
                    popup.dismiss()
                }
            }
        }
    }
}
