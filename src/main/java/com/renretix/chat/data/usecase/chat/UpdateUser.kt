/*
 * Updates the user's nickname and completes with a Boolean.
 */
package com.renretix.chat.data.usecase.chat

import kotlinx.coroutines.Deferred

interface UpdateUser {
    fun updateNickName(userNickname: String): Deferred<Boolean>
}
