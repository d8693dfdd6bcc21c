/*
 * Shows the user's orders in a recycler view bound to a BaseOrdersViewModel, with a top
 * pull-to-refresh and item click handlers for review, detail, tracking and repeat actions. The
 * view model must be assigned before onCreateView, because the binding reads it there; the
 * fragment's type is then copied into it on view creation and on every refresh. Fragment and view
 * model talk through the view model's navigation LiveData: the fragment posts codes 34, 35, 36 and
 * 39 and itself reacts to codes 1, 5 and 6. A progress dialog is shown before slow work and
 * cancelled before any dialog opens or when the fragment stops.
 */
package com.renretix.userorders.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.renretix.R
import com.renretix.baseui.dialogs.CustomDialogConfiguration
import com.renretix.activities.customviews.customdialog.CustomDialogFragment
import com.renretix.activities.dialogs.RetriableErrorDialog
import com.renretix.baseui.components.layoutmanager.NpaLinearLayoutManager
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.ui.StatusBarUtil
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.commons.flows.reviews.ReviewFlows
import com.renretix.databinding.OrdersFragmentBinding
import com.renretix.extensions.ContextUtils
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.models.models.shopping.RepeatableOrder
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable
import com.renretix.userorders.view.activities.OrdersActivity
import com.renretix.userorders.view.utils.UserOrdersDialogManager
import com.renretix.userorders.view.utils.isTrackeable
import com.renretix.userorders.viewmodels.BaseOrdersViewModel
import org.koin.android.ext.android.getKoin
import javax.inject.Inject

open class BaseOrdersFragment : BaseMVVMFragment<OrdersFragmentBinding>() {

    /**
     * Read in onCreateView and onViewCreated, so it must be set before the view is created, or
     * accessing it throws UninitializedPropertyAccessException.
     */
    internal lateinit var ordersViewModel: BaseOrdersViewModel

    /**
     * Resolved from the Koin root scope only on first use, so fragments that never open a review
     * never look it up.
     */
    private val reviewFlows by lazy { getKoin().rootScope.get<ReviewFlows>() }
    internal lateinit var ordersBinding: OrdersFragmentBinding
    /**
     * Review channel sent when the user opens a review from the list rather than from a
     * notification.
     */
    private val ORGANIC_CHANNEL = "organic"

    internal val PUSH_CHANNEL = "push"

    /**
     * Filled by initializeInjector; used only when a repeat or pre-order dialog opens.
     */
    @Inject
    lateinit var userOrdersDialogManager: UserOrdersDialogManager

    /**
     * Copied into the view model in onViewCreated and again on each refresh, so it has to be set
     * before the view is created; it defaults to empty.
     */
    var type: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarLightTextColor(activity)
    }

    override fun getLayout(): Int = R.layout.orders_fragment

    override fun initViewModel() {}

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view returned by super is ignored; the binding inflated next supplies the root view
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        ordersBinding = OrdersFragmentBinding.inflate(inflater, container, false)
        ordersBinding.orders = ordersViewModel
        return ordersBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ordersViewModel.type = type
        initSwipeToRefresh()
        initRecyclerView()
        subscribeUIEvents()
    }

    private fun initSwipeToRefresh() {
        ordersBinding.ordersSwipeRefreshLayout.setColorSchemeResources(R.color.red,
                R.color.red,
                R.color.red,
                R.color.red)
        ordersBinding.ordersSwipeRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP)
        // The library spinner is stopped right away because the progress dialog shown here takes
        // its place.
        ordersBinding.ordersSwipeRefreshLayout.setOnRefreshListener { direction ->
            showProgressDialog()
            if (ordersBinding.ordersSwipeRefreshLayout.isRefreshing) {
                ordersBinding.ordersSwipeRefreshLayout.isRefreshing = false
            }
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                // A set pagerSwipe flag means the gesture came from the pager, so no reload
                // happens; the progress dialog is cancelled and the flag is cleared for the next
                // gesture.
                if (!(activity as OrdersActivity).pagerSwipe) {
                    refreshInfo()
                } else {
                    cancelProgressDialog()
                    (activity as OrdersActivity).pagerSwipe = false
                }
            }
        }
    }

    private fun initRecyclerView() {
        ordersBinding.ordersRecyclerView.setHasFixedSize(true)
        ordersBinding.ordersRecyclerView.layoutManager = NpaLinearLayoutManager(ordersBinding.ordersRecyclerView.context)
    }

    private fun subscribeUIEvents() {
        // 1: show progress, 5: show error dialog, 6: allow swiping in both directions
        ordersViewModel.navigation.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                1 -> showProgressDialog()
                5 -> {
                    // The event data must be a HashMap holding an ErrorDialogConfiguration under
                    // "error" and a Retriable under "retriableCommand"; any other shape makes
                    // these casts throw.
                    @Suppress("UNCHECKED_CAST")
                    val map = it.data as HashMap<String, Any>
                    val dialogConfiguration = map["error"] as ErrorDialogConfiguration
                    val retriableCommand = map["retriableCommand"] as Retriable
                    cancelProgressDialog()
                    onError(dialogConfiguration, retriableCommand)
                }
                // Widens refreshing from top-only to both directions; nothing here sets it back to
                // TOP.
                6 -> ordersBinding.ordersSwipeRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH)
            }
        })
    }

    /**
     * Clears the view model's loaded state before posting the event, so that a refresh starts from
     * reset state.
     */
    private fun callSwipeRefresh(code: Int, message: String?) {
        ordersViewModel.resetLoaded()
        ordersViewModel.navigation.value = NavigationEvent<Any>(code, message)
    }

    fun refreshInfo() {
        // The pending subclass asks for a reload with code 36; every other subclass uses 39. For
        // example, FragmentOrdersPending posts NavigationEvent(36, "").
        if (this is FragmentOrdersPending) {
            ordersViewModel.type = type
            callSwipeRefresh(36, "")
        } else {
            ordersViewModel.type = type
            callSwipeRefresh(39, "")
        }
    }

    fun gotoSendReview(selectedOrder: OrdersListData, pushReceived: Boolean, reviewReminderChannel: String) {
        reviewFlows.apply {
            goToReviewOrder(
                requireActivity(),
                selectedOrder.orderId,
                selectedOrder.registeredDate,
                selectedOrder.restaurantName,
                selectedOrder.shop?.logo ?: "",
                reviewReminderChannel,
                pushReceived
            )
        }
    }

    fun goToSeeReview(order: OrdersListData) {
        // Picks the hash in order: the session deep link, then the order's own review, then an
        // empty string if neither is present.
        val orderHash = ordersViewModel.session.deepLink?.orderHash ?: order.review?.orderHash ?: ""
        reviewFlows.goToSeeReviewOpinion(
            requireActivity(),
            orderHash,
            order.registeredDate ?: "",
            (activity as? OrdersActivity)?.isPush ?: false
        )
    }

    fun gotoOrderDetail(selectedOrder: OrdersListData) {
        // The two middle arguments are always passed as empty strings from this list.
        ordersViewModel.navigationUtils.gotoOrderStatusReceipt(activity, selectedOrder.orderId, type, String.empty(), String.empty(), selectedOrder.registeredDate)
    }

    fun gotoOrderStatusMap(orderId: Long, shopId: Long, businessType: String) {
        ordersViewModel.navigationUtils.gotoOrderStatusMap(activity, orderId, shopId, businessType)
    }

    fun onDisabledReviewClick() {
        CustomDialogFragment
                .newInstance(
                        CustomDialogConfiguration()
                                .setMessage(getString(R.string.my_orders_time_elapsed))
                ).show(childFragmentManager, CustomDialogFragment::class.java.name)
    }

    fun openPositionDialog(repeatableOrder: RepeatableOrder) {
        cancelProgressDialog()
        // The progress dialog is cancelled while the position dialog is open and shown again only
        // when the user finishes it, just before navigating.
        userOrdersDialogManager.loadDialog(childFragmentManager, repeatableOrder, true, object : UserOrdersDialogManager.UserOrdersPositionDialogListener {
            override fun onFinishPositionDialog(repeatableOrder: RepeatableOrder) {
                showProgressDialog()
                gotoRepeatOrderDetails(repeatableOrder)
            }
        })
    }

    fun gotoRepeatOrderDetails(repeatableOrder: RepeatableOrder) {
        ordersViewModel.navigationUtils.gotoRepeatOrderDetails(activity, repeatableOrder, false)
    }

    fun onRepeatButtonItemClick(order: OrdersListData) {
        when {
            // A shop that is closed or opens later gets code 35 with the order attached instead of
            // an immediate repeat. Only an open shop shows progress and repeats the order
            // directly.
            order.shop.isClosed -> {
                ordersViewModel.navigation.value = NavigationEvent<Any>(35, order)
            }
            order.shop.willOpenLater() -> {
                ordersViewModel.navigation.value = NavigationEvent<Any>(35, order)
            }
            else -> {
                showProgressDialog()
                ordersViewModel.repeatOrder(order)
            }
        }
    }

    fun onDetailOrderClick(order: OrdersListData) {
        gotoOrderDetail(order)
    }

    fun onCommentButtonItemClick(order: OrdersListData) {
        // Trackable orders get no review action. Sending needs an accepting order with no review,
        // and viewing needs an order with a review. Any other combination does nothing.
        if (!order.isTrackeable()) {
            when {
                order.isAcceptsReview && order.review == null -> {
                    // The cast assumes the host is OrdersActivity; any other host throws
                    // ClassCastException.
                    val pushReceived: Boolean = (activity as OrdersActivity).isPush
                    gotoSendReview(order, pushReceived, ORGANIC_CHANNEL)
                }
                order.review != null -> {
                    goToSeeReview(order)
                }
            }
        }
    }

    fun onTrackButtonItemClick(order: OrdersListData) {
        // The shop's business type is passed as its raw value string.
        gotoOrderStatusMap(order.orderId, order.shop.id, order.shop.businessType.value)
    }


    fun onError(error: ErrorDialogConfiguration, retriableCommand: Retriable) {
        // The Retriable is attached so that the dialog can run the failed command again.
        val errorDialog = RetriableErrorDialog.newInstance(error)
        errorDialog.setRetriable(retriableCommand)
        errorDialog.show(childFragmentManager, RetriableErrorDialog::class.java.name)
    }

    fun openTimeAndCloseDialog(order: OrdersListData) {
        cancelProgressDialog()
        // Same progress handling as openPositionDialog; when the pre-order dialog finishes, the
        // returned order is repeated.
        userOrdersDialogManager.loadDialog(childFragmentManager, order, object : UserOrdersDialogManager.UserRepeatOrdersDialogListener {
            override fun onFinishPreOrderDialog(orderFinish: OrdersListData) {
                showProgressDialog()
                ordersViewModel.repeatOrder(orderFinish)
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Cancels the progress dialog so it does not outlive the visible fragment.
        cancelProgressDialog()
    }

    fun processEmptyUI() {
        // The non-null assertion throws if this is called before the view exists or after it is
        // destroyed.
        view!!.findViewById<LinearLayout>(R.id.orders_empty_layout_fragment).visibility = View.VISIBLE
    }

    fun showNavigationsViews() {
        ordersBinding.ordersRecyclerView.visibility = View.VISIBLE
        // Code 34 is posted after the list becomes visible.
        ordersViewModel.navigation.value = NavigationEvent<Any>(34, "")
    }

    override fun initializeInjector() {
        activity?.let {
            // If the activity or its UI component is null, injection is skipped and
            // userOrdersDialogManager stays uninitialized until something accesses it.
            ContextUtils.getUiComponent(it)?.inject(this)
        }
    }

    /**
     * Left empty because navigation events are handled by the observer in subscribeUIEvents.
     */
    override fun navigation(it: NavigationEvent<*>) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This progress dialog is cancelled by an error event, a pager swipe, onStop or the
        // opening of a dialog.
        showProgressDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 141 returning RESULT_OK reloads the list; all other results are
        // ignored.
        if (requestCode == 141 && resultCode == Activity.RESULT_OK) {
            showProgressDialog()
            refreshInfo()
        }
    }
}
