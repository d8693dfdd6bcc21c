/*
 * Shows the live tracking map for one order below a toolbar titled with the vendor name. Callers
 * start it through createAndLaunchInstance, which packs the order id, vendor name and a mock flag
 * into intent extras. onCreate reads those extras back, starts a timer, sets up the toolbar and
 * has OrderStatusController place an OrderStatusMapFragment in the map container. The timer
 * started in onCreate is read in onDestroy, where the elapsed seconds are sent as a map-close
 * event through the tracking handler.
 */
package com.renretix.orderstatus.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.orderstatus.R
import com.renretix.orderstatus.businesslogic.handlers.navigation.OrderStatusController
import com.renretix.orderstatus.businesslogic.tracking.OrderStatusTrackingHandler
import com.renretix.orderstatus.databinding.OrderStatusOrderTrackingMapLayoutBinding
import com.renretix.orderstatus.utils.helper.TimerCounter
import com.renretix.orderstatus.view.fragments.OrderStatusMapFragment

import org.koin.android.ext.android.inject

internal class OrderTrackingMapActivity :
    OrderStatusBaseActivity<OrderStatusOrderTrackingMapLayoutBinding>(),
    CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    private val orderStatusController: OrderStatusController by inject()
    override val layoutResourceId = R.layout.order_status_order_tracking_map_layout
    private val timerCounter: TimerCounter by inject()
    private val orderStatusTrackingHandler: OrderStatusTrackingHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?, binding: OrderStatusOrderTrackingMapLayoutBinding) {
        // A missing extra falls back to DEFAULT_ORDER_ID, so the fragment then receives order id
        // 0.
        val orderId = intent.getLongExtra(ARG_ORDER_ID, DEFAULT_ORDER_ID)
        // A missing vendor name becomes an empty toolbar title rather than null.
        val vendorName = intent.getStringExtra(ARG_VENDOR_NAME).orEmpty()
        val useMockResponse = intent.getBooleanExtra(ARG_USE_MOCK_RESPONSE, false)

        timerCounter.initTimerCounter()
        configureToolbar(vendorName)
        loadOrderStatusMap(orderId, useMockResponse)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, and the elapsed time is sent as a string, for example "42"
        // for forty-two seconds.
        orderStatusTrackingHandler.sendViewMapCloseEvent(timerCounter.getTimerCounterInSeconds().toString())
        super.onDestroy()
    }

    /**
     * Called only because configureToolbar registers this activity as the navigation listener; the
     * close icon just finishes the screen.
     */
    override fun onNavigationIconClick() {
        finish()
    }

    /**
     * Looks up the same toolbar view four times to set the close icon, its accessibility
     * description, the vendor title and the click listener.
     */
    private fun configureToolbar(vendorName: String) {
        findViewById<CustomPrimaryToolbar>(R.id.toolbar_order_tracking)
            .setNavigationIcon(R.drawable.ic_close_order_status)
        findViewById<CustomPrimaryToolbar>(R.id.toolbar_order_tracking)
            .setNavigationContentDescription(R.string.action_close)
        findViewById<CustomPrimaryToolbar>(R.id.toolbar_order_tracking).setTitle(vendorName)
        findViewById<CustomPrimaryToolbar>(R.id.toolbar_order_tracking).setNavigationClickListener(this)
    }

    /**
     * The controller puts the new fragment into fl_order_tracking_map through the support fragment
     * manager, and the mock flag is handed on to the fragment.
     */
    private fun loadOrderStatusMap(orderId: Long, isMockMode: Boolean) {
        orderStatusController.loadOrderStatusFragment(
            supportFragmentManager,
            R.id.fl_order_tracking_map,
            OrderStatusMapFragment.newInstance(orderId, isMockMode),
        )
    }

    companion object {
        private const val ARG_ORDER_ID = "arg_order_id"
        private const val ARG_VENDOR_NAME = "arg_vendor_name"
        private const val ARG_USE_MOCK_RESPONSE = "arg_use_mock_response"
        private const val DEFAULT_ORDER_ID = 0L

        /**
         * Builds the intent whose extras onCreate reads back under the same keys, so any key
         * renamed here must also change there.
         */
        fun createAndLaunchInstance(
            context: Context,
            orderId: Long,
            vendorName: String,
            useMockResponse: Boolean = false,
        ) {
            val intent = Intent(context, OrderTrackingMapActivity::class.java)
            val bundle = Bundle().apply {
                putLong(ARG_ORDER_ID, orderId)
                putString(ARG_VENDOR_NAME, vendorName)
                putBoolean(ARG_USE_MOCK_RESPONSE, useMockResponse)
            }
            intent.putExtras(bundle)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity,
            // such as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
