/*
 * Runnable whose kind 0 reverses the loading state that ActionClickListener kind 0 sets on
 * OfferwallActivity, then toasts a connection error; other kinds do nothing.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.view.View
import android.widget.Toast

class TaskRunnable(val kind: Int, val target: Any) : Runnable
{
	override fun run()
	{
		when (kind)
		{
			0 -> with (target as OfferwallActivity)
			{
				binding.shimmerLayout.stopShimmer()
				binding.shimmerLayout.visibility = View.GONE
				binding.titleText.visibility = View.VISIBLE
				Toast.makeText(this, "Unable to fetch data , Make sure that internet connection is ON", Toast.LENGTH_LONG).show()
			}
		}
	}
}
