/*
 * Abstract state and actions of the rider card screen. The view observes the LiveData fields for
 * the connection state, the rider name, the icon visibilities, the unread count and one-off
 * navigation events such as startChat, showMap and showQrScanner. It calls the abstract methods
 * for setup and for taps. Each implementation decides when and how every field changes.
 */
package com.renretix.chat.view.ridercard.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.chat.data.model.domain.ChannelInfo
import com.renretix.chat.data.model.domain.ChatInfo
import com.renretix.chat.data.model.domain.UserInfo
import com.renretix.chat.view.customview.CustomView

abstract class RiderCardViewModel : ViewModel() {

    enum class State { SUCCESSFUL_CONNECT, CONNECTION_FAIL }

    /**
     * Everything needed to open the chat for one order. It is emitted through startChat.
     */
    data class BundleCardInfo(
        val orderId: Long,
        val userInfo: UserInfo,
        val chatInfo: ChatInfo,
        val channelInfo: ChannelInfo,
        val openFromScreen: String
    )

    abstract val state: MutableLiveData<State>
    abstract val riderName: MutableLiveData<String>
    /**
     * Visibility of the chat icon, and below it of the map and QR icons. A CustomView such as
     * BindableView shows its view when the value is null.
     */
    abstract val chatDisabled: MutableLiveData<CustomView.Visibility>
    abstract val mapDisabled: MutableLiveData<CustomView.Visibility>
    abstract val qrDisabled: MutableLiveData<CustomView.Visibility>
    /**
     * A MediatorLiveData, so an implementation can derive the count from other LiveData sources.
     */
    abstract val unreadMessagesCountValue: MediatorLiveData<Int>
    abstract val startChat: MutableLiveData<BundleCardInfo>
    abstract val showChatIcon: MutableLiveData<Boolean>
    abstract val showMap: MutableLiveData<Long>
    abstract val showQrScanner: MutableLiveData<Boolean>
    abstract val shopId: MutableLiveData<Long>
    abstract val businessType: MutableLiveData<String>
    abstract val chatApiKey: MutableLiveData<String>
    abstract val customerId: MutableLiveData<String>
    abstract val channelToken: MutableLiveData<String>
    abstract var isEnabledChatIcon: Boolean

    abstract fun disconnectChat()
    abstract fun getOrderStatus(orderId: Long, enableMapIcon: Boolean, isPushEnabled: Int)
    abstract fun handleChatIconVisibility(enableChatIcon: Boolean)
    abstract fun initChat(showChatIcon: Boolean, enableMapIcon: Boolean)
    abstract fun isChatEnable()
    abstract fun onQrPayClick(isEnabled: Boolean)
    abstract fun openMapClick()
    abstract fun startChatClick()
}
