/*
 * Sets out the abstract contract the chat screen binds to: connection and paging calls go in, and
 * the screen reads back toolbar text, input state and separate message lists through LiveData.
 */
package com.renretix.chat.view.chat.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.chat.data.model.domain.ChannelInfo
import com.renretix.chat.data.model.domain.ChatInfo
import com.renretix.chat.data.model.domain.UserInfo
import com.renretix.chat.data.model.domain.WrapperInfo
import com.renretix.chat.data.model.ui.MessageTextUI
import com.renretix.chat.data.model.ui.MessageUI
import com.renretix.chat.view.customview.CustomView

abstract class UserChatViewModel : ViewModel() {

    /**
     * Holds the result of a connection attempt, published through state.
     */
    enum class State { SUCCESSFUL_CONNECT, CONNECTION_FAIL }

    abstract val message: MutableLiveData<String>
    abstract val infoText: MutableLiveData<String>
    abstract val toolbarTitle: MutableLiveData<String>
    abstract val toolbarImageUrl: MutableLiveData<String>
    abstract val showSubtitle: MutableLiveData<CustomView.Visibility>
    abstract val toolbarSubTitle: MutableLiveData<String>
    abstract val riderName: MutableLiveData<String>
    abstract val state: MutableLiveData<State>
    abstract val chatApiKey: MutableLiveData<String>
    /**
     * newMessages is a MediatorLiveData, so an implementation can feed it from other LiveData
     * sources, and the lists below carry previous pages, deletions, updates and lost messages
     * apart from new ones.
     */
    abstract val newMessages: MediatorLiveData<List<MessageUI>>
    abstract val previousMessages: MutableLiveData<List<MessageUI>>
    abstract val deletedMessages: MutableLiveData<List<MessageUI>>
    abstract val updatedMessages: MutableLiveData<List<MessageUI>>
    abstract val lostMessages: MutableLiveData<List<MessageUI>>
    abstract val sendChatEnable: MutableLiveData<Boolean>
    abstract val typingEventChange: MutableLiveData<Boolean>
    abstract val infoTextVisibility: MutableLiveData<CustomView.Visibility>

    abstract fun connectByOrderInfo(orderId: Long, message: String)
    abstract fun getOrderStatus(orderId: Long, wrapperInfo: WrapperInfo?, isPushEnabled: Int)
    /**
     * initChat has three overloads: by order id with chat info only, or with user and channel
     * info, with or without the order id.
     */
    abstract fun initChat(userInfo: UserInfo, chatInfo: ChatInfo, channelInfo: ChannelInfo)
    abstract fun initChat(orderId: Long, chatInfo: ChatInfo)
    abstract fun initChat(orderId: Long, userInfo: UserInfo, chatInfo: ChatInfo, channelInfo: ChannelInfo)
    abstract fun getNextMessages()
    abstract fun disconnectChat()
    abstract fun loadPreviousMessages()
    /**
     * The parameters match TextWatcher.onTextChanged, so a layout can bind its text changes
     * straight to this method.
     */
    abstract fun onWriteMessage(s: CharSequence, start: Int, before: Int, count: Int)
    abstract fun sendMessage()
    abstract fun resendMessageText(messageTextUI: MessageTextUI)
    abstract fun onOpenChat()
    abstract fun onCloseChat()
}
