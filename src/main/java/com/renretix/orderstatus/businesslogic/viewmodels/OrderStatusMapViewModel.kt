/*
 * Polls an order-tracking repository on a fixed interval and publishes the outcome as connection
 * states through LiveData for a map screen. requestOrderLocation drives the loop: each round
 * fetches tracking data for orderId, turns every courier and waypoint icon into a marker-sized
 * bitmap plus a greyscale copy, then posts map content. A shared retry counter, reset on success,
 * decides between a looking-for-connection note and a no-connection note that also stops polling.
 * Tracking events for these notes and for retry clicks go through the tracking handler with the
 * same orderId.
 */
package com.renretix.orderstatus.businesslogic.viewmodels

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.GetRequestBuilder
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.orderstatus.businesslogic.handlers.placeholder.OrderStatusPlaceholder
import com.renretix.orderstatus.businesslogic.tracking.OrderStatusTrackingHandler
import com.renretix.orderstatus.extensions.toGreyScale
import com.renretix.orderstatus.extensions.toPx
import com.renretix.orderstatus.services.repositories.order.OrderRepository
import com.renretix.orderstatus.utils.helper.OrderStatusConnectionState
import com.renretix.orderstatus.utils.helper.OrderStatusServiceResponse
import com.renretix.orderstatus.utils.helper.TimerCounter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OrderStatusMapViewModel(
    private val orderRepository: OrderRepository,
    private val reportHandler: ReportHandlerInterface,
    private val placeholder: OrderStatusPlaceholder,
    private val timerCounter: TimerCounter,
    private val orderStatusTrackingHandler: OrderStatusTrackingHandler
) : BaseViewModel() {

    /**
     * Handle to the current polling loop, so that starting or cancelling polling stops the
     * previous loop.
     */
    private var orderLocationRequest: Job? = null

    private val _mapConnectionState = MutableLiveData<OrderStatusConnectionState>()

    /**
     * Counts consecutive no-internet results; only a successful fetch or reaching MAX_RETRY_INTENT
     * sets it back to 0.
     */
    private var connectionIntentCounter: Int = 0
    /**
     * Read at each poll and each tracking event, so it should hold the real order before
     * requestOrderLocation is called.
     */
    var orderId: Long = DEFAULT_ORDER_ID

    private fun handleConnectionNoteState() {

        // With MAX_RETRY_INTENT at 1, the first failure moves the counter from 0 to 1 and shows
        // the looking note. A second failure in a row finds 1, resets the counter and shows the
        // no-connection note.
        return if (connectionIntentCounter == MAX_RETRY_INTENT) {
            connectionIntentCounter = 0

            _mapConnectionState.postValue(
                OrderStatusConnectionState.ShowNoConnectionNote(placeholder.noInternetConnectionMessage)
            )

            // Giving up ends the polling loop, so polling only resumes when requestOrderLocation
            // is called again.
            cancelOrderLocationRequest()

            orderStatusTrackingHandler.sendOsNoConnectionDisplayed(orderId)
        } else {
            connectionIntentCounter++

            _mapConnectionState.postValue(
                OrderStatusConnectionState.ShowLookForConnectionNote(placeholder.lookingForConnectionMessage)
            )

            // Starts the counter whose seconds are later reported by trackClickRetryButton.
            timerCounter.initTimerCounter()

            orderStatusTrackingHandler.sendOsSearchConnectionDisplayed(orderId)
        }
    }

    fun cancelOrderLocationRequest() {
        orderLocationRequest?.cancel()
    }

    fun enableMockMode(enableMockMode: Boolean) = orderRepository.enableMockMode(enableMockMode)

    fun getMapConnectionState(): LiveData<OrderStatusConnectionState> = _mapConnectionState

    fun requestOrderLocation() {
        // Stops any running loop first, so repeated calls never leave two loops polling at once.
        cancelOrderLocationRequest()

        // Polls the order tracking every REPEAT_TIME ms until cancelled
        orderLocationRequest = GlobalScope.launch {
            delay(DELAY_TIME)

            do {
                // Each fetch runs as its own job in viewModelScope, not as a child of
                // orderLocationRequest. Cancelling the loop stops further rounds but not a fetch
                // already started. Uncaught errors are logged, with an empty message when none
                // exists.
                viewModelScope.launch(CoroutineExceptionHandler { _, error ->
                    reportHandler.logMessageHandler(error.message ?: "")
                }) {
                    val response = orderRepository.getOrderTracking(orderId)

                    when (response) {
                        is OrderStatusServiceResponse.Success -> {
                            // A success ends any run of connection failures.
                            connectionIntentCounter = 0
                            val orderTrackingResponse = response.output

                            orderTrackingResponse.couriers.forEach { courier ->
                                val imageLoader = Coil.loader()
                                // Loads the icon and suspends until the drawable is ready, so
                                // markers are complete before the state is posted.
                                val iconResponse: Drawable = imageLoader.get(
                                    GetRequestBuilder(imageLoader.defaults)
                                        .data(courier.icon)
                                        .apply { allowHardware(false) }
                                        .build()
                                )

                                val drawableResponseIcon =
                                    iconResponse
                                        .toBitmap(MARKER_ICON_WIDTH, MARKER_ICON_HEIGHT)

                                courier.iconBitMap = drawableResponseIcon

                                courier.iconBitMapGreyScale =
                                    drawableResponseIcon.toGreyScale()
                            }

                            orderTrackingResponse.wayPoints.forEach { wayPoint ->
                                val imageLoader = Coil.loader()
                                val iconResponse: Drawable = imageLoader.get(
                                    GetRequestBuilder(imageLoader.defaults)
                                        .data(wayPoint.icon)
                                        .apply { allowHardware(false) }
                                        .build()
                                )

                                val drawableResponseIcon = iconResponse
                                    .toBitmap(MARKER_ICON_WIDTH, MARKER_ICON_HEIGHT)

                                wayPoint.iconBitMap = drawableResponseIcon

                                wayPoint.iconBitMapGreyScale =
                                    drawableResponseIcon.toGreyScale()
                            }

                            // Posts the same lists whose items were just given their bitmaps.
                            _mapConnectionState.postValue(
                                OrderStatusConnectionState.ShowMapContent(
                                    orderTrackingResponse.wayPoints,
                                    orderTrackingResponse.couriers
                                )
                            )
                        }
                        is OrderStatusServiceResponse.NoInternetConnection -> {
                            reportHandler.logMessageHandler(response.error.message ?: "")

                            handleConnectionNoteState()
                            return@launch
                        }
                        is OrderStatusServiceResponse.Failed -> {
                            reportHandler.logMessageHandler(response.error.message ?: "")
                            // Other failures are only logged. The counter is left unchanged and
                            // polling carries on at the next round.
                            return@launch
                        }
                    }
                }

                // The wait starts right after the fetch job is launched, not after it finishes, so
                // rounds begin about every 30 seconds.
                delay(REPEAT_TIME)
            } while (REPEAT_INDEFINITELY)
        }
    }

    fun trackClickRetryButton() {
        // Reports the retry click with the seconds from the counter started when the
        // looking-for-connection note was first shown.
        orderStatusTrackingHandler.sendOsRetryClick(
            orderId,
            timerCounter.getTimerCounterInSeconds()
        )
    }

    companion object {
        private const val MAX_RETRY_INTENT = 1
        /**
         * 30,000 ms gives a 30-second gap between polls.
         */
        private const val REPEAT_TIME = 30_000L
        private const val REPEAT_INDEFINITELY = true
        /**
         * Zero, so the first fetch starts as soon as the loop is launched.
         */
        private const val DELAY_TIME: Long = 0
        private const val DEFAULT_ORDER_ID = 0L
        /**
         * Target bitmap width and height for every marker icon, taken from 70 and 76 passed
         * through toPx.
         */
        val MARKER_ICON_WIDTH = 70.toPx()
        var MARKER_ICON_HEIGHT = 76.toPx()
    }
}
