package androidx.appcompat.app

import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.OfferwallActivity

/**
 * This app's own runnable (moved into the appcompat package by the minifier), posted on the UI
 * thread when the offerwall closes: the title shows the current coin balance again.
 */
class j(private val activity: OfferwallActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.binding.titleText.text = d.b(activity).toString()
    }
}
