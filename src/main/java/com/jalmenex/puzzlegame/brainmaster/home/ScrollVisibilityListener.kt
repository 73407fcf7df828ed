/*
 * One `activity` field serves two unrelated roles: scroll handling for `SmartCalculationsActivity`
 * and forwarding a task result to a lambda. Each instance must be built with the object its role
 * casts to.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalculationsActivity

class ScrollVisibilityListener(@JvmField val activity: Any?) : com.google.android.gms.tasks.OnSuccessListener<Any?>, NestedScrollView.OnScrollChangeListener {
    // Slides the share button out while scrolling down and back in while scrolling up
    override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val thisRef = activity as SmartCalculationsActivity
        val layoutParams = thisRef.binding.shareButton.layoutParams as ConstraintLayout.LayoutParams
        val bottomMargin = layoutParams.bottomMargin
        // The button moves past its own height plus margin plus 32 px, so a height of 120 and a
        // margin of 48 give 200. When `scrollY` equals `oldScrollY`, as in a horizontal-only
        // scroll, the button stays where it is.
        if (scrollY > oldScrollY) {
            thisRef.binding.shareButton.animate()
                .translationY((thisRef.binding.shareButton.height + bottomMargin + 32.0f))
                .setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator()).start()
        } else if (scrollY < oldScrollY) {
            thisRef.binding.shareButton.animate().translationY(0.0f)
                .setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator()).start()
        }
    }

    override fun onSuccess(o: Any?) {
        val thisRef = activity as (Any?) -> Unit
        thisRef(o)
    }
}
