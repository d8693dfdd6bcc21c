/*
 * Gives a challenge's terms by id; TermsViewModel reads through it.
 */
package com.renretix.challenges.domain.services

import com.renretix.challenges.domain.entities.Terms

interface TermsRepository {
    suspend fun getTerms(id: String): Terms
}
