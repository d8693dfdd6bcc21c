package com.renretix.chat.data.usecase.chat

import androidx.lifecycle.MutableLiveData

interface GetUnreadMessagesCount {
    val resourceMessages: MutableLiveData<Int>
    /** Also posts the count to resourceMessages; -1 when it can't be read. */
    suspend fun getUnreadMessageCount(channelUrl: String): Int
}
