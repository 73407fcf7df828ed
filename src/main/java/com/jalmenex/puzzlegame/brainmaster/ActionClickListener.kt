/*
 * Handles one click by casting target and extra to the types that kind selects. Kind 0 starts the
 * OfferwallActivity shimmer, hides its title and requests IronSource offerwall credits. Kind 1
 * starts billing for a ProductDetails in StoreActivity. Any other kind toggles a PopupWindow.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.store.StoreActivity
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TicToc
import com.android.billingclient.api.ProductDetails
import com.ironsource.mediationsdk.IronSource

class ActionClickListener(val target: Any, val kind: Int, val extra: Any) : View.OnClickListener
{

	override fun onClick(view: View?)
	{
		when (kind)
		{
			0 -> with (target as OfferwallActivity)
			{
				val client = extra as d
				binding.shimmerLayout.startShimmer()
				binding.shimmerLayout.visibility = View.VISIBLE
				binding.titleText.visibility = View.GONE
				IronSource.getOfferwallCredits()
				binding.titleText.text = d.b(this).toString()
			}

			1 -> with (target as StoreActivity)
            {
                val details = extra as ProductDetails
                launchBillingFlow(details)
            }

			else -> with (target as PopupWindow)
            {
                val tac = extra as TicToc
                // A second click on an open popup closes it instead of showing it again.
                if (isShowing) dismiss() else showAsDropDown(tac.binding.popupAnchor, 0, 0, Gravity.CENTER)
            }
        }
    }
}
