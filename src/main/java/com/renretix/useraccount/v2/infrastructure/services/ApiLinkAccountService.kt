/*
 * Links an account to a validated phone. Each method turns domain inputs into a request object,
 * calls LinkAccountClient, and maps the response to a LoggedUser through LoggedUserMapper. All
 * three link paths share that shape: the ValidationToken's value is sent as phoneToken, and the
 * CountryId is unwrapped to its id. The mapper runs only on a successful response.
 */
package com.renretix.useraccount.v2.infrastructure.services

import com.renretix.useraccount.v2.domain.actions.linkaccount.SocialLinkRequest
import com.renretix.useraccount.v2.domain.model.CountryId
import com.renretix.useraccount.v2.domain.model.LoggedUser
import com.renretix.useraccount.v2.domain.model.PasswordCredentials
import com.renretix.useraccount.v2.domain.model.ValidationToken
import com.renretix.useraccount.v2.domain.service.LinkAccountService
import com.renretix.useraccount.v2.infrastructure.apiClients.LinkAccountClient
import com.renretix.useraccount.v2.infrastructure.model.LinkFacebookAccountRequest
import com.renretix.useraccount.v2.infrastructure.model.LinkGoogleAccountRequest
import com.renretix.useraccount.v2.infrastructure.model.LinkPasswordAccountRequest
import com.renretix.useraccount.v2.infrastructure.services.mapper.LoggedUserMapper

import io.reactivex.Single

class ApiLinkAccountService(
    private val linkAccountClient: LinkAccountClient,
    private val loggedUserMapper: LoggedUserMapper
) : LinkAccountService {

    /**
     * Password linking sends the email and password together with the phone token; a failed client
     * call skips the mapper and surfaces as the Single's error.
     */
    override fun linkPasswordAccount(
        credentials: PasswordCredentials,
        countryId: CountryId,
        validationToken: ValidationToken
    ): Single<LoggedUser> =
        linkAccountClient.linkPasswordAccount(
            createLinkPasswordAccountRequest(validationToken, credentials, countryId)
        ).map { loggedUserMapper.loggedUserFrom(it) }

    /**
     * Unwraps each domain value object into the plain fields the request carries: the token value,
     * email, password and country id, passed by name.
     */
    private fun createLinkPasswordAccountRequest(
        validationToken: ValidationToken,
        credentials: PasswordCredentials,
        countryId: CountryId
    ) = LinkPasswordAccountRequest(
        phoneToken = validationToken.value,
        email = credentials.email,
        password = credentials.password,
        countryId = countryId.id
    )

    /**
     * The socialToken is sent as facebookToken. The Google path below differs only in that field
     * name and the client method.
     */
    override fun linkWithFacebook(socialLinkRequest: SocialLinkRequest): Single<LoggedUser> =
        linkAccountClient.linkFacebookAccount(
            LinkFacebookAccountRequest(
                phoneToken = socialLinkRequest.validationToken.value,
                email = socialLinkRequest.email,
                facebookToken = socialLinkRequest.socialToken,
                countryId = socialLinkRequest.countryId.id
            )
        ).map { loggedUserMapper.loggedUserFrom(it) }

    /**
     * This is the same mapping as Facebook, with socialToken sent as googleToken, so a change to
     * SocialLinkRequest's fields touches both builders.
     */
    override fun linkWithGoogle(socialLinkRequest: SocialLinkRequest): Single<LoggedUser> =
        linkAccountClient.linkGoogleAccount(
            LinkGoogleAccountRequest(
                phoneToken = socialLinkRequest.validationToken.value,
                email = socialLinkRequest.email,
                googleToken = socialLinkRequest.socialToken,
                countryId = socialLinkRequest.countryId.id
            )
        ).map { loggedUserMapper.loggedUserFrom(it) }
}
