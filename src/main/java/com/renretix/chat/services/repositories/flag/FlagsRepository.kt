/*
 * Exposes suspending checks for the chat and chat notification interaction feature flags.
 */
package com.renretix.chat.services.repositories.flag

interface FlagsRepository {

  suspend fun isChatEnable(): Boolean
  suspend fun isChatNotificationsInteractionEnabled(): Boolean

}
