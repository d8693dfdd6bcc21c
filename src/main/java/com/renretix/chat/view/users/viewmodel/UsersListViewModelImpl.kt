/*
 * Implements the users-list model by wiring chat use cases to LiveData. initChat stores the user
 * and chat details and starts a connection, and the connection's outcome is posted to state.
 * createChat later reuses the stored user, so initChat must run first or no created channel is
 * ever posted. The users stream mirrors whatever the users resource emits, and connection-state
 * events are also routed through the same mediator.
 */
package com.renretix.chat.view.users.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.renretix.chat.data.model.domain.ChannelInfo
import com.renretix.chat.data.model.domain.ChatInfo
import com.renretix.chat.data.model.domain.UserDomain
import com.renretix.chat.data.model.domain.UserInfo
import com.renretix.chat.data.usecase.chat.ConnectUser
import com.renretix.chat.data.usecase.chat.CreateChannel
import com.renretix.chat.data.usecase.chat.DisconnectUser
import com.renretix.chat.data.usecase.chat.GetUsers
import com.renretix.chat.data.usecase.chat.ListenConnection
import com.renretix.chat.data.usecase.chat.RegisterPushNotification
import com.renretix.chat.data.usecase.chat.UpdateUser
import com.renretix.chat.kotlinextensions.launchIO

internal class UsersListViewModelImpl(
    private val connectUser: ConnectUser,
    private val updateUser: UpdateUser,
    private val getUsers: GetUsers,
    private val registerPushToken: RegisterPushNotification,
    private val disconnectUser: DisconnectUser,
    private val createChannel: CreateChannel,
    private val listenConnection: ListenConnection
) : UsersListViewModel() {

    override val channelCreated = MutableLiveData<BundleChatInfo>()
    override val state = MutableLiveData<State>()
    override val users = MediatorLiveData<List<UserDomain>>()

    private var chatInfo: ChatInfo? = null
    private var userInfo: UserInfo? = null

    init {
        // The mediator observes a source only while users has an active observer, so user lists
        // flow only once something observes users.
        users.addSource(getUsers.getResourceUsers()) { this.onGetResourceUsers(it) }

        users.addSource(listenConnection.connectionState) { this.onConnectionStateChange(it) }
    }

    override fun initChat(userInfo: UserInfo, chatInfo: ChatInfo?) {
        this.userInfo = userInfo
        this.chatInfo = chatInfo

        connectToChat()
    }

    private fun connectToChat() {
        listenConnection.listen()

        // With no stored user, nothing is connected and no state is posted.
        userInfo?.let { userInfo ->
            launchIO {
                connectUser.connect(userInfo.userDomain.id, userInfo.token)
                    .await()?.apply {
                    // Captured before userDomain is replaced below; for example, a local name Ann
                    // survives even if the connected user carries another name.
                    val name = userInfo.userDomain.name

                    updateUser.updateNickName(userInfo.userDomain.name)

                    // Keep the local nickname on the connected user
                    userInfo.userDomain = this
                    userInfo.userDomain.name = name

                    // Push registration and the success state follow only a non-null connection
                    // result.
                    registerPushToken()
                    postSuccessfulConnect()
                } ?: postConnectFailed()
            }
        }
    }

    private fun onGetResourceUsers(usersResource: List<UserDomain>) {
        // Forwards each emitted list unchanged; postValue delivers it later on the main thread, so
        // a value posted right after may replace it before observers see it.
        users.postValue(usersResource)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onConnectionStateChange(connectionState: ListenConnection.State) {
        // Connection state changes are currently ignored
    }

    private fun postConnectFailed() {
        state.postValue(State.CONNECTION_FAIL)
    }

    private fun postSuccessfulConnect() {
        state.postValue(State.SUCCESSFUL_CONNECT)
    }

    private fun registerPushToken() {
        registerPushToken.register()
    }

    override fun createChat(user: UserDomain) {
        launchIO {
            // A null channel result from the awaited creation posts nothing, so observers receive
            // no signal in that case.
            createChannel.create(listOf(user.id))
                .await()?.let { channelUrl ->
                    val chatInfo = ChatInfo(null, false, false)
                    val channelInfo = ChannelInfo(channelUrl)

                    // Relies on userInfo set by initChat; without it the created channel is
                    // dropped.
                    userInfo?.let {
                        val bundle = BundleChatInfo(
                            chatInfo = chatInfo,
                            channelInfo = channelInfo,
                            userInfo = it,
                            origin = "fromOrderStatusButton"
                        )

                        channelCreated.postValue(bundle)
                    }
                }
        }
    }

    override fun disconnectChat() {
        disconnectUser.discconect()
    }

    override fun getUsers() {
        // Only triggers the fetch; the resulting list arrives through the users stream rather than
        // a return value.
        getUsers.getUsers()
    }
}
