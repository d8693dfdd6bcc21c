/*
 * Keeps swim lanes in memory keyed by their code, with no persistence. add inserts one lane or
 * replaces it, while addAll clears the cache before filling it.
 */
package com.renretix.launcher.services.apiclient

import androidx.collection.ArrayMap
import com.renretix.launcher.businesslogic.entities.SwimLane
import com.renretix.launcher.services.datasource.SwimLaneLocalDataSource

class SwimLaneCacheDataSource : SwimLaneLocalDataSource {
    private val cache: ArrayMap<String, SwimLane> = ArrayMap()

    override suspend fun add(item: SwimLane): Boolean {
        // Empty or whitespace-only codes are rejected with false; an existing code is overwritten.
        return if (item.code.isBlank()) false else {
            cache[item.code] = item
            true
        }
    }

    override suspend fun addAll(item: List<SwimLane>): Boolean {
        this.clean()
        // Only empty codes are dropped here, so a whitespace-only code is stored; among duplicate
        // codes the later lane wins.
        val codedItems: List<SwimLane> = item.filter { it.code.isNotEmpty() }
        val codedMappedItems = codedItems.map { it.code to it }
        cache.putAll(codedMappedItems)
        return true
    }

    override suspend fun clean() {
        cache.clear()
    }

    override suspend fun find(code: String): SwimLane? {
        return cache[code]
    }

    override suspend fun getAll(): List<SwimLane> {
        // toList returns a new list, so callers cannot modify the cache through it.
        return cache.values.toList()
    }

}
