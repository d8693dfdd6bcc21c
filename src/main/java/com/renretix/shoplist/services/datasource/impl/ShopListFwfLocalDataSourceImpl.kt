/*
 * Keeps feature-flag states in an in-memory map keyed by flag name; they last only as long as this
 * instance.
 */
package com.renretix.shoplist.services.datasource.impl

import androidx.collection.ArrayMap
import com.renretix.shoplist.services.datasource.ShopListFwfLocalDataSource

internal class ShopListFwfLocalDataSourceImpl : ShopListFwfLocalDataSource {

    private val cache = ArrayMap<String, Boolean>()

    override suspend fun add(flagName: String, enable: Boolean) {
        cache[flagName] = enable
    }

    override suspend fun isEnableFlag(flagName: String): Boolean {
        // An unknown flag reads as disabled.
        return cache[flagName] ?: false
    }

    override suspend fun remove(flagName: String): Boolean {
        // True only if the flag had been stored.
        return cache.remove(flagName) != null
    }

    override suspend fun clean() {
        cache.clear()
    }
}
