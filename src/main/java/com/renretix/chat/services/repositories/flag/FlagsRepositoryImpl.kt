/*
 * Passes both flag checks straight to the network data source without caching, so each call makes
 * a new executor lookup.
 */
package com.renretix.chat.services.repositories.flag

internal class FlagsRepositoryImpl(private val flagNetworkDataSource: FlagNetworkDataSource) : FlagsRepository {

  override suspend fun isChatEnable(): Boolean =  flagNetworkDataSource.isChatEnabled()
  override suspend fun isChatNotificationsInteractionEnabled(): Boolean = flagNetworkDataSource.isChatNotificationsInteractionEnabled()

}
