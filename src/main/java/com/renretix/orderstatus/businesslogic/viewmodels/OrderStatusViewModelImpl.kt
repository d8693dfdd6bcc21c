/*
 * Drives an order status screen by fetching one order through the repository, choosing a
 * bottom-sheet or full-form layout, and publishing every screen section through LiveData for the
 * view to observe. getOrderStatus loads the order and hands a success to checkOrderStatus, while
 * failures go to handlers that show either a full error screen or a dialog, depending on the
 * shared OrderStatusFlagState flags. Later refreshes, whether from refreshOrderStatus or from a
 * push notification, either re-fetch in place for the sheet layout or ask the view to reload. The
 * last response, the sheet flags and the timer counter are shared by the rendering and tracking
 * methods. orderId and origin should be set before getOrderStatus, and refreshes do nothing until
 * a non-aborted order has loaded.
 */
package com.renretix.orderstatus.businesslogic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renretix.chat.commons.ChatProvider
import com.renretix.commons.orders.OrderStatusNotificationHandler
import com.renretix.commons.orders.OrderStatusPushNotificationListener
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.commons.util.mapper.Mapper
import com.renretix.commons.util.mapper.MapperFactory
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.extensions.empty
import com.renretix.orderstatus.businesslogic.handlers.placeholder.OrderStatusPlaceholder
import com.renretix.orderstatus.businesslogic.tracking.OrderStatusTrackingHandler
import com.renretix.orderstatus.extensions.canceledOrderDescription
import com.renretix.orderstatus.extensions.orderDate
import com.renretix.orderstatus.extensions.orderStatusTime
import com.renretix.orderstatus.extensions.vendorPhone
import com.renretix.orderstatus.extensions.isMapEnabled
import com.renretix.orderstatus.extensions.launch
import kotlinx.coroutines.launch
import com.renretix.orderstatus.extensions.shouldShowQrPay
import com.renretix.orderstatus.services.dtos.DialogData
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.services.dtos.WrapperSectionInfoData
import com.renretix.orderstatus.services.repositories.flag.FlagsRepository
import com.renretix.orderstatus.services.repositories.order.OrderRepository
import com.renretix.orderstatus.utils.enums.DeliveryType
import com.renretix.orderstatus.utils.enums.OrderState
import com.renretix.orderstatus.utils.enums.OrderStatusScreenType
import com.renretix.orderstatus.utils.helper.OrderStatusFlagState
import com.renretix.orderstatus.utils.helper.OrderStatusFragmentViewState
import com.renretix.orderstatus.utils.helper.OrderStatusServiceResponse
import com.renretix.orderstatus.utils.helper.OrderStatusViewState
import com.renretix.orderstatus.utils.helper.TimerCounter
import com.renretix.orderstatus.view.uimodels.Chat
import com.renretix.orderstatus.view.uimodels.OrderStateData
import com.renretix.orderstatus.view.uimodels.OrderTimeLine
import com.renretix.orderstatus.view.uimodels.ScreenInfoUi
import com.renretix.orderstatus.view.uimodels.Section
import com.renretix.orderstatus.view.uimodels.SectionAddressUI
import com.renretix.orderstatus.view.uimodels.SectionDelivery
import com.renretix.orderstatus.view.uimodels.SectionDetail

class OrderStatusViewModelImpl(
    private val orderRepository: OrderRepository,
    private val flagsRepository: FlagsRepository,
    private val orderStatusTrackingHandler: OrderStatusTrackingHandler,
    private val reportHandler: ReportHandlerInterface,
    private val timerCounter: TimerCounter,
    private val orderStatusPlaceholder: OrderStatusPlaceholder,
    private val chatProvider: ChatProvider,
    private val orderStatusNotificationHandler: OrderStatusNotificationHandler
) : OrderStatusViewModel(), OrderStatusPushNotificationListener {

    init {
        // Starts the timer at construction, so the first close or map event measures from the
        // moment the view model was created, until trackCollapsedState restarts it.
        timerCounter.initTimerCounter()
    }

    /**
     * Holds the latest successful response, replaced on each successful fetch. Every mapper,
     * tracking call and section click reads it, and it stays null until the first success.
     */
    override var orderStatusResponse: OrderStatusResponse? = null

    /**
     * Sent unchanged with each fetch. If it is never assigned, requests go out with 0.
     */
    override var orderId: Long = DEFAULT_ORDER_ID
    override var origin: String = String.empty()
    /**
     * Only showSheet sets this to true. refreshOrderStatus uses it to choose between an in-place
     * update and a view-driven reload.
     */
    override var isSheetForm = false
    override var isInMockMode = false
    /**
     * Tracks the sheet position from onSheetSlide, so that updateOrderStatus can restore the step
     * arrow to match.
     */
    override var isCollapsedSheet = true
    /**
     * Becomes true only after a non-aborted order has been rendered by checkOrderStatus. It gates
     * refreshOrderStatus.
     */
    override var hasLoadedData = false

    /**
     * Each mutable holder below stays private and is exposed read-only through the matching getter
     * further down, so only this class emits values.
     */
    private val _showLoadingView = MutableLiveData<Boolean>()
    private val _showErrorDialog = MutableLiveData<Boolean>()
    private val _showDeliveryInfo = MutableLiveData<Boolean>()
    private val _showChatCard = MutableLiveData<Boolean>()
    private val _orderStateData = MutableLiveData<OrderStateData>()
    private val _orderTimeLine = MutableLiveData<OrderTimeLine>()
    private val _chatData = MutableLiveData<Chat>()
    private val _deliveryInfoData = MutableLiveData<Section>()
    private val _orderDetailData = MutableLiveData<Section>()
    private val _orderAddressData = MutableLiveData<Section>()
    private val _actionData = MutableLiveData<WrapperSectionInfoData>()
    private val _showDeliveryInfoDialog = MutableLiveData<DialogData>()
    private val _sectionHelpClick = MutableLiveData<Long>()
    private val _showBottomSheetToolbar = MutableLiveData<Boolean>()
    private val _showStepsArrow = MutableLiveData<Boolean>()
    private val _bottomSheetTittle = MutableLiveData<String>()
    private val _closeScreen = MutableLiveData<Boolean>()
    private val _orderStatusViewState = MutableLiveData<OrderStatusViewState>()
    private val _orderStatusFragmentViewState = MutableLiveData<OrderStatusFragmentViewState>()
    private val _screenInfoUi = MutableLiveData<ScreenInfoUi>()

    override val actionData: LiveData<WrapperSectionInfoData> get() = _actionData
    override val bottomSheetTittle: LiveData<String> get() = _bottomSheetTittle
    override val chatData: LiveData<Chat> get() = _chatData
    override val closeScreen: LiveData<Boolean> get() = _closeScreen
    override val deliveryInfoData: LiveData<Section> get() = _deliveryInfoData
    override val orderAddressData: LiveData<Section> get() = _orderAddressData
    override val orderDetailData: LiveData<Section> get() = _orderDetailData
    override val orderStateData: LiveData<OrderStateData> get() = _orderStateData
    override val orderStatusFragmentViewState: LiveData<OrderStatusFragmentViewState> get() = _orderStatusFragmentViewState
    override val orderStatusViewState: LiveData<OrderStatusViewState> get() = _orderStatusViewState
    override val orderTimeLine: LiveData<OrderTimeLine> get() = _orderTimeLine
    override val screenInfoUi: LiveData<ScreenInfoUi> get() = _screenInfoUi
    override val sectionHelpClick: LiveData<Long> get() = _sectionHelpClick
    override val showBottomSheetToolbar: LiveData<Boolean> get() = _showBottomSheetToolbar
    override val showChatCard: LiveData<Boolean> get() = _showChatCard
    override val showDeliveryInfo: LiveData<Boolean> get() = _showDeliveryInfo
    override val showDeliveryInfoDialog: LiveData<DialogData> get() = _showDeliveryInfoDialog
    override val showErrorDialog: LiveData<Boolean> get() = _showErrorDialog
    override val showLoadingView: LiveData<Boolean> get() = _showLoadingView
    override val showStepsArrow: LiveData<Boolean> get() = _showStepsArrow

    override fun getOrderStatus() {
        // Registers this instance for push notifications before loading, so that a push arriving
        // later lands in updateContentByPushNotificationArrived.
        orderStatusNotificationHandler.setPushNotificationListener(this)
        viewModelScope.launch {
            // Set with value rather than postValue, so the clear reaches observers at once, ahead
            // of the loader and the posted results below.
            _orderStatusViewState.value = OrderStatusViewState.ClearFragments
            showLoadingView(true)
            val response = orderRepository.getOrderStatus(orderId = orderId)
            // Read after the order fetch and stored in the process-wide flag holder, so other
            // readers see the chat setting from the latest load.
            OrderStatusFlagState.isChatEnabled = flagsRepository.isChatEnable()
            when (response) {
                is OrderStatusServiceResponse.Success -> {
                    orderStatusResponse = response.output
                    // On success the loading view is not switched off here. Only the aborted
                    // branch inside checkOrderStatus posts false.
                    checkOrderStatus()
                }
                is OrderStatusServiceResponse.Failed -> {
                    handleOrderStatusFailureState(errorMessage = response.error.message.orEmpty())
                    showLoadingView(false)
                }
                is OrderStatusServiceResponse.NoInternetConnection -> {
                    handleNoInternetConnectionState(errorMessage = response.error.message.orEmpty())
                    showLoadingView(false)
                }
            }
        }
    }

    override fun handleChatSection() {
        // Only OWN_DELIVERY orders get the chat card. Any other type, including a null response,
        // falls to the delivery info card. The chat provider is configured before the card is
        // shown, so it carries this order's id, map and QR-pay settings.
        if (orderStatusResponse?.type == DeliveryType.OWN_DELIVERY.value) {
            chatProvider.orderId = orderId
            // Nullable results from the extension calls are turned into plain values, so a missing
            // response still yields a usable flag.
            chatProvider.isMapEnable = orderStatusResponse?.isMapEnabled().toNotNullable()
            chatProvider.isQrPayIconShown = orderStatusResponse?.shouldShowQrPay().toNotNullable()
            showChatCard()
        } else {
            showDeliveryInfo()
        }
    }

    override fun hideBottomSheetToolbar() {
        _showBottomSheetToolbar.postValue(false)
    }

    override fun onCloseClicked() {
        _closeScreen.postValue(true)
    }

    override fun onDeliveryCardClicked(title: String, description: String) {
        _showDeliveryInfoDialog.postValue(DialogData(title, description))
    }

    /**
     * Sends two events: the return-home event, then a close event carrying the seconds counted
     * since the timer was last started.
     */
    override fun onFinishOrderStatus() {
        orderStatusTrackingHandler.sendEventReturnHome(orderStatusResponse)
        orderStatusTrackingHandler.sendOrderStatusCloseEvent(
            orderStatusResponse = orderStatusResponse,
            timeInOrderStatusView = timerCounter.getTimerCounterInSeconds()
        )
    }

    override fun onOnlineHelpClick() {
        orderStatusTrackingHandler.sendOnlineHelpClickedEvent(orderStatusResponse = orderStatusResponse)
        // Emits the order id so the view can open help for this order.
        _sectionHelpClick.postValue(orderId)
    }

    override fun onSheetSlide(slideOffset: Float) {
        // Compares against 0.8. For example, an offset of 0.9 expands the sheet, showing the arrow
        // and toolbar and marking it not collapsed, while 0.5 hides both and marks it collapsed.
        if (slideOffset > SLIDE_OFFSET) {
            showStepArrow(true)
            showBottomSheetToolbar()
            isCollapsedSheet = false
        } else {
            hideBottomSheetToolbar()
            showStepArrow(false)
            isCollapsedSheet = true
        }
    }

    override fun showLoadingView(show: Boolean) {
        _showLoadingView.postValue(show)
    }

    override fun showStepArrow(showArrow: Boolean) {
        _showStepsArrow.postValue(showArrow)
    }

    override fun showBottomSheetToolbar() {
        _showBottomSheetToolbar.postValue(true)
    }

    override fun showSheetContent() {
        // Assigned directly, so it must run on the main thread, unlike the posted setters around
        // it.
        _orderStatusFragmentViewState.value = OrderStatusFragmentViewState.ShowSheetContent
    }

    override fun enableBottomSheetComponents(isEnable: Boolean) {
        // Keeps the chat icon's enabled state in step with the bottom sheet components.
        chatProvider.enableChatIcon(isEnable)
        _orderStatusFragmentViewState.value = OrderStatusFragmentViewState.EnableBottomSheet(isEnable)
    }

    override fun collapseBottomSheet() {
        _orderStatusFragmentViewState.postValue(OrderStatusFragmentViewState.CollapseBottomSheet)
    }

    override fun refreshOrderStatus() {
        // Does nothing until a first non-aborted load. The sheet layout re-fetches in place, while
        // the form layout posts UpdateOrderStatus for the view to handle.
        if (hasLoadedData) {
            if (isSheetForm) {
                updateOrderStatus()
            } else {
                _orderStatusViewState.postValue(OrderStatusViewState.UpdateOrderStatus)
            }
        }
    }

    override fun trackCollapsedState() {
        // Restarting the timer here makes later map-closed and close events count seconds from the
        // last collapse.
        timerCounter.initTimerCounter()
        orderStatusTrackingHandler.sendOrderStatusCollapsed(orderStatusResponse = orderStatusResponse)
    }

    override fun trackExpandedState() {
        orderStatusTrackingHandler.sendOrderStatusExpanded(orderStatusResponse = orderStatusResponse)
        // Expanding is also reported as closing the map, with the time since the last collapse.
        trackCloseMap()
    }

    override fun enableMockMode(enableMockMode: Boolean) {
        // Switches both repositories together, so order data and flags come from the same source.
        isInMockMode = enableMockMode
        orderRepository.enableMockMode(enableMockMode)
        flagsRepository.enableMockMode(enableMockMode)
    }

    private fun checkOrderStatus() {
        // An ABORTED order skips all section rendering and shows the canceled screen instead.
        // hasLoadedData then stays false, so refreshes remain blocked.
        if (orderStatusResponse?.state != OrderState.ABORTED.value) {
            // The sheet layout needs both the map flag and OWN_DELIVERY. Every other combination
            // uses the form.
            if (OrderStatusFlagState.isOrderStatusMapEnabled) {
                if (orderStatusResponse?.type == DeliveryType.OWN_DELIVERY.value) {
                    showSheet()
                } else {
                    showForm()
                }
            } else {
                showForm()
            }

            // Each section goes through mapTo, which throws if no mapper is registered for the
            // target type, and gives null when the response is null.
            _orderStateData.postValue(
                orderStatusResponse.mapTo<OrderStateData>()
            )
            _orderTimeLine.postValue(
                orderStatusResponse.mapTo<OrderTimeLine>()
            )
            handleChatSection()
            showOrderDetail()
            showOrderAddress()
            // The map click and close events are prepared before the loaded event is sent, using
            // the same response.
            orderStatusTrackingHandler.setUpViewMapClickedEvent(orderStatusResponse = orderStatusResponse)
            orderStatusTrackingHandler.setUpViewMapCloseEvent(orderStatusResponse = orderStatusResponse)
            orderStatusTrackingHandler.sendOrderStatusLoadedEvent(
                orderStatusResponse = orderStatusResponse,
                origin = origin
            )
            // Set last, after every section has been posted, so a refresh cannot start against a
            // half-rendered screen.
            hasLoadedData = true
        } else {
            handleOrderStatusScreenType(OrderStatusScreenType.SCREEN_TYPE_CANCELED_ORDER)
            showLoadingView(false)
        }
    }

    private fun showSheet() {
        // Starts in the collapsed position with the arrow hidden, matching what onSheetSlide sets
        // below the threshold.
        isSheetForm = true
        isCollapsedSheet = true
        // The map icon in chat is hidden in sheet layout and shown in form layout (see showForm).
        chatProvider.isMapIconShown = false
        _bottomSheetTittle.postValue(orderStatusPlaceholder.getToolbarTitle(orderStatusResponse?.vendor?.name.orEmpty()))
        _showStepsArrow.postValue(false)
        _orderStatusViewState.postValue(OrderStatusViewState.LoadOrderStatusBottomSheet)
        // Restarts the timer and reports the initial collapsed state.
        trackCollapsedState()
    }

    private fun showForm() {
        // Does not touch isSheetForm, so the value from any earlier showSheet call remains.
        chatProvider.isMapIconShown = true
        _screenInfoUi.postValue(ScreenInfoUi(orderStatusPlaceholder.getToolbarTitle(orderStatusResponse?.vendor?.name.orEmpty())))
        _orderStatusViewState.postValue(OrderStatusViewState.LoadOrderStatusForm)
    }

    private fun updateOrderStatus() {
        viewModelScope.launch {
            // The loader is shown and hidden with direct assignments around the fetch, so it is
            // hidden again whichever branch runs.
            _orderStatusFragmentViewState.value = OrderStatusFragmentViewState.ShowBottomSheetLoader
            when (val response = orderRepository.getOrderStatus(orderId = orderId)) {
                is OrderStatusServiceResponse.Success -> {
                    // Replaces the stored response before the aborted check, so the canceled
                    // screen reads the new vendor name and cancel description.
                    orderStatusResponse = response.output
                    if (orderStatusResponse?.state != OrderState.ABORTED.value) {
                        _orderStateData.postValue(orderStatusResponse.mapTo<OrderStateData>())
                        _orderTimeLine.postValue(orderStatusResponse.mapTo<OrderTimeLine>())
                        // Re-posts the arrow from the current sheet position, so a refresh does
                        // not reset what the user set by sliding.
                        showStepArrow(!isCollapsedSheet)
                        handleChatSection()
                        showOrderDetail()
                        showOrderAddress()
                    } else {
                        handleOrderStatusScreenType(OrderStatusScreenType.SCREEN_TYPE_CANCELED_ORDER)
                    }
                }
                is OrderStatusServiceResponse.NoInternetConnection -> {
                    // During an in-place refresh, a lost connection is only logged. The screen
                    // keeps the last loaded data.
                    reportHandler.logMessageHandler(message = response.error.message.orEmpty())
                }
                is OrderStatusServiceResponse.Failed -> {
                    handleOrderStatusFailureState(errorMessage = response.error.message.orEmpty())
                }
            }
            _orderStatusFragmentViewState.value = OrderStatusFragmentViewState.HideBottomSheetLoader
        }
    }

    private fun handleNoInternetConnectionState(errorMessage: String) {
        reportHandler.logMessageHandler(message = errorMessage)
        // Logs and tracks the error first. The shared isErrorConnectionEnabled flag then picks a
        // full no-internet screen with a failed event, or a plain error dialog.
        orderStatusTrackingHandler.sendEventError(origin = origin)
        if (OrderStatusFlagState.isErrorConnectionEnabled) {
            handleOrderStatusScreenType(OrderStatusScreenType.SCREEN_TYPE_NO_INTERNET_CONNECTION)
            orderStatusTrackingHandler.sendOrderStatusFailed(
                orderId = orderId,
                orderStatusScreenType = OrderStatusScreenType.SCREEN_TYPE_NO_INTERNET_CONNECTION
            )
        } else {
            showErrorDialog()
        }
    }

    private fun handleOrderStatusFailureState(errorMessage: String) {
        reportHandler.logMessageHandler(message = errorMessage)
        // Follows the same flow as the no-internet handler but with the service-error screen type.
        // Both read the same flag.
        orderStatusTrackingHandler.sendEventError(origin = origin)
        if (OrderStatusFlagState.isErrorConnectionEnabled) {
            handleOrderStatusScreenType(OrderStatusScreenType.SCREEN_TYPE_NO_ORDER_STATUS_SERVICE)
            orderStatusTrackingHandler.sendOrderStatusFailed(
                orderId = orderId,
                orderStatusScreenType = OrderStatusScreenType.SCREEN_TYPE_NO_ORDER_STATUS_SERVICE
            )
        } else {
            showErrorDialog()
        }
    }

    private fun handleOrderStatusScreenType(orderStatusScreenType: OrderStatusScreenType) {
        // Fills the screen text for the three known types. Any other type posts no ScreenInfoUi.
        when (orderStatusScreenType) {
            OrderStatusScreenType.SCREEN_TYPE_NO_INTERNET_CONNECTION -> {
                _screenInfoUi.postValue(
                    ScreenInfoUi(
                        title = orderStatusPlaceholder.connectToInternetToolbarTitle,
                        subtitle = orderStatusPlaceholder.connectToInternetTitle,
                        description = orderStatusPlaceholder.connectToInternetDescription
                    )
                )
            }
            OrderStatusScreenType.SCREEN_TYPE_NO_ORDER_STATUS_SERVICE -> {
                _screenInfoUi.postValue(
                    ScreenInfoUi(
                        subtitle = orderStatusPlaceholder.orderStatusServiceErrorTitle,
                        description = orderStatusPlaceholder.orderStatusServiceErrorDescription
                    )
                )
            }
            OrderStatusScreenType.SCREEN_TYPE_CANCELED_ORDER -> {
                _screenInfoUi.postValue(
                    ScreenInfoUi(
                        title = orderStatusPlaceholder.getToolbarTitle(orderStatusResponse?.vendor?.name.orEmpty()),
                        subtitle = orderStatusPlaceholder.orderCancelledTittle,
                        description = orderStatusResponse?.canceledOrderDescription.orEmpty()
                    )
                )
            }
            else -> {
                // no - op
            }
        }
        // Posted for every type, including ones without screen text, so the view always switches
        // to its error state.
        _orderStatusViewState.postValue(OrderStatusViewState.LoadOrderStatusError(orderStatusScreenType))
    }

    private fun showDeliveryInfo() {
        // The visibility flags are posted, but the section data is assigned directly, so observers
        // receive the data before the flags.
        _showDeliveryInfo.postValue(true)
        _showChatCard.postValue(false)
        _deliveryInfoData.value =
            orderStatusResponse.mapTo<SectionDelivery>(orderStatusPlaceholder.deliveryBy)
    }

    private fun showOrderDetail() {
        _orderDetailData.value = orderStatusResponse.mapTo<SectionDetail>()
    }

    private fun showChatCard() {
        _showDeliveryInfo.postValue(false)
        _showChatCard.postValue(true)
        // Besides toggling the cards, this tells the fragment to show the chat.
        _orderStatusFragmentViewState.postValue(OrderStatusFragmentViewState.ShowChat)
    }

    override fun showErrorDialog() {
        _showErrorDialog.postValue(true)
    }

    private fun showOrderAddress() {
        _orderAddressData.value = orderStatusResponse
            .mapTo<SectionAddressUI>(
                orderStatusPlaceholder.shippingAddress,
                orderStatusPlaceholder.retirementAddress
            )
    }

    override fun setOnSectionInfoClick(action: Section.Action) {
        // Bundles the action with fallbacks for a missing response: id 0, a non-null state and an
        // empty time. Phone, vendor name, business and date may stay null.
        _actionData.postValue(
            WrapperSectionInfoData(
                action,
                orderStatusResponse?.id ?: DEFAULT_ORDER_ID,
                orderStatusResponse?.state.toNotNullable(),
                orderStatusResponse?.orderStatusTime ?: String.empty(),
                orderStatusResponse?.vendorPhone,
                orderStatusResponse?.vendor?.name,
                orderStatusResponse?.business,
                orderStatusResponse?.orderDate
            )
        )
        // Only the PHONE action is tracked as a call.
        if (action == Section.Action.PHONE) {
            orderStatusTrackingHandler.sendEventClickCall(orderStatusResponse = orderStatusResponse)
        }
    }

    override fun trackCloseMap() {
        orderStatusTrackingHandler.sendOrderStatusMapClosed(
            timeInMap = timerCounter.getTimerCounterInSeconds().toString(),
            orderStatusResponse = orderStatusResponse
        )
    }

    override fun updateContentByPushNotificationArrived() {
        // Push notifications follow the same gate as a manual refresh.
        refreshOrderStatus()
    }

    // Looks up the registered mapper from OrderStatusResponse to V and maps the response with the given args.
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified V : Any> OrderStatusResponse?.mapTo(vararg args: Any): V? {
        // A null receiver returns null before any lookup, so a missing response never fails the
        // mapper check.
        if (this == null) return null
        val key = Pair(OrderStatusResponse::class, V::class)
        // Fails with IllegalArgumentException when no mapper is registered for this target type.
        require(MapperFactory.dictionaryMappers.containsKey(key)) {
            "Missing mapper for ${OrderStatusResponse::class} to ${V::class}"
        }
        val mapper = MapperFactory.dictionaryMappers[key] as Mapper<OrderStatusResponse, V>
        // The dictionary returns one mapper instance per key, and the arguments are set on it just
        // before map, so the two calls must stay together.
        mapper.setArgs(*args)
        return mapper.map(this)
    }

    companion object {
        /**
         * The sheet counts as expanded only above this fraction of its slide.
         */
        private const val SLIDE_OFFSET: Double = 0.8
        /**
         * Used as the fallback id when no order id is set and when a section click has no
         * response.
         */
        private const val DEFAULT_ORDER_ID = 0L
    }
}
