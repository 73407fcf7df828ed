package com.jalmenex.puzzlegame.brainmaster.store

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull to refresh on the store: connects to billing and queries the products again.
 */
class StoreRefreshListener(private val activity: StoreActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.connectBilling()
    }
}
