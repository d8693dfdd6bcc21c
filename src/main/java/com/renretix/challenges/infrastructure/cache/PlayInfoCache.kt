package com.renretix.challenges.infrastructure.cache

import com.renretix.challenges.infrastructure.models.PlayResult

interface PlayInfoCache {
    fun get(id: Long): PlayResult?

    /** Stores the result and returns the key to read it back with. */
    fun add(playResult: PlayResult): Long
}
