/*
 * Carries out the navigation contract with direct framework calls. It swaps fragments through the
 * given FragmentManager and hands detail launches to OrderStatusActivity.
 */
package com.renretix.orderstatus.businesslogic.handlers.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renretix.orderstatus.view.activities.OrderStatusActivity
import org.koin.core.KoinComponent

class OrderStatusControllerImpl : OrderStatusController, KoinComponent {

    override fun loadOrderStatusFragment(
            fragmentManager: FragmentManager,
            viewId: Int,
            fragment: Fragment
    ) {
        // replace removes any fragment already in the viewId container, and commit schedules the
        // change rather than running it at once.
        fragmentManager.beginTransaction().replace(viewId, fragment).commit()
    }

    override fun showOrderStatusDetail(
            sourceActivity: Activity,
            orderId: Long,
            origin: String,
            useMockResponse: Boolean
    ) {
        OrderStatusActivity.createAndLaunchInstance(sourceActivity, orderId, origin, useMockResponse)
    }

}
