/*
 * Declares suspending checks for whether chat and its notification interactions are enabled.
 */
package com.renretix.chat.services.repositories.flag

interface FlagNetworkDataSource {

  suspend fun isChatEnabled(): Boolean

  suspend fun isChatNotificationsInteractionEnabled(): Boolean

}
