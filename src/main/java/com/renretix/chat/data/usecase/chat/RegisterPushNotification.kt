/*
 * Contract for push registration that completes with a success flag.
 */
package com.renretix.chat.data.usecase.chat

import kotlinx.coroutines.Deferred

internal interface RegisterPushNotification {
    fun register(): Deferred<Boolean>
}
