/*
 * Suspending wrapper over a local store of named boolean flags. Each method passes straight
 * through to the local data source, and the result is returned unchanged.
 */
package com.renretix.shoplist.services.repositories

import com.renretix.shoplist.services.datasource.ShopListFwfLocalDataSource

class ShopListFwfRepository(private val localDataSource: ShopListFwfLocalDataSource) {

    suspend fun addEnableFlag(flagName: String, enable: Boolean) {
        localDataSource.add(flagName, enable)
    }

    suspend fun clean() {
        localDataSource.clean()
    }

    suspend fun isEnableFlag(flag: String): Boolean {
        return localDataSource.isEnableFlag(flag)
    }

    suspend fun remove(flagName: String): Boolean {
        return localDataSource.remove(flagName)
    }
}
