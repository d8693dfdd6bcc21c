/*
 * Holds challenge terms in memory by id: add replaces any entry under the same id, and get returns
 * null when none is stored.
 */
package com.renretix.challenges.infrastructure.cache

import androidx.collection.ArrayMap

import com.renretix.challenges.domain.entities.Terms

class ChallengeTermsCacheImpl : ChallengeTermsCache {
    internal val cache = ArrayMap<String, Terms>()

    override fun get(id: String): Terms? = cache[id]

    override fun add(id: String, terms: Terms) {
        cache[id] = terms
    }
}
