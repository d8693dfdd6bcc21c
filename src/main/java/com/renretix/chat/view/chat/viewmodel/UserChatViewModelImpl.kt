/*
 * Connects a customer to the chat channel of one order, streams that channel's message blocks into
 * LiveData fields the screen observes, sends typed, resent and push-originated messages, and
 * reports opened, closed, sent and failed tracking events. The usual entry is getOrderStatus: it
 * loads the order, fills chatInfo, userName and the API key, and then connectToChat picks an
 * initChat overload. Each overload stores the user and channel fields and calls connectUser,
 * either directly or after fetching the channel by order id. connectUser connects the user, and
 * connectToChannel then registers the channel; on success it starts message listening, sets up the
 * toolbar, marks the chat connected and replays stored messages. The flags hasConnected,
 * hasMessages, isFrozen and cantMessageBlocksReceived are shared by these paths and decide whether
 * sending works, whether the wait notice shows and when received-chat events fire.
 */
package com.renretix.chat.view.chat.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.chat.data.mapper.MapperWrapper
import com.renretix.chat.data.model.domain.BundleEventChatClosed
import com.renretix.chat.data.model.domain.BundleEventChatFailed
import com.renretix.chat.data.model.domain.BundleEventChatOpened
import com.renretix.chat.data.model.domain.BundleEventChatSent
import com.renretix.chat.data.model.domain.ChannelInfo
import com.renretix.chat.data.model.domain.ChatInfo
import com.renretix.chat.data.model.domain.MemberDomain
import com.renretix.chat.data.model.domain.MessageDomain
import com.renretix.chat.data.model.domain.MessageState
import com.renretix.chat.data.model.domain.UserDomain
import com.renretix.chat.data.model.domain.UserInfo
import com.renretix.chat.data.model.domain.WrapperInfo
import com.renretix.chat.data.model.ui.MessageTextUI
import com.renretix.chat.data.model.ui.MessageUI
import com.renretix.chat.data.model.ui.ResourceMessage
import com.renretix.chat.data.usecase.chat.ConnectUser
import com.renretix.chat.data.usecase.chat.DisconnectUser
import com.renretix.chat.data.usecase.chat.GetMember
import com.renretix.chat.data.usecase.chat.GetMessages
import com.renretix.chat.data.usecase.chat.ListenConnection
import com.renretix.chat.data.usecase.chat.RegisterChannel
import com.renretix.chat.data.usecase.chat.RemoveListeners
import com.renretix.chat.data.usecase.chat.RemoveNotifications
import com.renretix.chat.data.usecase.chat.SendMessage
import com.renretix.chat.data.usecase.chat.TypingEvent
import com.renretix.chat.data.usecase.chat.TypingState
import com.renretix.chat.data.usecase.chat.UpdateUser
import com.renretix.chat.data.usecase.event.ChatTrackingHandler
import com.renretix.chat.data.usecase.event.TimeCounter
import com.renretix.chat.extensions.promisedDeliveryTime
import com.renretix.chat.extensions.getSendBirdId
import com.renretix.chat.extensions.timeDiffOrderTimeMax
import com.renretix.chat.extensions.userName
import com.renretix.chat.extensions.vendorId
import com.renretix.chat.extensions.vendorName
import com.renretix.chat.kotlinextensions.firstWord
import com.renretix.chat.kotlinextensions.launchIO
import com.renretix.chat.services.dtos.OrderResponse
import com.renretix.chat.services.repositories.channel.GetChannelRepo
import com.renretix.chat.services.repositories.chat.ChatRepository
import com.renretix.chat.utils.DateUtils
import com.renretix.chat.view.customview.CustomView
import com.renretix.chat.view.ridercard.viewmodel.RiderCardPlaceholder
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.orNoSet
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.db.ChatMessages
import com.renretix.models.response.Response
import com.renretix.servicecore.repositories.ChatMessagesRepository
import java.util.Date
import java.util.UUID

/**
 * typingEvent is not kept as a property; it is used only in init, as a source of newMessages.
 */
internal class UserChatViewModelImpl(
    internal val connectUser: ConnectUser,
    private val updateUser: UpdateUser,
    private val registerChannel: RegisterChannel,
    internal val sendMessage: SendMessage,
    private val getMessages: GetMessages,
    private val typingState: TypingState,
    private val listenConnection: ListenConnection,
    private val disconnectUser: DisconnectUser,
    private val removeListeners: RemoveListeners,
    private val mapperWrapper: MapperWrapper,
    private val getRider: GetMember,
    internal val chatTrackingHandler: ChatTrackingHandler,
    private val removeNotifications: RemoveNotifications,
    internal val getChannelRepo: GetChannelRepo,
    private val timeCounter: TimeCounter,
    private val chatRepository: ChatRepository,
    private val locationDataRepository: LocationDataRepository,
    typingEvent: TypingEvent,
    private val riderCardPlaceholder: RiderCardPlaceholder,
    internal val chatMessagesRepository: ChatMessagesRepository
) : UserChatViewModel() {

    /**
     * Comes from wrapperInfo in getOrderStatus or from the channel repository in
     * connectByOrderInfo; connectToChannel returns without posting any state while it is null.
     */
    internal var channelInfo: ChannelInfo? = null

    /**
     * Set only when the order status request succeeds; it supplies the vendor name, the user name,
     * the API key and the business and shop fields of every tracking event.
     */
    private var orderResponse: OrderResponse? = null
    private var chatInfo: ChatInfo? = null
    internal var userInfo: UserInfo? = null
    internal var orderId: Long? = null
    /**
     * Filled by updateToolbar from the user's id; the open, close and sent events are only
     * reported once this is non-null.
     */
    private var riderInfo: MemberDomain? = null

    /**
     * Set to true when the channel turns out to be frozen and never cleared here, so
     * onWriteMessage keeps the send button disabled from then on.
     */
    private var isFrozen = false

    /**
     * Becomes true on the first added block that holds another user's message; until then each
     * send may show the wait notice.
     */
    private var hasMessages = false

    /**
     * True only between a successful channel registration and a disconnect or connection failure;
     * the send paths silently do nothing while it is false.
     */
    private var hasConnected = false

    /**
     * Counts message blocks that did not count as a received chat. Example: the first two blocks
     * raise it to 2, and a third ADD_NEWS block containing a rider message then triggers
     * onReceivedChat. It is reset by disconnectChat and onCloseChat.
     */
    private var cantMessageBlocksReceived: Int = 0

    /**
     * Forwarded as notificationActive in sent events; it stays 1 until getOrderStatus supplies a
     * value.
     */
    private var isPushEnable: Int = 1

    override val message: MutableLiveData<String> = MutableLiveData()
    override val infoText: MutableLiveData<String> = MutableLiveData()
    override val toolbarTitle: MutableLiveData<String> = MutableLiveData()
    override val toolbarImageUrl: MutableLiveData<String> = MutableLiveData()
    override val showSubtitle: MutableLiveData<CustomView.Visibility> = MutableLiveData()
    override val toolbarSubTitle: MutableLiveData<String> = MutableLiveData()
    override val riderName: MutableLiveData<String> = MutableLiveData()
    override val state: MutableLiveData<UserChatViewModel.State> = MutableLiveData()
    override val chatApiKey: MutableLiveData<String> = MutableLiveData()
    /**
     * As a MediatorLiveData, it only observes the sources added in init while it has an active
     * observer, so message blocks, typing and connection changes reach this class only while the
     * screen observes newMessages.
     */
    override val newMessages: MediatorLiveData<List<MessageUI>> =
        MediatorLiveData()
    override val previousMessages: MutableLiveData<List<MessageUI>> =
        MutableLiveData()
    override val deletedMessages: MutableLiveData<List<MessageUI>> =
        MutableLiveData()
    override val updatedMessages: MutableLiveData<List<MessageUI>> =
        MutableLiveData()
    override val lostMessages: MutableLiveData<List<MessageUI>> = MutableLiveData()
    override val sendChatEnable: MutableLiveData<Boolean> = MutableLiveData()
    override val typingEventChange: MutableLiveData<Boolean> = MutableLiveData()
    override val infoTextVisibility: MutableLiveData<CustomView.Visibility> = MutableLiveData()
    /**
     * Taken from the order response and used as the nickname and as the name in the UserDomain
     * built by connectByOrderInfo.
     */
    internal var userName: String = String.empty()
    /**
     * Taken from wrapperInfo, empty when none is given; it is sent in the opened event and as the
     * origin of sent events for push messages.
     */
    private var origin: String = String.empty()

    companion object {
        // Number of blocks that must be counted before a new block from another user is reported
        // as a received chat.
        private const val NUMBER_OF_MESSAGE_BLOCKS_RETRIEVE = 2
    }

    init {
        newMessages.addSource(getMessages.getResourceMessages()) {
            onGetResourceMessage(it)
        }
        newMessages.addSource(typingEvent.event) {
            onTypingChange(it)
        }
        newMessages.addSource(listenConnection.connectionState) {
            onConnectionStateChange(it)
        }
        // The send button starts disabled until onWriteMessage sees text.
        disableSendButton()
    }

    /**
     * A non-empty message is treated as coming from a push, so connectUser either sends it after
     * registration or stores it when the connection fails.
     */
    override fun connectByOrderInfo(orderId: Long, message: String) {
        this.orderId = orderId
        listenConnection.listen()
        launchIO {
            // Runs on an IO coroutine; a null channel leaves both userInfo and channelInfo null.
            val channel = getChannelRepo.getChannel(orderId).await()
            channelInfo = channel?.channelId?.let { ChannelInfo(it) }
            // Uses whatever userName holds at this moment, together with the channel's customer id
            // and token.
            userInfo = channel?.customerId?.let { UserInfo(UserDomain(userName, it), channel.token) }
            val userInfoSafe = userInfo
            if (userInfoSafe != null) {
                connectUser(userInfoSafe, message, message.isNotEmpty())
                // The nickname update runs after connectUser returns, whether or not the
                // connection worked.
                updateUserNickName(userName)
            } else {
                postConnectFailed()
            }
        }
    }

    private fun connectToChat() {
        // Each `?: return` ends the call without posting any state. Example: userInfo and chatInfo
        // both null means nothing happens and no failure is shown.
        when {
            // With no user data, the order-based path fetches the channel itself.
            userInfo == null -> {
                initChat(
                    orderId = orderId ?: return,
                    chatInfo = chatInfo ?: return
                )
            }
            // Needs channelInfo as well; without it this branch returns quietly.
            orderId != null -> {
                initChat(
                    orderId = orderId ?: return,
                    userInfo = userInfo ?: return,
                    chatInfo = chatInfo ?: return,
                    channelInfo = channelInfo ?: return
                )
            }
            else -> {
                initChat(
                    userInfo = userInfo ?: return,
                    chatInfo = chatInfo ?: return,
                    channelInfo = channelInfo ?: return
                )
            }
        }
    }

    override fun getOrderStatus(orderId: Long, wrapperInfo: WrapperInfo?, isPushEnabled: Int) {
        isPushEnable = isPushEnabled
        if (wrapperInfo?.channelInfo != null) channelInfo = wrapperInfo.channelInfo
        // Runs before the request, so a wrapper channel is kept even if channelInfo was already
        // set elsewhere; a null wrapper channel leaves the old value.
        origin = wrapperInfo?.origin ?: ""
        launchIO {
            val response = chatRepository.getOrderStatus(orderId)
            when (response) {
                is Response.Success -> {
                    orderResponse = response.output
                    // setVariables always sets orderId and chatInfo, so connectToChat then takes
                    // its first or second branch, never the last.
                    setVariables(orderId)
                    connectToChat()
                }
                is Response.Failed, is Response.Error -> {
                    postConnectFailed()
                    val failed = BundleEventChatFailed(
                        orderId = orderId,
                        errorType = "order_status"
                    )
                    chatTrackingHandler.chatFailed(failed)
                }
            }
        }
    }

    private fun setVariables(orderId: Long) {
        this.orderId = orderId
        chatInfo = ChatInfo(orderResponse?.vendorName)
        userName = orderResponse?.userName.toString()
        // Posts the order's chat key, passed through toNotNullable when it is absent.
        onApiKeyChange(orderResponse?.getSendBirdId().toNotNullable())
    }

    /**
     * The three initChat overloads store their arguments and then connect; only the order-only one
     * goes through the channel repository.
     */
    override fun initChat(userInfo: UserInfo, chatInfo: ChatInfo, channelInfo: ChannelInfo) {
        this.userInfo = userInfo
        this.chatInfo = chatInfo
        this.channelInfo = channelInfo

        connectByUserInfo()
    }

    override fun initChat(orderId: Long, chatInfo: ChatInfo) {
        this.orderId = orderId
        this.chatInfo = chatInfo

        // No pushed message is passed, so connectUser takes the non-push branch and updates the
        // subtitle.
        connectByOrderInfo(orderId, String.empty())
    }

    override fun initChat(
        orderId: Long,
        userInfo: UserInfo,
        chatInfo: ChatInfo,
        channelInfo: ChannelInfo
    ) {
        this.orderId = orderId
        this.chatInfo = chatInfo
        this.channelInfo = channelInfo
        this.userInfo = userInfo

        connectByUserInfo()
    }

    private fun connectByUserInfo() {
        // Starts connection listening before connecting; if userInfo is null, nothing else
        // happens.
        listenConnection.listen()
        userInfo?.let {
            launchIO { connectUser(it, String.empty(), false) }
        }
    }

    override fun getNextMessages() {
        getMessages.getNextMessages()
    }

    /**
     * Clearing the block counter means a later reconnect counts its first blocks again before any
     * received-chat event is reported.
     */
    override fun disconnectChat() {
        hasConnected = false
        cantMessageBlocksReceived = 0
        disconnectUser.discconect()
    }

    override fun loadPreviousMessages() {
        getMessages.getPreviousMessages()
    }

    override fun onWriteMessage(s: CharSequence, start: Int, before: Int, count: Int) {
        // Any non-empty text enables sending unless the channel is frozen; empty text turns off
        // typing and disables the button.
        if (s.isNotEmpty() && !isFrozen) {
            typingState.setState(true)
            enableSendButton()
        } else {
            typingState.setState(false)
            disableSendButton()
        }
    }

    override fun sendMessage() {
        // Builds the message from the current input. If the chat is not connected, nothing happens
        // and the text stays in the input.
        getMessageText(String.empty(), false)?.let { text ->
            if (hasConnected) {
                // The message is first shown right away in the SENDING state with setValue, so
                // this must run on the main thread; the input is then cleared before the send
                // finishes.
                newMessages.value = listOf(text)
                message.value = String.empty()
                launchIO {
                    val sentMessage = sendMessage.sendMessage(text).await()
                    sentMessage.messageUI?.run {
                        // The message returned by the send is posted as an update to the one
                        // already shown.
                        updatedMessages.postValue(listOf(this))
                    }
                    if (sentMessage.result) onSentChat("chat_screen")
                }
                // Runs right away, not after the send completes; the notice shows only while no
                // other-user message has arrived and the chat info asks for it.
                if (!hasMessages && chatInfo?.showRiderMessage.toNotNullable()) showWaitMessage()
            }
        }
    }

    /**
     * Unlike sendMessage, it neither checks hasConnected nor adds the message to newMessages
     * again.
     */
    override fun resendMessageText(messageTextUI: MessageTextUI) {
        launchIO {
            val sentMessage = sendMessage.sendMessage(messageTextUI).await()
            sentMessage.messageUI?.run {
                updatedMessages.postValue(listOf(this))
            }
            if (sentMessage.result) onSentChat("chat_screen")
        }
    }

    override fun onOpenChat() {
        // The chat-open time is recorded even when no event is sent; the opened event needs both
        // orderId and riderInfo. updateToolbar calls this once the rider is found.
        timeCounter.setChatOpen()
        if (orderId != null && riderInfo != null) {
            val open = BundleEventChatOpened(
                orderId = orderId ?: return,
                riderId = riderInfo?.id ?: return,
                businessType = orderResponse?.business.toNotNullable(),
                timestamp = DateUtils.formatDateUTC(Date(timeCounter.getInitChatTime())),
                shopId = orderResponse?.vendorId.toNotNullable(),
                origin = origin,
                promisedDeliveryTime = orderResponse?.promisedDeliveryTime.toNotNullable(),
                timeDiffOrderTimeMax = orderResponse?.timeDiffOrderTimeMax.orNoSet(),
                locationAreaAddress = locationDataRepository.selectedArea?.id.toNotNullable()
            )
            chatTrackingHandler.chatOpened(open)
        }
    }

    override fun onCloseChat() {
        // Resets the block counter and removes the listeners before the closed event, which
        // carries the time counted since onOpenChat.
        cantMessageBlocksReceived = 0
        timeCounter.setChatClose()
        removeListeners.remove()
        if (orderId != null && riderInfo != null) {
            val close =
                BundleEventChatClosed(
                    orderId = orderId ?: return,
                    riderId = riderInfo?.id ?: return,
                    businessType = orderResponse?.business.orNoSet(),
                    timestamp = DateUtils.formatDateUTC(Date(timeCounter.getInitChatTime())),
                    timeInChatInSeconds = timeCounter.timeInChatInSeconds
                )
            chatTrackingHandler.chatClosed(close)
        }
    }

    internal suspend fun connectUser(userInfo: UserInfo, message: String, isFromPush: Boolean) {
        // The user is connected with its id and token; a null result means the connection failed.
        val userDomain = connectUser.connect(userInfo.userDomain.id, userInfo.token).await()
        if (userDomain == null) {
            // saveMessage stores only when isFromPush is true, so a failed non-push connection
            // stores nothing.
            saveMessage(isFromPush, message)
            postConnectFailed()
            val failed = BundleEventChatFailed(
                orderId = orderId.toNotNullable(),
                errorType = "sendbird"
            )
            chatTrackingHandler.chatFailed(failed)
        } else if (isFromPush) {
            connectToChannel(message)
        } else {
            connectToChannel(String.empty())
            updateToolbarSubtitle()
        }
    }

    private suspend fun connectToChannel(message: String) {
        // Returns without posting any state when user or channel data is missing.
        val userInfoSafe = userInfo ?: return
        val channelInfoSafe = channelInfo ?: return
        val result = registerChannel.register(channelInfoSafe.channelUrl).await()
        // A frozen channel shows the frozen notice and posts no success state, so hasConnected
        // stays false.
        if (result.isFrozen) {
            showChannelFrozenMessage()
        } else {
            if (result.registerSuccessful) {
                getMessages.listenChannelHandler()
                updateToolbar(userInfoSafe)
                removeNotifications.remove(channelInfoSafe.channelUrl)
                // Must run before the replays below, because the send paths do nothing until
                // hasConnected is true.
                postSuccessfulConnect()
                // Stored messages for this order are replayed through sendFailedMessageFromPush,
                // which also shows each one in newMessages.
                chatMessagesRepository.getMessages(orderId.toNotNullable()) { messages ->
                    // Resend the messages stored while the chat could not connect
                    messages.forEach { sendFailedMessageFromPush(it.message) }
                }
                if (message.isNotEmpty()) {
                    sendMessageFromPush(message)
                }
            } else {
                // When registration fails, a pushed message is stored so the next successful
                // connection replays it.
                if (message.isNotEmpty()) {
                    saveMessage(true, message)
                }
                postConnectFailed()
                val failed = BundleEventChatFailed(
                    orderId = orderId.toNotNullable(),
                    errorType = " hurrier"
                )
                chatTrackingHandler.chatFailed(failed)
            }
        }
    }

    private fun onConnectionStateChange(connectionState: ListenConnection.State) {
        // Connection state changes are currently not handled.
    }

    private fun onGetResourceMessage(resourceMessage: ResourceMessage) {
        // The received-chat check and the counter work together: every block that fails the check,
        // including empty, update or delete blocks, raises the counter.
        if (cantMessageBlocksReceived >= NUMBER_OF_MESSAGE_BLOCKS_RETRIEVE && resourceMessage.action == ResourceMessage.Action.ADD_NEWS && !resourceMessage.messages.isEmpty() && containAnotherUserMessage(
                resourceMessage.messages
            )
        ) {
            onReceivedChat()
        } else {
            cantMessageBlocksReceived++
        }

        // Only the first added block with another user's message hides the wait notice; update and
        // delete blocks never do.
        if (!hasMessages && resourceMessage.action != ResourceMessage.Action.DELETE && resourceMessage.action != ResourceMessage.Action.UPDATE && !resourceMessage.messages.isEmpty() && containAnotherUserMessage(
                resourceMessage.messages
            )
        ) {
            hideWaitMessage()
            hasMessages = true
        }
        // Each non-empty block is mapped to UI models and posted to the field that matches its
        // action; an empty block matters only when it reports a frozen channel.
        if (!resourceMessage.messages.isEmpty())
            when (resourceMessage.action) {
                ResourceMessage.Action.ADD_PREVIOUS ->
                    previousMessages.postValue(
                        mapperWrapper.mapMessageDomainToMessageUi(
                            resourceMessage.messages
                        )
                    )
                ResourceMessage.Action.ADD_LOST ->
                    lostMessages.postValue(mapperWrapper.mapMessageDomainToMessageUi(resourceMessage.messages))
                ResourceMessage.Action.ADD_NEWS ->
                    newMessages.postValue(
                        mapperWrapper.mapMessageDomainToMessageUi(
                            resourceMessage.messages
                        )
                    )
                ResourceMessage.Action.UPDATE ->
                    updatedMessages.postValue(
                        mapperWrapper.mapMessageDomainToMessageUi(
                            resourceMessage.messages
                        )
                    )
                ResourceMessage.Action.DELETE ->
                    deletedMessages.postValue(
                        mapperWrapper.mapMessageDomainToMessageUi(
                            resourceMessage.messages
                        )
                    )
                else -> Unit
            }
        else if (resourceMessage.action == ResourceMessage.Action.CHANNEL_FROZEN) {
            showChannelFrozenMessage()
        }
    }

    /**
     * Returns true when any message has selfUser false; an empty list gives false.
     */
    private fun containAnotherUserMessage(messages: List<MessageDomain>): Boolean {
        var isAnotherUserMessage = false
        messages.forEach {
            if (!it.selfUser) {
                isAnotherUserMessage = true
                return@forEach
            }
        }
        return isAnotherUserMessage
    }

    /**
     * Reported as sent by the rider with the fixed origin "chat_screen"; it needs both orderId and
     * riderInfo.
     */
    private fun onReceivedChat() {
        if (orderId != null && riderInfo != null) {
            val send =
                BundleEventChatSent(
                    orderId = orderId ?: return,
                    riderId = riderInfo?.id ?: return,
                    businessType = orderResponse?.business.toNotNullable(),
                    timestamp = DateUtils.formatDateUTC(Date(timeCounter.getInitChatTime())),
                    shopId = orderResponse?.vendor?.id.toNotNullable(),
                    sentFrom = "rider",
                    origin = "chat_screen",
                    notificationActive = isPushEnable
                )
            chatTrackingHandler.chatSent(send)
        }
    }

    /**
     * The origin is "chat_screen" for typed and resent messages and the stored origin for pushed
     * or replayed ones.
     */
    internal fun onSentChat(origin: String) {
        if (orderId != null && riderInfo != null) {
            val send =
                BundleEventChatSent(
                    orderId = orderId ?: return,
                    riderId = riderInfo?.id ?: return,
                    businessType = orderResponse?.business.toNotNullable(),
                    timestamp = DateUtils.formatDateUTC(Date(timeCounter.getInitChatTime())),
                    shopId = orderResponse?.vendor?.id.toNotNullable(),
                    sentFrom = "user",
                    origin = origin,
                    notificationActive = isPushEnable
                )
            chatTrackingHandler.chatSent(send)
        }
    }

    private fun postSuccessfulConnect() {
        // Set before the state is posted, so sends started right after this call are allowed.
        hasConnected = true
        state.postValue(UserChatViewModel.State.SUCCESSFUL_CONNECT)
    }

    private fun showChannelFrozenMessage() {
        // Disables sending and replaces the info text with the frozen notice.
        isFrozen = true
        disableSendButton()
        infoTextVisibility.postValue(CustomView.Visibility.VISIBLE)
        infoText.postValue(riderCardPlaceholder.channelFrozenMessage())
    }

    private fun showWaitMessage() {
        infoTextVisibility.postValue(CustomView.Visibility.VISIBLE)
        infoText.postValue(riderCardPlaceholder.waitMessage())
    }

    private fun hideWaitMessage() {
        infoTextVisibility.postValue(CustomView.Visibility.GONE)
        // Clears the text as well as hiding it.
        infoText.postValue(null)
    }

    private fun disableSendButton() {
        sendChatEnable.postValue(false)
    }

    private fun enableSendButton() {
        sendChatEnable.postValue(true)
    }

    private fun onApiKeyChange(apiKey: String) {
        chatApiKey.postValue(apiKey)
    }

    private fun updateToolbar(userInfo: UserInfo) {
        // The member is looked up by the current user's own id; when it is found, the opened event
        // is sent before the title is set.
        riderInfo = getRider.get(userInfo.userDomain.id)
        if (riderInfo != null) {
            onOpenChat()
        } else {
            setRiderDefaultName()
        }
        updateToolbarTitle()
        updateToolbarImage()
    }

    private fun updateToolbarTitle() {
        // An empty name falls back to the default name; otherwise only the name's first word is
        // shown.
        if (riderInfo?.name.isNullOrEmpty()) {
            setRiderDefaultName()
        } else {
            toolbarTitle.postValue(riderInfo?.name.firstWord())
        }
    }

    private fun updateToolbarSubtitle() {
        // An empty subtitle hides the subtitle view; a non-empty one posts its text but does not
        // change showSubtitle.
        chatInfo?.let { info ->
            if (info.chatSubtitle.isNullOrEmpty()) {
                showSubtitle.postValue(CustomView.Visibility.GONE)
            } else {
                toolbarSubTitle.postValue(info.chatSubtitle)
            }
        }
    }

    private fun updateToolbarImage() {
        // An empty URL is posted when the chat info does not ask for the rider image.
        if (chatInfo?.showRiderImage.toNotNullable()) {
            toolbarImageUrl.postValue(riderInfo?.profileUrl)
        } else {
            toolbarImageUrl.postValue(String.empty())
        }
    }

    private fun setRiderDefaultName() {
        toolbarTitle.postValue(riderCardPlaceholder.riderDefaultName())
    }

    private fun getMessageText(pushMessage: String, isFromPush: Boolean): MessageTextUI? {
        // Push paths use the given text, while typed messages use the input; null or empty text
        // gives null.
        val messageUser = if (isFromPush) pushMessage else message.value
        if (!messageUser.isNullOrEmpty()) {
            messageUser.let { text ->
                return MessageTextUI(
                    internalMessageId = UUID.randomUUID().toString(),
                    selfUser = true,
                    showDate = true,
                    messageState = MessageState(MessageState.STATE.SENDING),
                    messageText = text,
                )
            }
        }
        return null
    }

    private fun onTypingChange(typing: Boolean) {
        typingEventChange.postValue(typing)
    }

    internal fun updateUserNickName(userNickName: String) {
        updateUser.updateNickName(userNickName)
    }

    internal fun postConnectFailed() {
        // Clearing hasConnected stops any further sends until a later successful registration.
        hasConnected = false
        state.postValue(UserChatViewModel.State.CONNECTION_FAIL)
    }

    /**
     * Unlike sendMessage, it neither shows the message before sending nor clears the input.
     */
    private fun sendMessageFromPush(message: String) {
        getMessageText(message, true)?.let { text ->
            if (hasConnected) {
                launchIO {
                    val sentMessage = sendMessage.sendMessage(text).await()
                    sentMessage.messageUI?.run {
                        updatedMessages.postValue(listOf(this))
                    }
                    if (sentMessage.result) onSentChat(origin)
                }
                if (!hasMessages && chatInfo?.showRiderMessage.toNotNullable()) showWaitMessage()
            }
        }
    }

    /**
     * Shows the replayed message with setValue before sending, so the caller's thread must be the
     * main thread.
     */
    internal fun sendFailedMessageFromPush(message: String) {
        getMessageText(message, true)?.let { text ->
            if (hasConnected) {
                newMessages.value = listOf(text)
                launchIO {
                    val sentMessage = sendMessage.sendMessage(text).await()
                    sentMessage.messageUI?.run {
                        updatedMessages.postValue(listOf(this))
                    }
                    if (sentMessage.result) onSentChat(origin)
                }
                if (!hasMessages && chatInfo?.showRiderMessage.toNotNullable()) showWaitMessage()
            }
        }
    }

    internal fun saveMessage(isFromPush: Boolean, message: String) {
        // Only push messages are stored, under orderId passed through toNotNullable when it is
        // null.
        if (isFromPush) {
            val data = ChatMessages(
                orderId = orderId.toNotNullable(),
                message = message
            )
            chatMessagesRepository.insertData(data)
        }
    }
}
