/*
 * Holds the typing state as Boolean LiveData for the chat screen.
 */
package com.renretix.chat.data.usecase.chat

import androidx.lifecycle.MutableLiveData

interface TypingEvent {
    val event: MutableLiveData<Boolean>
}
