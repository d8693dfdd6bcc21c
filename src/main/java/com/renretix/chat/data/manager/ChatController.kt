/*
 * Declares the chat module's public entry points. They build or show the chat and user-list
 * screens as activities or as fragments, connect a user, look up a channel by order id, and turn
 * push data into chat data and notifications. Connection and channel lookup return their results
 * through callbacks rather than return values. isValidPushMessage accepts a null map while
 * parsePushMessage needs a non-null one, so callers can check the data before parsing it.
 */
package com.renretix.chat.data.manager

import android.content.Context
import android.content.Intent
import androidx.annotation.IdRes
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentManager
import com.renretix.chat.data.model.backbone.ChatPushData
import com.renretix.chat.data.model.domain.ChannelInfo
import com.renretix.chat.data.model.domain.UserInfo
import com.renretix.chat.data.model.domain.WrapperInfo
import com.renretix.chat.data.model.response.ChannelResponse

interface ChatController {
    /**
     * Returns an Intent instead of starting anything, so the caller decides how and when to launch
     * the chat screen.
     */
    fun showChat(context: Context, wrapperInfo: WrapperInfo): Intent

    fun showUsersList(context: Context, wrapperInfo: WrapperInfo)

    fun showChatFragment(fragmentManager: FragmentManager, @IdRes viewId: Int, wrapperInfo: WrapperInfo)
    fun showUsersListFragment(fragmentManager: FragmentManager, @IdRes viewId: Int, wrapperInfo: WrapperInfo)

    fun showRiderCardFragment(fragmentManager: FragmentManager, @IdRes viewId: Int)

    fun getChannel(orderId: Long, callback: (channel: ChannelResponse?) -> Unit)
    fun registerPushFromOrderId(orderId: Long)

    /**
     * The Boolean passed to the callback is true when connecting failed and false on success.
     */
    fun connectUser(userInfo: UserInfo, callback: (error: Boolean) -> Unit)
    fun getUnreadCount(userInfo: UserInfo, channelInfo: ChannelInfo, callback: (count: Int?) -> Unit)

    fun isValidPushMessage(data: Map<String, String>?): Boolean
    fun parsePushMessage(data: Map<String, String>): ChatPushData
    fun getOrder(data: Map<String, String>?): String?

    fun getNotificationBuilder(context: Context, chatPushData: ChatPushData): NotificationCompat.Builder
}
