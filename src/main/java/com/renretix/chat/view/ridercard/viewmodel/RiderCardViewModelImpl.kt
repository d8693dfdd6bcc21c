package com.renretix.chat.view.ridercard.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.chat.data.model.domain.BundleEventChatFailed
import com.renretix.chat.data.model.domain.BundleEventChatLoaded
import com.renretix.chat.data.model.domain.BundleEventChatSent
import com.renretix.chat.data.model.domain.ChannelInfo
import com.renretix.chat.data.model.domain.ChatInfo
import com.renretix.chat.data.model.domain.MemberDomain
import com.renretix.chat.data.model.domain.UserDomain
import com.renretix.chat.data.model.domain.UserInfo
import com.renretix.chat.data.usecase.chat.ConnectUser
import com.renretix.chat.data.usecase.chat.DisconnectUser
import com.renretix.chat.data.usecase.chat.GetMember
import com.renretix.chat.data.usecase.chat.GetUnreadMessagesCount
import com.renretix.chat.data.usecase.chat.RegisterChannel
import com.renretix.chat.data.usecase.chat.RegisterPushNotification
import com.renretix.chat.data.usecase.event.ChatTrackingHandler
import com.renretix.chat.data.usecase.event.QrTrackingHandler
import com.renretix.chat.data.usecase.event.TimeCounter
import com.renretix.chat.extensions.vendorId
import com.renretix.chat.extensions.vendorName
import com.renretix.chat.extensions.userName
import com.renretix.chat.extensions.isChatEnable
import com.renretix.chat.extensions.isQrPayEnable
import com.renretix.chat.extensions.getSendBirdId
import com.renretix.chat.extensions.timeDiffOrderTimeMax
import com.renretix.chat.extensions.promisedDeliveryTime
import com.renretix.chat.extensions.orderInProgress
import com.renretix.chat.extensions.orderDate
import com.renretix.chat.kotlinextensions.launchIO
import com.renretix.chat.services.dtos.OrderResponse
import com.renretix.chat.services.repositories.channel.GetChannelRepo
import com.renretix.chat.services.repositories.chat.ChatRepository
import com.renretix.chat.services.repositories.flag.FlagsRepository
import com.renretix.chat.utils.DateUtils
import com.renretix.chat.utils.updateToolbarTitle
import com.renretix.chat.view.customview.CustomView.Visibility
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.logger.businesslogic.util.TraceOwnerEnum
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.orNoSet
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.response.Response
import java.util.Date
import java.util.regex.Pattern

@Suppress("TooManyFunctions")
internal class RiderCardViewModelImpl(
    private val getChannelRepo: GetChannelRepo,
    private val connectUser: ConnectUser,
    private val disconnectUser: DisconnectUser,
    private val registerPushNotification: RegisterPushNotification,
    private val registerChannel: RegisterChannel,
    private val getRider: GetMember,
    private val getUnreadMessagesCount: GetUnreadMessagesCount,
    private val chatTrackingHandler: ChatTrackingHandler,
    private val chatRepository: ChatRepository,
    private val riderCardPlaceholder: RiderCardPlaceholder,
    private val flagsRepository: FlagsRepository,
    private val reportHandler: ReportHandlerInterface,
    private val timeCounter: TimeCounter,
    private val locationDataRepository: LocationDataRepository,
    private val qrTrackingHandler: QrTrackingHandler,
) : RiderCardViewModel() {

    private var channelInfo: ChannelInfo? = null
    private var chatInfo: ChatInfo? = null
    private var enableChat: Boolean = false
    private var enableQrPay: Boolean = false
    private var orderId: Long? = null
    private var orderResponse: OrderResponse? = null
    private var riderInfo: MemberDomain? = null

    @Volatile
    private var unreadMessagesCountTimes = 0
    private var userInfo: UserInfo? = null

    override val state: MutableLiveData<State> = MutableLiveData()

    override val riderName: MutableLiveData<String> = MutableLiveData()
    override val chatDisabled: MutableLiveData<Visibility> = MutableLiveData()
    override val mapDisabled: MutableLiveData<Visibility> = MutableLiveData()
    override val qrDisabled: MutableLiveData<Visibility> = MutableLiveData()
    override val unreadMessagesCountValue = MediatorLiveData<Int>()
    override val startChat: MutableLiveData<BundleCardInfo> = MutableLiveData()
    override val showChatIcon: MutableLiveData<Boolean> = MutableLiveData()
    override val showMap: MutableLiveData<Long> = MutableLiveData()
    override val showQrScanner: MutableLiveData<Boolean> = MutableLiveData()
    override val shopId: MutableLiveData<Long> = MutableLiveData()
    override val businessType: MutableLiveData<String> = MutableLiveData()
    override val chatApiKey: MutableLiveData<String> = MutableLiveData()
    override val customerId: MutableLiveData<String> = MutableLiveData()
    override val channelToken: MutableLiveData<String> = MutableLiveData()

    private var userName: String = String.empty()
    private var enableMapIcon = true

    // A whole rider name made of a parenthesised part ending in an uppercase letter
    private val isInvalidFormat: String = "\\([^)]*[A-Z]\\)"
    private var isPushEnable = 1
    override var isEnabledChatIcon: Boolean = false

    companion object {
        private const val DEFAULT_UNREAD_MESSAGE = -1
        private const val CHAT_CONNECTION_FAILURE = "chat connection failure"
    }

    init {
        getUnreadMessagesCount.resourceMessages.let {
            unreadMessagesCountValue.addSource(it) { unreadMessageCount ->
                onChangeUnreadMessageCount(unreadMessageCount)
            }
        }
    }

    private fun buildChannelInfo(channelUrl: String) {
        channelInfo = ChannelInfo(channelUrl)
    }

    private fun buildUserInfo(userId: String, userName: String, token: String?) {
        val userDomain = UserDomain(userName, userId)
        userInfo = UserInfo(userDomain, token)
    }

    private fun checkCorrectRiderName(riderName: String?) {
        if (riderName != null && Pattern.matches(isInvalidFormat, riderName)) {
            val failed = BundleEventChatFailed(orderId.toNotNullable(), "rider_name")
            chatTrackingHandler.chatFailed(failed)
        }
    }

    private fun connect(orderId: Long) {
        launchIO {
            val channelDomain = getChannelRepo.getChannel(orderId).await()
            if (channelDomain == null) {
                postConnectionFail()
                postShowBubbleChat()
                val failed = BundleEventChatFailed(orderId.toNotNullable(), " hurrier")
                chatTrackingHandler.chatFailed(failed)
                return@launchIO
            }

            val channelUrl = channelDomain.channelId
            val customerId = channelDomain.customerId
            val channelToken = channelDomain.token

            if (customerId == null || channelUrl == null) {
                return@launchIO
            }

            onCustomerIdChange(customerId)
            onChannelTokenChange(channelToken.orEmpty())

            val onUserConnected = connectUser(customerId, channelToken) != null

            if (onUserConnected) {

                registerPushNotification()

                if (connectToChannel(channelUrl) && enableChat) {
                    riderInfo = getRider.get(customerId)
                    if (riderInfo != null) {
                        checkCorrectRiderName(riderInfo?.name)
                    }

                    updateToolbarTitle(riderName, riderInfo, riderCardPlaceholder)
                    val unreadMessageCount = getUnreadMessagesCount.getUnreadMessageCount(channelUrl)
                    buildUserInfo(customerId, userName, channelDomain.token)
                    buildChannelInfo(channelUrl)
                    updateUnreadValue(unreadMessageCount)
                    postSuccessfulConnect()
                    return@launchIO
                }
            }

            postConnectionFail()
            postShowBubbleChat()

            if (!onUserConnected) {
                val failed = BundleEventChatFailed(orderId.toNotNullable(), "sendbird")
                chatTrackingHandler.chatFailed(failed)
            }
        }
    }

    private fun handleMapIconVisibility(enableMapIcon: Boolean) {
        if (enableMapIcon) {
            mapDisabled.postValue(Visibility.GONE)
        } else {
            mapDisabled.postValue(Visibility.VISIBLE)
        }
    }

    private fun handleQrIconVisibility(enableQrIcon: Boolean) {
        if (enableQrIcon) {
            qrDisabled.postValue(Visibility.GONE)
        } else {
            qrDisabled.postValue(Visibility.VISIBLE)
        }
    }

    private fun onApiKeyChange(apiKey: String) {
        chatApiKey.postValue(apiKey)
    }

    private fun onChangeUnreadMessageCount(unreadMessageCount: Int) {
        if (++unreadMessagesCountTimes > 1) {
            if (unreadMessagesCountValue.value == null || unreadMessagesCountValue.value != unreadMessageCount) {
                onReceivedChat()
            }
        }
        updateUnreadValue(unreadMessageCount)
    }

    private fun onChannelTokenChange(token: String) {
        channelToken.postValue(token)
    }

    private fun onCustomerIdChange(customer: String) {
        customerId.postValue(customer)
    }

    private fun onReceivedChat() {
        if (orderId != null && riderInfo != null) {
            val bundleChatSent = BundleEventChatSent(
                    orderId = orderId!!,
                    riderId = riderInfo?.id.orEmpty(),
                    businessType = orderResponse?.business.toNotNullable(),
                    timestamp = DateUtils.formatDateUTC(Date(timeCounter.getInitChatTime())),
                    shopId = orderResponse?.vendor?.id.toNotNullable(),
                    origin = "chat_screen",
                    sentFrom = "rider",
                    notificationActive = isPushEnable
            )
            chatTrackingHandler.chatSent(bundleChatSent)
        }
    }

    private fun postConnectionFail() {
        handleChatIconVisibility(false)
        isEnabledChatIcon = false
        showRiderDefaultName()
        state.postValue(State.CONNECTION_FAIL)

        reportHandler.logCustomExceptionHandler(
            Exception(CHAT_CONNECTION_FAILURE),
            TraceOwnerEnum.COSTUMER_SERVICE,
            mutableMapOf()
        )
    }

    private fun postShowBubbleChat() {
        onChangeUnreadMessageCount(DEFAULT_UNREAD_MESSAGE)
    }

    private fun postSuccessfulConnect() {
        handleChatIconVisibility(true)
        isEnabledChatIcon = true
        state.postValue(State.SUCCESSFUL_CONNECT)

        val loaded = BundleEventChatLoaded(
            orderId = orderId.toNotNullable(),
            riderId = customerId.value.orNoSet(),
            businessType = orderResponse?.business.toNotNullable(),
            timestamp = DateUtils.formatDateUTC(Date(timeCounter.getInitChatTime())),
            shopId = orderResponse?.vendor?.id.toNotNullable(),
            orderInProgress = orderResponse?.orderInProgress.orNoSet(),
            orderDate = orderResponse?.orderDate.orNoSet(),
            promisedDeliveryTime = orderResponse?.promisedDeliveryTime.orNoSet(),
            timeDiffOrderTimeMax = orderResponse?.timeDiffOrderTimeMax.orNoSet(),
            locationAreaAddress = locationDataRepository.selectedArea?.id.toNotNullable(),
            notificationActive = isPushEnable
        )
        chatTrackingHandler.onRiderChatLoaded(loaded)
    }

    private fun registerPushNotification() {
        registerPushNotification.register()
    }

    private fun setVariables(orderId: Long, chatFlag: Boolean) {
        this.orderId = orderId

        shopId.postValue(orderResponse?.vendorId)
        businessType.postValue(orderResponse?.business)
        userName = orderResponse?.userName.orEmpty()
        chatInfo = ChatInfo(chatSubtitle = orderResponse?.vendorName)
        enableChat = orderResponse?.isChatEnable.toNotNullable()
        enableQrPay = orderResponse?.isQrPayEnable.toNotNullable()
        onApiKeyChange(orderResponse?.getSendBirdId().toNotNullable())
        handleQrIconVisibility(enableQrPay)
        initChat(chatFlag, enableMapIcon)
    }

    private fun showRiderDefaultName() {
        riderName.postValue(riderCardPlaceholder.riderDefaultName())
    }

    private fun updateUnreadValue(unreadMessagesCount: Int) {
        unreadMessagesCountValue.postValue(unreadMessagesCount)
    }

    internal suspend fun connectToChannel(channelUr: String): Boolean {
        val onRegisterChannel = registerChannel.register(channelUr).await()
        return !(!onRegisterChannel.registerSuccessful || onRegisterChannel.isFrozen)
    }

    internal suspend fun connectUser(userId: String, token: String? = null): UserDomain? {
        return connectUser.connect(userId, token).await()
    }

    override fun disconnectChat() {
        disconnectUser.discconect()
    }

    override fun getOrderStatus(orderId: Long, enableMapIcon: Boolean, isPushEnabled: Int) {
        this.enableMapIcon = enableMapIcon
        this.isPushEnable = isPushEnabled

        launchIO {

            when (val orderStatus = chatRepository.getOrderStatus(orderId)) {
                is Response.Success -> {
                    orderResponse = orderStatus.output
                    // The flag itself: showChatIcon's value, posted to the main thread, may not have landed yet.
                    setVariables(orderId, flagsRepository.isChatEnable())
                }
                is Response.Failed, is Response.Error -> {
                    postConnectionFail()
                    postShowBubbleChat()
                    val failed = BundleEventChatFailed(orderId.toNotNullable(), "order_status")
                    chatTrackingHandler.chatFailed(failed)
                }
            }
        }
    }

    override fun handleChatIconVisibility(enableChatIcon: Boolean) {
        if (enableChatIcon) {
            chatDisabled.postValue(Visibility.GONE)
        } else {
            chatDisabled.postValue(Visibility.VISIBLE)
        }
    }

    override fun initChat(showChatIcon: Boolean, enableMapIcon: Boolean) {
        unreadMessagesCountTimes = 0
        showRiderDefaultName()
        handleMapIconVisibility(enableMapIcon)
        if (enableChat) {
            postConnectionFail()
            if (showChatIcon) {
                connect(orderId.toNotNullable())
            }
        } else if (showChatIcon) {
            connect(orderId.toNotNullable())
        }
    }

    override fun isChatEnable() {
        launchIO {
            val enable = flagsRepository.isChatEnable()
            showChatIcon.postValue(enable)
        }
    }

    override fun onQrPayClick(isEnabled: Boolean) {
        showQrScanner.postValue(isEnabled)
        qrTrackingHandler.trackQrClicked(orderResponse)
    }

    override fun openMapClick() {
        chatTrackingHandler.onOpenMap()
        showMap.postValue(orderId)
    }

    override fun startChatClick() {
        if (orderId != null && chatInfo != null && channelInfo != null && userInfo != null) {
            val info = BundleCardInfo(
                orderId = orderId ?: 0L,
                userInfo = userInfo!!,
                chatInfo = chatInfo!!,
                channelInfo = channelInfo!!,
                openFromScreen = "fromOrderStatusButton"
            )
            startChat.postValue(info)
        }
    }
}
