/*
 * Implements the chat controller mostly by delegation. Push-message calls go straight to
 * PushNotificationHandler. Channel lookup and user connection run inside coroutines started by
 * launchIO and report through their callbacks once the awaited results arrive. Navigation either
 * builds or starts an activity, or puts a new fragment into a given container through a
 * FragmentManager transaction.
 */
package com.renretix.chat.data.manager

import android.content.Context
import android.content.Intent
import androidx.annotation.IdRes
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentManager
import com.renretix.chat.data.manager.push.PushNotificationHandler
import com.renretix.chat.data.mapper.MapperFactory
import com.renretix.chat.data.mapper.MappersImpl
import com.renretix.chat.data.model.backbone.ChatPushData
import com.renretix.chat.data.model.domain.ChannelInfo
import com.renretix.chat.data.model.domain.UserInfo
import com.renretix.chat.data.model.domain.WrapperInfo
import com.renretix.chat.data.model.response.ChannelResponse
import com.renretix.chat.data.usecase.chat.ConnectUser
import com.renretix.chat.data.usecase.chat.RegisterPushNotificationFromOrder
import com.renretix.chat.data.usecase.chat.UpdateUser
import com.renretix.chat.kotlinextensions.launchIO
import com.renretix.chat.services.repositories.channel.GetChannelRepo
import com.renretix.chat.view.chat.UserChatActivity
import com.renretix.chat.view.chat.view.UserChatFragment
import com.renretix.chat.view.ridercard.view.RiderCardFragment
import com.renretix.chat.view.users.UsersListActivity
import com.renretix.chat.view.users.view.UsersListFragment

internal class ChatControllerImpl constructor(
    private val connectUser: ConnectUser,
    private val updateUser: UpdateUser,
    private val pushNotificationHandler: PushNotificationHandler,
    private val getChannelRepo: GetChannelRepo,
    private val registerPushNotificationFromOrder: RegisterPushNotificationFromOrder
) : ChatController {
    /**
     * Runs on every construction and hands MapperFactory a fresh MappersImpl each time, so the
     * factory is set up as soon as any controller exists.
     */
    init {
        MapperFactory.initializeMappers(MappersImpl())
    }

    override fun connectUser(userInfo: UserInfo, callback: (error: Boolean)-> Unit) {
        // The callback fires from inside the launched coroutine after the awaits complete, so this
        // method returns before the outcome is known.
        launchIO {
            // Connects using the domain user's id together with the session token from the same
            // UserInfo.
            val response = connectUser.connect(userInfo.userDomain.id, userInfo.token).await()

            // A null connect response (a failed connect) reports an error to the callback. The
            // nickname update runs only once connected, and its result does not change the reported
            // value.
            if (response == null) {
                callback(true)
                return@launchIO
            } else {
                updateUser.updateNickName(userInfo.userDomain.name).await()
                callback(false)
            }
        }
    }

    override fun getUnreadCount(userInfo: UserInfo, channelInfo: ChannelInfo, callback: (count: Int?) -> Unit) {
    }

    override fun getChannel(orderId: Long, callback: (channel: ChannelResponse?) -> Unit) {
        // Whatever the repository's deferred result yields, null included, goes to the callback
        // unchanged.
        launchIO { callback(getChannelRepo.getChannel(orderId).await()) }
    }

    override fun getNotificationBuilder(context: Context, chatPushData: ChatPushData): NotificationCompat.Builder =
        pushNotificationHandler.getNotificationBuilder(context, chatPushData)

    override fun getOrder(data: Map<String, String>?): String? = pushNotificationHandler.getOrder(data)

    /**
     * A message counts as valid exactly when the push handler says it can parse it; a null map is
     * passed through to that check.
     */
    override fun isValidPushMessage(data: Map<String, String>?): Boolean = pushNotificationHandler.canParse(data)

    override fun parsePushMessage(data: Map<String, String>): ChatPushData = pushNotificationHandler.parse(data)

    /*---------------------------------------------------Navigation-----------------------------------------------------------*/

    override fun showChat(context: Context, wrapperInfo: WrapperInfo): Intent = UserChatActivity.getIntent(context, wrapperInfo)

    /**
     * Unlike showChat, no Intent comes back to the caller; showing the list rests entirely on
     * UsersListActivity.newInstance.
     */
    override fun showUsersList(context: Context, wrapperInfo: WrapperInfo) {
        UsersListActivity.newInstance(context, wrapperInfo)
    }

    /**
     * replace removes any fragment already in viewId. commit only schedules the transaction and
     * throws IllegalStateException if called after the host's state has been saved.
     */
    override fun showChatFragment(fragmentManager: FragmentManager, @IdRes viewId: Int, wrapperInfo: WrapperInfo) {
        fragmentManager
                .beginTransaction()
                .replace(viewId, UserChatFragment.newInstance(wrapperInfo))
                .commit()
    }

    override fun showUsersListFragment(fragmentManager: FragmentManager, viewId: Int, wrapperInfo: WrapperInfo) {
        fragmentManager
                .beginTransaction()
                .replace(viewId, UsersListFragment.newInstance(wrapperInfo))
                .commit()

    }

    /**
     * Unlike the other fragment methods, the rider card is built with its no-argument constructor
     * and gets no WrapperInfo.
     */
    override fun showRiderCardFragment(fragmentManager: FragmentManager, @IdRes viewId: Int) {
        fragmentManager
                .beginTransaction()
                .replace(viewId, RiderCardFragment())
                .commit()
    }

    override fun registerPushFromOrderId(orderId: Long) =
        registerPushNotificationFromOrder.register(orderId)

}
