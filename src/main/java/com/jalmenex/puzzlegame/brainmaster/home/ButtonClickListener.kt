/*
 * Routes a row's call-to-action tap to the adapter's button listener, passing every item and that
 * row's position.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.view.View

class ButtonClickListener(private val adapter: DailyRewardAdapter, private val position:Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.buttonListner.onButtonClick(adapter.items, position)
    }
}
