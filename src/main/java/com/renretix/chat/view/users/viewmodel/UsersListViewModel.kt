/*
 * Declares the contract for a users-list screen model. Callers start a chat session with initChat,
 * ask for users with getUsers, open a channel with createChat and end the session with
 * disconnectChat, while results come back through three LiveData streams.
 */
package com.renretix.chat.view.users.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renretix.chat.data.model.domain.ChannelInfo
import com.renretix.chat.data.model.domain.ChatInfo
import com.renretix.chat.data.model.domain.UserDomain
import com.renretix.chat.data.model.domain.UserInfo

internal abstract class UsersListViewModel : ViewModel() {

    /**
     * Payload posted when a channel is ready: it bundles the chat, channel and user details with
     * an origin string.
     */
    data class BundleChatInfo(val chatInfo: ChatInfo, val channelInfo: ChannelInfo, val userInfo: UserInfo, val origin: String)

    enum class State {
        SUCCESSFUL_CONNECT,
        CONNECTION_FAIL
    }

    abstract val state: MutableLiveData<State>
    abstract val users: MediatorLiveData<List<UserDomain>>
    abstract val channelCreated: MutableLiveData<BundleChatInfo>

    abstract fun disconnectChat()
    abstract fun initChat(userInfo: UserInfo, chatInfo: ChatInfo?)
    abstract fun getUsers()
    abstract fun createChat(user: UserDomain)
}
