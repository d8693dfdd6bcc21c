/*
 * Drives a collapsible list of step descriptions through a callback. setData shows the description
 * text, the more-than-one-step flag and the arrow, and refreshes the list when expanded. The
 * collapsed flag only changes through switchCollapseState.
 */
package com.renretix.orderstatus.businesslogic.handlers.ordertimeline

import com.renretix.commons.util.extensions.removeFirst
import com.renretix.commons.util.extensions.toNOtNullable
import com.renretix.orderstatus.view.uimodels.OrderTimeLine

class OrderTimeLineController() {

    /**
     * Starts collapsed, so setData shows no list until the state is switched.
     */
    private var collapsed = true
    private var orderTimeLine: OrderTimeLine? = null
    private var orderTimeLineCallBack: OrderTimeLineCallBack? = null

    private fun setCollapsedList() {
        orderTimeLineCallBack?.setList(listOf())

    }

    private fun setExpandedList() {
        // An absent timeline still results in a setList call.
        orderTimeLineCallBack?.setList(orderTimeLine?.stepStatesDescription?.removeFirst().toNOtNullable())
    }

    fun setCallBack(orderTimeLineCallBack: OrderTimeLineCallBack) {
        this.orderTimeLineCallBack = orderTimeLineCallBack
    }

    fun setData(orderTimeLine: OrderTimeLine?) {
        this.orderTimeLine = orderTimeLine
        orderTimeLine?.apply {
            orderTimeLineCallBack?.setDescriptionText(stepStatesDescription)
            // One step gives false; two or more give true.
            orderTimeLineCallBack?.hasMoreThanOneStep(stepStatesDescription.size > ONE_STEP)
            orderTimeLineCallBack?.showArrow(true)
            if (!collapsed) {
                setExpandedList()
            }
        }
    }

    fun switchCollapseState() {
        collapsed = !collapsed
    }


    /**
     * Reads collapsed without flipping it, so with collapsed true it shows the expanded list. The
     * caller must then call switchCollapseState to keep the flag matching what is shown.
     */
    fun switchListState() {
        if (collapsed) {
            setExpandedList()
        } else {
            setCollapsedList()
        }
        orderTimeLineCallBack?.switchRotation()
    }

    fun getCollapseState() = collapsed

    companion object {
        private const val ONE_STEP = 1
    }

}
