/*
 * Routes a click, by which, either to a reward-list adapter's item callback with the holder's
 * position or to a store screen's billing launch.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.view.View
import com.jalmenex.puzzlegame.brainmaster.store.StoreActivity

class HomeClickListener(
    private val homeClickListener: Any,
    private val which: Int,
    private val data: Any
): View.OnClickListener{
    override fun onClick(v: View?) {
        // 0: reward list item, otherwise: store purchase button
        when(which){
            // A which that disagrees with the real types of homeClickListener or data throws
            // ClassCastException at click time.
            0 -> (homeClickListener as DailyRewardAdapter).listener.onItemClick(homeClickListener.items,(data as DailyRewardAdapter.ItemViewHolder)
          .adapterPosition
            )
            else -> (homeClickListener as StoreActivity).launchBillingFlow(data as com.android.billingclient.api.ProductDetails)
        }
    }

}
