/*
 * Keeps at most one validation token in memory. put overwrites it, and find returns a copy or
 * null.
 */
package com.renretix.useraccount.v2.infrastructure.repositories

import com.renretix.useraccount.v2.domain.model.ValidationToken
import com.renretix.useraccount.v2.domain.repository.ValidationTokenRepository

internal class InMemoryValidationTokenRepository : ValidationTokenRepository {
    var token: ValidationToken? = null

    /**
     * The copy is shallow and gives each caller its own top-level instance.
     */
    override fun find() = token?.copy()

    override fun put(token: ValidationToken) {
        this.token = token
    }
}
