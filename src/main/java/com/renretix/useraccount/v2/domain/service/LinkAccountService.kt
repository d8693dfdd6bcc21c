/*
 * Links an account in three ways, each answering with the logged user as one asynchronous Single.
 * The first uses password credentials with a country id and a phone validation token. The other
 * two send a social link request, one for Facebook and one for Google.
 */
package com.renretix.useraccount.v2.domain.service

import com.renretix.useraccount.v2.domain.actions.linkaccount.SocialLinkRequest
import com.renretix.useraccount.v2.domain.model.CountryId
import com.renretix.useraccount.v2.domain.model.LoggedUser
import com.renretix.useraccount.v2.domain.model.PasswordCredentials
import com.renretix.useraccount.v2.domain.model.ValidationToken
import io.reactivex.Single

interface LinkAccountService {
    fun linkPasswordAccount(
        credentials: PasswordCredentials,
        countryId: CountryId,
        validationToken: ValidationToken
    ): Single<LoggedUser>

    fun linkWithFacebook(socialLinkRequest: SocialLinkRequest): Single<LoggedUser>

    fun linkWithGoogle(socialLinkRequest: SocialLinkRequest): Single<LoggedUser>
}
