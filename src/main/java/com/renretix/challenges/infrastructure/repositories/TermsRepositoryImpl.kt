/*
 * Serves challenge terms only from the terms cache, keyed by id.
 */
package com.renretix.challenges.infrastructure.repositories

import com.renretix.challenges.domain.entities.Terms
import com.renretix.challenges.domain.services.TermsRepository
import com.renretix.challenges.infrastructure.cache.ChallengeTermsCache

internal class TermsRepositoryImpl(
    private val challengeTermsCache: ChallengeTermsCache,
) : TermsRepository {
    override suspend fun getTerms(id: String): Terms {
        // A cache miss yields a default Terms rather than null.
        return challengeTermsCache.get(id) ?: Terms()
    }
}
