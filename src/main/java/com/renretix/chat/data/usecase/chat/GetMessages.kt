/*
 * listenChannelHandler resets paging and registers for events, and pages and events arrive only
 * through getResourceMessages.
 */
package com.renretix.chat.data.usecase.chat

import androidx.lifecycle.LiveData
import com.renretix.chat.data.model.ui.ResourceMessage

interface GetMessages {
    fun listenChannelHandler()
    fun getNextMessages()
    fun getPreviousMessages()
    fun getResourceMessages(): LiveData<ResourceMessage>
}
