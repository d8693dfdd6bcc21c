/*
 * Hosts the order-status map and switches a connection note over it as the connection state
 * changes. The map view gets each lifecycle callback from the fragment. onViewCreated reads the
 * order id and mock flag from the arguments and passes them to the fragment-scoped map view model.
 * It then waits for the map and asks for the order location. The view model's connection state
 * then arrives through handleMapConnectionState, which draws the waypoints and couriers or shows a
 * note. The last state is stored in currentMapState so that onResume can retry or refresh.
 */
package com.renretix.orderstatus.view.fragments

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import com.renretix.baseui.extensions.isNotVisible
import com.renretix.baseui.extensions.isVisible
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setInvisible
import com.renretix.baseui.extensions.setVisible
import com.renretix.chat.kotlinextensions.observe
import com.renretix.commons.location.maps.OnMapReadyCallback
import com.renretix.commons.location.maps.PeyaMap
import com.renretix.logger.commons.view.BindingFragment
import com.renretix.orderstatus.R
import com.renretix.orderstatus.businesslogic.handlers.map.OrderStatusMap
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusMapViewModel
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel
import com.renretix.orderstatus.databinding.OrderStatusFragmentMapLayoutBinding
import com.renretix.orderstatus.utils.animation.ViewAnimationHandler
import com.renretix.orderstatus.utils.helper.OrderStatusConnectionState
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderStatusMapFragment : BindingFragment<OrderStatusFragmentMapLayoutBinding>() {

    /**
     * Taken from the host activity's view-model store, so this fragment shares the instance with
     * whatever else the activity hosts; calls to it drive the bottom sheet (showing content,
     * enabling components, refreshing status).
     */
    private val orderStatusViewModel: OrderStatusViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })

    /**
     * Scoped to this fragment; it owns the location request, mock mode and the connection-state
     * stream.
     */
    private val orderStatusMapViewModel: OrderStatusMapViewModel by viewModel()

    /** Koin service to handle the animation for views, like slideIn, slideOut, etc. */
    private val viewAnimationHandler by lazy {
        // Resolved from the Koin root scope on first use, not when the fragment is created.
        getKoin().rootScope.get<ViewAnimationHandler>()
    }

    /**
     * Set only once the map callback has run, so onResume does not act on state before a map
     * exists.
     */
    private var isMapLoaded = false
    private var orderId: Long = DEFAULT_ORDER_ID
    private var useMockResponse = false
    private var orderStatusMap: OrderStatusMap? = null
    /**
     * Holds the last state passed to handleMapConnectionState; onResume uses it to decide what to
     * redo.
     */
    private var currentMapState: OrderStatusConnectionState = OrderStatusConnectionState.InitOrderStatusMap

    override fun getResourceId() = R.layout.order_status_fragment_map_layout

    companion object {
        private const val ARG_ORDER_ID = "arg_order_id"
        private const val ARG_USE_MOCK_RESPONSE = "arg_use_mock_response"
        private const val DEFAULT_ORDER_ID = 0L

        /**
         * Puts the order id and mock flag into the arguments bundle, where onViewCreated reads
         * them.
         */
        fun newInstance(orderId: Long, useMockResponse: Boolean = false): OrderStatusMapFragment {
            val fragment = OrderStatusMapFragment()
            val args = Bundle()
            args.putLong(ARG_ORDER_ID, orderId)
            args.putBoolean(ARG_USE_MOCK_RESPONSE, useMockResponse)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        // Cancels the pending location request first, so a late response does not reach a map that
        // is being torn down.
        orderStatusMapViewModel.cancelOrderLocationRequest()
        binding.mapOrderStatus.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        binding.mapOrderStatus.onLowMemory()
        super.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapOrderStatus.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapOrderStatus.onResume()
        // On the first resume the map is not ready yet, so the first location request comes from
        // onMapReady instead.
        if (isMapLoaded)
            handleStateInForeground()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapOrderStatus.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before any request is made, so the first state the view model emits is seen.
        observe(orderStatusMapViewModel.getMapConnectionState()) { handleMapConnectionState(it) }
        // Bundle.getLong returns 0 for a missing key, so a bundle without an id also gives
        // DEFAULT_ORDER_ID.
        orderId = arguments?.getLong(ARG_ORDER_ID) ?: DEFAULT_ORDER_ID
        useMockResponse = arguments?.getBoolean(ARG_USE_MOCK_RESPONSE, false) ?: false
        orderStatusMapViewModel.enableMockMode(useMockResponse)
        orderStatusMapViewModel.orderId = orderId
        // The map view's onCreate must run before getMapAsync.
        binding.mapOrderStatus.onCreate(savedInstanceState)
        binding.mapOrderStatus.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: PeyaMap) {
                // The wrapper calls notifyMapIsReady back, which lets the shared view model reveal
                // the sheet content.
                orderStatusMap = OrderStatusMap(map).apply {
                    setNotifyMapReady { notifyMapIsReady() }
                }
                isMapLoaded = true
                // The first location request is sent only here, after orderStatusMap has been
                // assigned.
                orderStatusMapViewModel.requestOrderLocation()
            }
        })
        // A retry tap goes through the same state handler, which also stores RetryRequestFromNote
        // as the current state.
        binding.tvConnectionRetry.setOnClickListener { handleMapConnectionState(OrderStatusConnectionState.RetryRequestFromNote) }
        binding.viewModel = orderStatusMapViewModel
    }

    /** Asks the shared [OrderStatusViewModel] to show the bottom sheet content. */
    private fun notifyMapIsReady() {
        orderStatusViewModel.showSheetContent()
    }

    /** If the connection note is visible, hides it with a SlideOutBottom animation and enables
     * the Order Status Map. */
    private fun handleConnectionNoteVisibility() {
        // The visibility check means a run of ShowMapContent states hides the note, and re-enables
        // the map, only once.
        if (binding.clConnectionNote.isVisible()) {
            binding.clConnectionNote.clearAnimation()
            viewAnimationHandler.slideOutToBottom(binding.clConnectionNote)
            orderStatusMap?.setEnable(true)
        }
    }

    /** Updates the connection note, the map and the bottom sheet for the given connection state. */
    private fun handleMapConnectionState(orderStatusConnectionState: OrderStatusConnectionState) {
        // Stored before branching, including for RetryRequestFromNote and states that fall to the
        // else branch.
        currentMapState = orderStatusConnectionState
        when (orderStatusConnectionState) {
            is OrderStatusConnectionState.ShowMapContent -> {
                handleConnectionNoteVisibility()
                orderStatusMap?.drawWayPoints(orderStatusConnectionState.wayPoints)
                orderStatusMap?.animateCouriers(orderStatusConnectionState.couriers)
                orderStatusViewModel.enableBottomSheetComponents(true)
            }
            is OrderStatusConnectionState.ShowLookForConnectionNote -> {
                // Repeated look-for-connection states don't restyle the note or replay the
                // slide-in while it is already shown.
                if (binding.clConnectionNote.isNotVisible()) {
                    binding.clConnectionNote.apply {
                        setBackgroundResource(R.drawable.order_status_rounded_background_white)
                    }
                    binding.tvConnectionMessage.apply {
                        text = orderStatusConnectionState.connectionMessage
                        setTextColor(resources.getColor(R.color.black))
                    }
                    binding.pgOrderStatusConnection.setVisible()
                    binding.tvConnectionRetry.setInvisible()
                    binding.clConnectionNote.clearAnimation()
                    binding.clConnectionNote.setVisible()
                    viewAnimationHandler.slideInFromBottom(binding.clConnectionNote)
                }
            }
            is OrderStatusConnectionState.ShowNoConnectionNote -> {
                // Unlike the look-for-connection note, this one is shown each time, with no
                // slide-in. It also turns off the map and the bottom-sheet components until a
                // ShowMapContent state arrives.
                binding.clConnectionNote.apply {
                    setBackgroundResource(R.drawable.order_status_rounded_background_red)
                }
                binding.tvConnectionMessage.apply {
                    text = orderStatusConnectionState.connectionMessage
                    setTextColor(resources.getColor(R.color.colorWhite))
                }
                binding.pgOrderStatusConnection.setGone()
                binding.pgOrderStatusRetry.setInvisible()
                binding.tvConnectionRetry.setVisible()
                binding.clConnectionNote.clearAnimation()
                binding.clConnectionNote.setVisible()
                orderStatusViewModel.enableBottomSheetComponents(false)
                orderStatusMap?.setEnable(false)
            }
            is OrderStatusConnectionState.RetryRequestFromNote -> {
                // Swaps the retry text for its spinner; both stay this way until a new state
                // restyles the note.
                binding.pgOrderStatusRetry.setVisible()
                binding.tvConnectionRetry.setInvisible()
                orderStatusMapViewModel.requestOrderLocation()
                orderStatusMapViewModel.trackClickRetryButton()
                orderStatusViewModel.refreshOrderStatus()
            }
            else -> Unit
        }
    }

    /** Called when the fragment resumes with the map loaded: retries after a no-connection note,
     * or requests the order location again while the map content is shown. */
    private fun handleStateInForeground() {
        // For example, after a no-connection note followed by a pause and resume, a retry runs
        // automatically. With map content showing, only the location is requested again, and any
        // other state does nothing.
        when (currentMapState) {
            is OrderStatusConnectionState.ShowNoConnectionNote -> {
                handleMapConnectionState(OrderStatusConnectionState.RetryRequestFromNote)
            }
            is OrderStatusConnectionState.ShowMapContent -> {
                orderStatusMapViewModel.requestOrderLocation()
            }
            else -> Unit
        }
    }


}
