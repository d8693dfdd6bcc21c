/*
 * Defines the abstract contract for the order-status screen's view model: read-only LiveData
 * streams that a view observes, plain mutable properties, and commands that return nothing.
 * Concrete subclasses supply every member. The class holds no state of its own and adds nothing to
 * BaseViewModel. A caller reaches results only by observing the streams after invoking a command.
 */
package com.renretix.orderstatus.businesslogic.viewmodels

import androidx.lifecycle.LiveData
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.orderstatus.services.dtos.DialogData
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.services.dtos.WrapperSectionInfoData
import com.renretix.orderstatus.utils.helper.OrderStatusFragmentViewState
import com.renretix.orderstatus.utils.helper.OrderStatusViewState
import com.renretix.orderstatus.view.uimodels.Chat
import com.renretix.orderstatus.view.uimodels.OrderStateData
import com.renretix.orderstatus.view.uimodels.OrderTimeLine
import com.renretix.orderstatus.view.uimodels.ScreenInfoUi
import com.renretix.orderstatus.view.uimodels.Section

abstract class OrderStatusViewModel : BaseViewModel() {

    /**
     * Typed as LiveData rather than MutableLiveData, so observers can only read these streams;
     * publishing values is left to a subclass.
     */
    abstract val sectionHelpClick: LiveData<Long>
    abstract val orderStatusViewState: LiveData<OrderStatusViewState>
    abstract val orderStatusFragmentViewState: LiveData<OrderStatusFragmentViewState>
    abstract val screenInfoUi: LiveData<ScreenInfoUi>
    abstract val showChatCard: LiveData<Boolean>
    abstract val orderDetailData: LiveData<Section>
    abstract val deliveryInfoData: LiveData<Section>
    abstract val orderAddressData: LiveData<Section>
    abstract val chatData: LiveData<Chat>
    abstract val actionData: LiveData<WrapperSectionInfoData>
    abstract val orderTimeLine: LiveData<OrderTimeLine>
    abstract val showBottomSheetToolbar: LiveData<Boolean>
    abstract val closeScreen: LiveData<Boolean>
    abstract val bottomSheetTittle: LiveData<String>
    abstract val showDeliveryInfo: LiveData<Boolean>
    abstract val showLoadingView: LiveData<Boolean>
    abstract val showDeliveryInfoDialog: LiveData<DialogData>
    abstract val orderStateData: LiveData<OrderStateData>
    abstract val showErrorDialog: LiveData<Boolean>
    abstract val showStepsArrow: LiveData<Boolean>
    /**
     * Nullable, so every reader has to handle the case where no response is held.
     */
    abstract var orderStatusResponse: OrderStatusResponse?
    abstract var isCollapsedSheet: Boolean
    abstract var isInMockMode: Boolean
    abstract var hasLoadedData: Boolean
    abstract var isSheetForm: Boolean
    abstract var origin: String
    abstract var orderId: Long

    /**
     * Every command returns Unit, so callers learn any outcome only by observing the LiveData
     * members above.
     */
    abstract fun getOrderStatus()
    abstract fun collapseBottomSheet()
    abstract fun onCloseClicked()
    abstract fun onSheetSlide(slideOffset: Float)
    abstract fun showSheetContent()
    abstract fun handleChatSection()
    abstract fun onDeliveryCardClicked(title: String, description: String)
    abstract fun setOnSectionInfoClick(action: Section.Action)
    abstract fun onFinishOrderStatus()
    abstract fun trackExpandedState()
    abstract fun trackCollapsedState()
    abstract fun trackCloseMap()
    abstract fun refreshOrderStatus()
    abstract fun onOnlineHelpClick()
    /**
     * Takes a Boolean, so the same call turns mock mode on or off; isInMockMode is declared
     * separately as a plain var.
     */
    abstract fun enableMockMode(enableMockMode: Boolean)
    abstract fun enableBottomSheetComponents(isEnable: Boolean)
    abstract fun showBottomSheetToolbar()
    abstract fun hideBottomSheetToolbar()
    abstract fun showErrorDialog()
    abstract fun showStepArrow(showArrow: Boolean)
    abstract fun showLoadingView(show: Boolean)
}
