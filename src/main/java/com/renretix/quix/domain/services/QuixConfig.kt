package com.renretix.quix.domain.services

import com.renretix.quix.domain.entities.Config

/**
 * Loads the quick offers configuration; null when none can be had.
 */
interface QuixConfig {
    suspend fun getConfig(): Config?
}
