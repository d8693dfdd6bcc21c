/*
 * Holds a validation token: put stores one, and find may return null.
 */
package com.renretix.useraccount.v2.domain.repository

import com.renretix.useraccount.v2.domain.model.ValidationToken

interface ValidationTokenRepository {
    fun find(): ValidationToken?

    fun put(token: ValidationToken)
}
