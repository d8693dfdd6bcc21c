/*
 * Shows the current orders in a RecyclerView, with a shimmer placeholder while they load.
 * getCurrentOrders starts the shimmer and asks OrdersCarouselViewModel for orders. The observer
 * registered at construction reacts to each emitted view state: it fills the adapter and fades the
 * view in, or hides the view and fires the request-update action when the list is empty, or stops
 * the shimmer on error. The action takes effect only once it is set through
 * setRequestUpdateAction.
 */
package com.renretix.orderstatus.view.customviews.orderscarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.mvvm.ViewModelAccessor
import com.renretix.baseui.components.mvvm.ViewModelInjector
import com.renretix.baseui.components.views.ShimmerFrameLayout
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.orderstatus.R
import com.renretix.orderstatus.businesslogic.viewmodels.OrdersCarouselViewModel
import com.renretix.orderstatus.utils.animation.ViewAnimationHandler
import com.renretix.orderstatus.utils.helper.OrderStatusViewState
import com.renretix.orderstatus.view.adapter.orderscarousel.OrdersCarouselAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class OrdersCarouselView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defaultStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defaultStyleAttr), KoinComponent, ViewModelAccessor by ViewModelInjector(context) {

    private val rootScope: Scope = getKoin().rootScope

    private val ordersCarouselAdapter: OrdersCarouselAdapter by lazy {
        rootScope.get<OrdersCarouselAdapter>()
    }

    /**
     * The view model is lazy but is first read by initViewModel during init, so the lifecycleOwner
     * from the ViewModelAccessor delegate must be usable when the view is constructed.
     */
    private val viewModel: OrdersCarouselViewModel by lazy {
        lifecycleOwner.getViewModel(OrdersCarouselViewModel::class)
    }

    private val viewAnimationHandler: ViewAnimationHandler by lazy {
        rootScope.get<ViewAnimationHandler>()
    }

    /**
     * Both views are assigned in init before initViewModel runs, because the observer uses both of
     * them.
     */
    private lateinit var rvOrdersCarousel: RecyclerView
    private lateinit var shimmerViewLoading: ShimmerFrameLayout

    /**
     * This defaults to a no-op, so an empty order list that arrives before setRequestUpdateAction
     * is called only hides the view.
     */
    private var onRequestUpdate: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.order_status_orders_carousel_layout, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(context.resources.getColor(R.color.colorWhite))
        rvOrdersCarousel = findViewById(R.id.rv_orders_carousel)
        shimmerViewLoading = findViewById(R.id.shimmer_view_loading)
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.getOrderStatusViewState().observe {
            when (it) {
                is OrderStatusViewState.LoadCurrentOrders -> {
                    if (it.orders.isNotEmpty()) {
                        // The adapter is filled and attached before scrolling, and each non-empty
                        // result scrolls back to the first order before the view is shown and
                        // faded in.
                        ordersCarouselAdapter.init(it.orders)
                        rvOrdersCarousel.adapter = ordersCarouselAdapter
                        rvOrdersCarousel.scrollToPosition(FIRST_POSITION)
                        setVisible()
                        shimmerViewLoading.setVisible(false)
                        shimmerViewLoading.stopShimmerAnimation()
                        viewAnimationHandler.fadeIn(this)
                    } else {
                        // An empty list hides the whole carousel and hands control to the caller's
                        // request-update action instead of showing an empty list.
                        setGone()
                        onRequestUpdate.invoke()
                    }
                }
                is OrderStatusViewState.HandleOrderCarouselError -> {
                    // Only the animation stops here; the shimmer view is left visible.
                    shimmerViewLoading.stopShimmerAnimation()
                }
                is OrderStatusViewState.ShowLoadingCardsOrderStatusView -> {
                    showLoadingView()
                }
                else -> {}
            }
        }
    }

    private fun showLoadingView() {
        shimmerViewLoading.setVisible(true)
        shimmerViewLoading.startShimmerAnimation()
    }

    fun getCurrentOrders() {
        // The shimmer is shown before the request, so it stays visible until a LoadCurrentOrders
        // or error state arrives.
        showLoadingView()
        viewModel.getCurrentOrders()
    }

    fun setRequestUpdateAction(requestUpdate: () -> Unit) {
        // The action replaces any earlier one and runs each time a LoadCurrentOrders state carries
        // no orders.
        this.onRequestUpdate = requestUpdate
    }

    companion object {
        private const val FIRST_POSITION = 0
    }

}
