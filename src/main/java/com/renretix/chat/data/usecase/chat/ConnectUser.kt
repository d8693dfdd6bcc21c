/*
 * Connects a chat user by id, with an optional token that defaults to null.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.model.domain.UserDomain
import kotlinx.coroutines.Deferred

interface ConnectUser {
    fun connect(userId: String, token: String? = null): Deferred<UserDomain?>
}
