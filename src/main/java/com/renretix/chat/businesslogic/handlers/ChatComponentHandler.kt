/*
 * Exposes chat operations to the app by forwarding each call, with its arguments unchanged, to the
 * held ChatController. These operations are connecting a user, fetching a channel by order id,
 * recognising and parsing push payloads, building notifications and opening chat screens. Nothing
 * is stored or transformed here. Results come back through the callbacks or return values the
 * controller provides.
 */
package com.renretix.chat.businesslogic.handlers

import android.content.Context
import androidx.annotation.IdRes
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentManager
import com.renretix.chat.data.manager.ChatController
import com.renretix.chat.data.model.backbone.ChatPushData
import com.renretix.chat.data.model.domain.UserInfo
import com.renretix.chat.data.model.domain.WrapperInfo
import com.renretix.chat.data.model.response.ChannelResponse

class ChatComponentHandler(
    private val chatConfiguration: ChatConfigurations,
    private val chatController: ChatController
) {

    fun connectUser(userInfo: UserInfo, callback: (success: Boolean) -> Unit) {
        chatController.connectUser(userInfo, callback)
    }

    fun getChannel(orderId: Long, callback: (ChannelResponse?) -> Unit) {
        chatController.getChannel(orderId, callback)
    }

    /**
     * The check is whatever the controller's isValidPushMessage does, and a null map is passed
     * straight through to it.
     */
    fun isSendBirdMessage(data: Map<String, String>?): Boolean {
        return chatController.isValidPushMessage(data)
    }

    /**
     * Takes a non-null map, so a nullable push payload must be narrowed before this call.
     */
    fun parseSendBirdMessage(data: Map<String, String>): ChatPushData = chatController.parsePushMessage(data)

    fun getNotificationBuilder(context: Context, chatPushData: ChatPushData): NotificationCompat.Builder {
        return chatController.getNotificationBuilder(context, chatPushData)
    }

    fun getOrder(data: Map<String, String>?): String? {
        return chatController.getOrder(data)
    }

    fun registerPushFromOrderId(orderId: Long) {
        chatController.registerPushFromOrderId(orderId)
    }

    fun showRiderCardFragment(fragmentManager: FragmentManager, @IdRes viewId: Int) {
        chatController.showRiderCardFragment(fragmentManager, viewId)
    }

    fun showChat(context: Context, wrapperInfo: WrapperInfo) {
        chatController.showChat(context, wrapperInfo)
    }

    fun showUsersList(context: Context, wrapperInfo: WrapperInfo) {
        chatController.showUsersList(context, wrapperInfo)
    }
}
