/*
 * Forwards each swipe-to-refresh gesture to the activity's reloadData and keeps a direct reference
 * to that activity.
 */
package com.renretix.wallet.delivery.movements

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class MovementsActivityRefreshListener(private val activity: MovementsActivity) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.reloadData()
    }
}
