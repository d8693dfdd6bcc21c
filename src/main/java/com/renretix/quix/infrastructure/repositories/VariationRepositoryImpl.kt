package com.renretix.quix.infrastructure.repositories

import com.renretix.quix.domain.services.VariationRepository
import java.util.concurrent.ConcurrentHashMap

/**
 * The variation each flag gave last, kept while the app runs.
 */
internal class VariationRepositoryImpl : VariationRepository {
    private val variations = ConcurrentHashMap<String, String>()

    override fun saveVariation(flagName: String, variation: String) {
        variations[flagName] = variation
    }

    override fun getVariation(flagName: String): String? = variations[flagName]
}
