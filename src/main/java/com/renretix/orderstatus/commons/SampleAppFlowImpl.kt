/*
 * Implements SampleAppFlow by launching the cards or search activity from the given source
 * activity. Like FlowImpl, it registers this module's mappers with MapperFactory when constructed.
 */
package com.renretix.orderstatus.commons

import android.app.Activity
import com.renretix.commons.util.mapper.MapperFactory
import com.renretix.orderstatus.utils.mappers.MappersImpl
import com.renretix.orderstatus.view.activities.OrderStatusCardsActivity
import com.renretix.orderstatus.view.activities.OrderStatusSearchActivity

class SampleAppFlowImpl: SampleAppFlow {

    /**
     * Runs each time an instance is built.
     */
    init {
        MapperFactory.addMappers(MappersImpl())
    }

    override fun gotoOrderStatusCards(sourceActivity: Activity) {
        OrderStatusCardsActivity.createAndLaunchInstance(sourceActivity)
    }

    override fun gotoOrderStatusSearch(sourceActivity: Activity) {
        OrderStatusSearchActivity.createAndLaunchInstance(sourceActivity)
    }
}
