package com.jalmenex.puzzlegame.brainmaster

import com.airbnb.lottie.d

/**
 * Posted on the UI thread when the offerwall closes: the title shows the current coin balance
 * again.
 */
class OfferwallBalanceRunnable(private val activity: OfferwallActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.binding.titleText.text = d.b(activity).toString()
    }
}
