/*
 * Stores and reads terms by challenge id; get may return null.
 */
package com.renretix.challenges.infrastructure.cache

import com.renretix.challenges.domain.entities.Terms

interface ChallengeTermsCache {
    fun get(id: String): Terms?

    fun add(id: String, terms: Terms)
}
