package com.renretix.challenges.infrastructure.cache

import androidx.collection.LongSparseArray

import com.renretix.challenges.infrastructure.models.PlayResult

import kotlin.random.Random

class PlayInfoCacheImpl : PlayInfoCache {
    internal val cache = LongSparseArray<PlayResult>()

    /**
     * Returns null for any key except the one from the latest add.
     */
    override fun get(id: Long): PlayResult? = cache.get(id)

    // Keeps only the latest result, stored under a fresh random key
    override fun add(playResult: PlayResult): Long {
        cache.clear()
        // Clearing first means at most one entry exists.
        val key = Random.nextLong()
        cache.put(key, playResult)
        return key
    }
}
