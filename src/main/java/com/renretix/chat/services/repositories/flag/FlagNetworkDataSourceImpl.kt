/*
 * Reads two feature flags through a callback-based executor and turns each callback into a
 * suspending Boolean result.
 */
package com.renretix.chat.services.repositories.flag

import com.renretix.chat.commons.Constants
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class FlagNetworkDataSourceImpl(private val fwfExecutor: FwfExecutor) : FlagNetworkDataSource {
  /**
   * The coroutine stays suspended, and cannot be cancelled, until the executor calls back. The
   * callback must fire exactly once, because a second resume throws.
   */
  override suspend fun isChatEnabled(): Boolean = suspendCoroutine { continuation ->
    fwfExecutor.getFeature(Constants.AB_CHATRIDERUSER_AND, forceRequest = false) { continuation.resume(it.isEnabled) }
  }

  override suspend fun isChatNotificationsInteractionEnabled(): Boolean = suspendCoroutine { continuation ->
    fwfExecutor.getFeature(Constants.CHAT_NOTIFICATIONS_INTEACTIONS_ENABLED, forceRequest = false) { continuation.resume(it.isEnabled) }
  }
}
