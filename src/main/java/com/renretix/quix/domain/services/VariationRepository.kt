package com.renretix.quix.domain.services

/**
 * Keeps the last variation string for each flag name; null when none was saved.
 */
interface VariationRepository {
    fun saveVariation(flagName: String, variation: String)
    fun getVariation(flagName: String): String?
}
