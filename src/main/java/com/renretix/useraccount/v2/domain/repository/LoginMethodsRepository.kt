/*
 * Finds an account's login methods from an email, a phone validation token and a country id, as
 * one Single.
 */
package com.renretix.useraccount.v2.domain.repository

import com.renretix.useraccount.v2.domain.model.LoginMethods
import com.renretix.useraccount.v2.domain.model.ValidationToken
import io.reactivex.Single

interface LoginMethodsRepository {
    fun findBy(email: String, phoneToken: ValidationToken, countryId: Long): Single<LoginMethods>
}
