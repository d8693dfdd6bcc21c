/*
 * Links an email to a social account. A request is assembled from the stored validation token, the
 * email, the raw social token and the current country, and is then sent to the Google or Facebook
 * link call chosen by the token's social type. On success the returned user updates the session.
 */
package com.renretix.useraccount.v2.domain.actions.linkaccount

import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.SocialAccessToken
import com.renretix.useraccount.v2.domain.exceptions.ValidationTokenNotFoundException
import com.renretix.useraccount.v2.domain.model.LoggedUser
import com.renretix.useraccount.v2.domain.model.SocialType
import com.renretix.useraccount.v2.domain.model.ValidationToken
import com.renretix.useraccount.v2.domain.repository.ValidationTokenRepository
import com.renretix.useraccount.v2.domain.service.CountryProvider
import com.renretix.useraccount.v2.domain.service.LinkAccountService
import com.renretix.useraccount.v2.domain.service.UserSessionUpdater

import io.reactivex.Single

class LinkSocialAccount(
        private val linkAccountService: LinkAccountService,
        private val validationTokenRepository: ValidationTokenRepository,
        private val countryProvider: CountryProvider,
        private val sessionUpdater: UserSessionUpdater
) {

    operator fun invoke(email: String, socialAccessToken: SocialAccessToken): Single<LoggedUser> {
        // The request is built eagerly inside invoke, so a missing validation token throws here
        // before any Single exists.
        return createLinkSocialRequest(email, socialAccessToken).run {
            linkAccountDependsOn(socialAccessToken.socialType, this)
        }.doOnSuccess { loggedUser ->
            sessionUpdater.update(loggedUser)
        }
    }

    private fun createLinkSocialRequest(email: String, socialAccessToken: SocialAccessToken): SocialLinkRequest {
        return SocialLinkRequest(
                validationToken = validationTokenOrThrow,
                email = email,
                socialToken = socialAccessToken.token,
                countryId = countryProvider.getCountryId()
        )
    }

    /**
     * This is evaluated anew on each read, and a null from the repository becomes
     * ValidationTokenNotFoundException.
     */
    private val validationTokenOrThrow: ValidationToken
        get() = validationTokenRepository.find() ?: throw ValidationTokenNotFoundException()

    private fun linkAccountDependsOn(socialType: SocialType, socialLinkRequest: SocialLinkRequest): Single<LoggedUser> {
        // This when is used as an expression with no else branch, so the compiler requires every
        // SocialType value to be handled, and a new type needs a branch here.
        return when (socialType) {
            SocialType.GOOGLE -> linkAccountService.linkWithGoogle(socialLinkRequest)
            SocialType.FACEBOOK -> linkAccountService.linkWithFacebook(socialLinkRequest)
        }
    }
}
