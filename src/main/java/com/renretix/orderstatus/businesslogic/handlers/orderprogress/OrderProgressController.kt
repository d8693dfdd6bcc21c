/*
 * Turns an order timeline into calls on a progress callback. setData sets the time label and the
 * estimate, then setTimeLine picks an animation file by delivery type and a value range by step
 * code, and starts playback. The last range chosen is kept in lastProgressState, and it can be
 * read or set from outside. The callback has to be registered before setData; until it is, every
 * callback call is skipped.
 */
package com.renretix.orderstatus.businesslogic.handlers.orderprogress

import com.renretix.orderstatus.utils.enums.DeliveryType
import com.renretix.orderstatus.utils.enums.OrderStepCode
import com.renretix.orderstatus.view.uimodels.OrderTimeLine

class OrderProgressController() {

    /**
     * Holds a two-value range such as {71, 120}. It stays empty until a known step code arrives.
     * It points at a shared companion array, not a copy.
     */
    private var lastProgressState = IntArray(0)
    private var orderTimeLine: OrderTimeLine? = null
    private var orderProgressCallBack: OrderProgressCallBack? = null

    /**
     * Own delivery picks six steps with a vertical courier and five without one. Any other type,
     * including null, picks three.
     */
    private fun getAnimationFilePath(deliveryType: String?, isCourierVertical: Boolean): String {
        return if (deliveryType == DeliveryType.OWN_DELIVERY.value) {
            if (isCourierVertical) {
                ANIMATION_TIME_LINE_SIX_STEPS_FILE_PATH
            } else {
                ANIMATION_TIME_LINE_FIVE_STEPS_FILE_PATH
            }
        } else {
            ANIMATION_TIME_LINE_THREE_STEPS_FILE_PATH
        }
    }


    /**
     * The order is fixed: animation file, then range, then play. An unknown or null step code
     * leaves lastProgressState unchanged, but play is still called.
     */
    private fun setTimeLine(deliveryType: String?, orderStepCode: String?, isCourierVertical: Boolean) {
        orderProgressCallBack?.setOrderProgressAnimation(getAnimationFilePath(deliveryType, isCourierVertical))
        when (orderStepCode) {
            OrderStepCode.QUEUED.value -> {
                // QUEUED is the only step set up with infinite = false.
                lastProgressState = ZERO_STEP_ANIMATION_TIME
                orderProgressCallBack?.setUpAnimation(false, lastProgressState)
            }
            OrderStepCode.PENDING.value -> {
                lastProgressState = FIRST_STEP_ANIMATION_TIME
                orderProgressCallBack?.setUpAnimation(true, lastProgressState)
            }
            OrderStepCode.CONFIRMED.value -> {
                lastProgressState = SECOND_STEP_ANIMATION_TIME
                orderProgressCallBack?.setUpAnimation(true, lastProgressState)
            }
            OrderStepCode.ORIGIN_ARRIVED.value -> {
                lastProgressState = THIRD_STEP_ANIMATION_TIME
                orderProgressCallBack?.setUpAnimation(true, lastProgressState)
            }
            OrderStepCode.PICKED_UP.value -> {
                // Outside own delivery, picked up reuses the third range, {141, 190}, because
                // those timelines have fewer steps.
                lastProgressState = if (deliveryType == DeliveryType.OWN_DELIVERY.value) {
                    FOURTH_STEP_ANIMATION_TIME
                } else {
                    THIRD_STEP_ANIMATION_TIME
                }
                orderProgressCallBack?.setUpAnimation(true, lastProgressState)
            }
            OrderStepCode.DESTINATION_ARRIVED.value -> {
                lastProgressState = FIFTH_STEP_ANIMATION_TIME
                orderProgressCallBack?.setUpAnimation(true, lastProgressState)
            }
            OrderStepCode.DELIVERED.value -> {
                lastProgressState = SIXTH_STEP_ANIMATION_TIME
                orderProgressCallBack?.setUpAnimation(true, lastProgressState)
            }
        }
        orderProgressCallBack?.playLottieAnimation()
    }


    /**
     * A null timeline is stored, and then nothing is sent to the callback.
     */
    fun setData(orderTimeLine: OrderTimeLine?) {
        this.orderTimeLine = orderTimeLine
        orderTimeLine?.apply {
            orderProgressCallBack?.setTimeLabel(deliveryType == DeliveryType.PICKUP.value)
            orderProgressCallBack?.setEstimatedTime(deliveryTimeRange)
            setTimeLine(deliveryType, orderStepCode, isCourierVertical)
        }
    }

    fun setOrderProgressCallBack(orderProgressCallBack: OrderProgressCallBack) {
        this.orderProgressCallBack = orderProgressCallBack
    }

    fun getLastProgressState() = lastProgressState

    /**
     * Only stores the range. Nothing is sent to the callback until the next setData.
     */
    fun setLastProgressState(lastProgressState: IntArray) {
        this.lastProgressState = lastProgressState
    }

    companion object {

        private const val ANIMATION_TIME_LINE_THREE_STEPS_FILE_PATH = "lottie/time_line_three_steps.json"
        private const val ANIMATION_TIME_LINE_FIVE_STEPS_FILE_PATH = "lottie/time_line_five_steps.json"
        private const val ANIMATION_TIME_LINE_SIX_STEPS_FILE_PATH = "lottie/time_line_six_steps.json"

        /**
         * Each step after the first starts 70 above the one before: 71, 141, 211, 281, 351.
         */
        val ZERO_STEP_ANIMATION_TIME = intArrayOf(0, 0)
        private val FIRST_STEP_ANIMATION_TIME = intArrayOf(0, 50)
        private val SECOND_STEP_ANIMATION_TIME = intArrayOf(71, 120)
        private val THIRD_STEP_ANIMATION_TIME = intArrayOf(141, 190)
        private val FOURTH_STEP_ANIMATION_TIME = intArrayOf(211, 260)
        private val FIFTH_STEP_ANIMATION_TIME = intArrayOf(281, 330)
        private val SIXTH_STEP_ANIMATION_TIME = intArrayOf(351, 400)
    }
}
