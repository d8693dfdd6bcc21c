/*
 * Declares navigation for order status screens: putting a fragment into a container view, and
 * opening the detail screen for one order.
 */
package com.renretix.orderstatus.businesslogic.handlers.navigation

import android.app.Activity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface OrderStatusController {
    fun loadOrderStatusFragment(fragmentManager: FragmentManager, @IdRes viewId: Int, fragment: Fragment)
    fun showOrderStatusDetail(sourceActivity: Activity, orderId: Long, origin: String, useMockResponse: Boolean = false)
}
