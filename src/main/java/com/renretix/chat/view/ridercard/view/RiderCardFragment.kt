/*
 * Shows the rider card for an order and connects RiderCardViewModel's observable values to chat,
 * map and QR navigation and to the shared chat configuration. onViewCreated registers every
 * observer, registers the fragment as ChatProvider's widget listener, copies the order id and icon
 * flags from ChatProvider, and sets the map and QR icon visibility. onResume then asks the view
 * model for order status, using the current push-notification setting. onPause and onDestroyView
 * disconnect the chat, except while the chat screen is open or when disconnect is false. Business
 * type and shop id arrive through observers and are kept for the map navigation.
 */
package com.renretix.chat.view.ridercard.view

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.baseui.extensions.setVisible
import com.renretix.chat.R
import com.renretix.chat.businesslogic.handlers.ChatConfigurations
import com.renretix.chat.commons.ChatProvider
import com.renretix.chat.commons.ChatWidgetEventListener
import com.renretix.chat.commons.Constants
import com.renretix.chat.data.manager.ChatInitializer
import com.renretix.chat.data.model.domain.WrapperInfo
import com.renretix.chat.databinding.RiderCardBinding
import com.renretix.chat.kotlinextensions.observe
import com.renretix.logger.commons.view.BindingFragment
import com.renretix.chat.view.chat.UserChatActivity
import com.renretix.chat.view.ridercard.viewmodel.RiderCardViewModel
import com.renretix.chat.view.view.QrDialog
import com.renretix.commons.flows.NpoFlows
import com.renretix.models.extensions.empty
import com.renretix.notifications.utils.PushNotificationUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RiderCardFragment : BindingFragment<RiderCardBinding>(), ChatWidgetEventListener {

    override fun getResourceId(): Int = R.layout.fragment_rider_card

    private val riderCardViewModel: RiderCardViewModel by viewModel()
    private val chatProvider: ChatProvider by inject()
    private val navigationCommandI: NavigationCommandI by inject()
    private val chatConfigurations: ChatConfigurations by inject()
    private val pushNotificationUtils: PushNotificationUtils by inject()
    private val npoFlows: NpoFlows by inject()

    private var chatInitializer: ChatInitializer? = null

    private var enableMapIcon: Boolean = false
    private var isShowingChatView: Boolean = false
    private var orderId: Long = 0L
    private var shopId: Long = 0L
    private var showMapIconInChat: Boolean = true
    private var showQrPayIcon: Boolean = false

    private var businessType = String.empty()

    private var disconnect = true

    private var isPushEnable = Constants.NOTIFICATION_ID_1

    override fun enableChatIcon(isEnabled: Boolean) {
        // The double not() leaves isEnabledChatIcon unchanged, so the icon is shown only when both
        // the widget and the view model allow it; for example, isEnabled true with
        // isEnabledChatIcon false gives false.
        riderCardViewModel.handleChatIconVisibility(isEnabled && riderCardViewModel.isEnabledChatIcon.not().not())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disconnects when the view is torn down, but only while disconnect is true.
        if (disconnect) {
            riderCardViewModel.disconnectChat()
        }
    }

    override fun onPause() {
        super.onPause()
        // onStartChat sets isShowingChatView to true before launching UserChatActivity, so pausing
        // to open the chat keeps the connection, while any other pause drops it.
        if (!isShowingChatView) {
            riderCardViewModel.disconnectChat()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag so that the next pause, after returning from the chat screen,
        // disconnects again.
        isShowingChatView = false
        context?.let {
            // Picks NOTIFICATION_ID_1 when push notifications are enabled and NOTIFICATION_ID
            // otherwise; with no context attached, the value from the previous resume is kept.
            isPushEnable = if (pushNotificationUtils.isPushNotificationEnable(it)) {
                Constants.NOTIFICATION_ID_1
            } else {
                Constants.NOTIFICATION_ID
            }
        }
        // orderId was already copied from ChatProvider in onViewCreated, which runs before
        // onResume, so the status request targets the provider's order.
        riderCardViewModel.getOrderStatus(orderId, enableMapIcon, isPushEnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel =
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <U : ViewModel> create(modelClass: Class<U>): U {
                    return riderCardViewModel as U
                }
            }).get(RiderCardViewModel::class.java)

        observe(riderCardViewModel.state) { state -> onStateChange(state) }
        observe(riderCardViewModel.startChat) { bundleCardInfo -> onStartChat(bundleCardInfo) }
        observe(riderCardViewModel.showMap) { orderId -> onShowMap(orderId) }
        observe(riderCardViewModel.showChatIcon) { showChatIcon -> onShowChatIcon(showChatIcon) }
        observe(riderCardViewModel.businessType) { businessType -> onChangeBusinessType(businessType) }
        observe(riderCardViewModel.shopId) { shopId -> onChangeShopId(shopId) }
        observe(riderCardViewModel.chatApiKey) { chatApiKey -> onUpdateApiKey(chatApiKey) }
        observe(riderCardViewModel.customerId) { customerId -> onUpdateCustomerId(customerId) }
        observe(riderCardViewModel.channelToken) { token -> onUpdateChannelToken(token) }
        observe(riderCardViewModel.showQrScanner) { show -> onShowQrScanner(show) }
        // Registering here lets ChatProvider call enableChatIcon on this fragment.
        chatProvider.setChatWidgetEventListener(this)

        orderId = chatProvider.orderId
        showMapIconInChat = chatProvider.isMapIconShown
        enableMapIcon = chatProvider.isMapEnable
        showQrPayIcon = chatProvider.isQrPayIconShown

        // view is non-null inside onViewCreated, so the !! cannot fail at this point.
        this.view!!.findViewById<ConstraintLayout>(R.id.contentActionMap).setVisible(showMapIconInChat)
        this.view!!.findViewById<ConstraintLayout>(R.id.contentQrPay).setVisible(showQrPayIcon)
        binding.viewModel = riderCardViewModel
        // Triggers the view model's chat check, whose results come back through the observers
        // registered above.
        riderCardViewModel.isChatEnable()
    }

    private fun onChangeBusinessType(businessType: String) {
        this.businessType = businessType
    }

    private fun onChangeShopId(shopId: Long) {
        this.shopId = shopId
    }

    private fun onShowChatIcon(showChatIcon: Boolean) {
        view!!.findViewById<ConstraintLayout>(R.id.contentChat).setVisible(showChatIcon)
    }

    private fun onShowMap(orderId: Long) {
        // shopId and businessType are the last values delivered by their observers; before any
        // delivery they are 0 and an empty string.
        navigationCommandI.gotoOrderStatusMap(activity, orderId, shopId, businessType)
    }

    private fun onShowQrScanner(isEnabled: Boolean) {
        if (isEnabled) {
            // When enabled, opens the scanner tagged with "order_status" and the current order;
            // otherwise a QrDialog is shown instead.
            npoFlows.goToQrScanner(requireActivity(), "order_status", orderId)
        } else {
            QrDialog.newInstance().show(fragmentManager!!, "")
        }
    }

    private fun onStartChat(bundleInfo: RiderCardViewModel.BundleCardInfo) {
        context?.let {
            // Set before the activity launches so that the onPause it causes does not disconnect
            // the chat.
            isShowingChatView = true
            UserChatActivity.newInstance(
                    it,
                    WrapperInfo(bundleInfo.orderId,
                            bundleInfo.chatInfo,
                            bundleInfo.channelInfo,
                            bundleInfo.userInfo,
                            false,
                            bundleInfo.openFromScreen))
        }
    }

    private fun onStateChange(state: RiderCardViewModel.State) {
        // Connection state changes currently trigger no action
        when (state) {
            RiderCardViewModel.State.CONNECTION_FAIL -> {
            }
            RiderCardViewModel.State.SUCCESSFUL_CONNECT -> {
            }
        }
    }

    private fun onUpdateApiKey(chatApiKey: String) {
        chatConfigurations.chatApiKey = chatApiKey
        // The API key is stored before the initializer is built, so the new ChatInitializer sees
        // it; each key update replaces the previous initializer with a fresh one.
        chatInitializer = ChatInitializer(chatConfigurations, requireContext())
        chatInitializer?.init()
    }

    private fun onUpdateChannelToken(token: String) {
        // Writes the token into the shared chatConfigurations instance, which is the same object
        // that is handed to ChatInitializer.
        chatConfigurations.token = token
    }

    private fun onUpdateCustomerId(customerId: String) {
        chatConfigurations.customerId = customerId
    }
}
