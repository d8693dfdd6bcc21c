/*
 * Implements the shared order status navigation contract by delegating to static helpers on the
 * order status and tracking map activities. Constructing an instance registers this module's
 * mappers with MapperFactory, so they are in place before any screen is opened through it.
 * getOrderStatusIntent only builds the Intent and leaves launching to the caller, while the two
 * goto methods start the activity directly.
 */
package com.renretix.orderstatus.commons

import android.content.Context
import android.content.Intent
import com.renretix.commons.flows.orderstatus.OrderStatusFlows
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.util.mapper.MapperFactory
import com.renretix.orderstatus.utils.mappers.MappersImpl
import com.renretix.orderstatus.view.activities.OrderStatusActivity
import com.renretix.orderstatus.view.activities.OrderTrackingMapActivity

class FlowImpl(
    private val appProperties: AppProperties,
) : OrderStatusFlows {

    /**
     * Runs on every construction, not once per process.
     */
    init {
        MapperFactory.addMappers(MappersImpl())
    }

    override fun getOrderStatusIntent(context: Context, orderId: Long, origin: String): Intent {
        return OrderStatusActivity.getIntent(context, orderId, origin)
    }

    override fun gotoOrderStatus(context: Context, orderId: Long, origin: String) {
        OrderStatusActivity.createAndLaunchInstance(
            context,
            orderId,
            origin
        )
    }

    override fun gotoOrderTrackingMap(context: Context, orderId: Long, vendorName: String) {
        OrderTrackingMapActivity.createAndLaunchInstance(
            context,
            orderId,
            vendorName
        )

    }
}
