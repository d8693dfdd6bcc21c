/*
 * Runs as the sixth link of the checkout send-order chain: when it is validated it may send the
 * user's age data to the server and then always passes control to the next step. isValid calls
 * postUserUpdate, which acts only when the session has a selected country whose age restriction
 * allows storing. It builds a UserData from the birthday or the age flag, attaches it to both the
 * session user and a fresh User copied from session fields, and launches putUserForCountry with
 * the current country id.
 */
package com.renretix.checkout.businesslogic.handlers

import com.renretix.checkout.businesslogic.entities.SendOrderStep
import com.renretix.checkout.services.repositories.PutUserForCountry
import com.renretix.commons.util.functions.launchTask
import com.renretix.models.extensions.empty
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.profile.User
import com.renretix.models.models.profile.UserData
import com.renretix.models.utils.DateFormatter
import org.koin.core.KoinComponent
import org.koin.core.inject

class SendOrderStepSix(stepSeven: SendOrderStepSeven) : SendOrderStep(), KoinComponent {
    private val session: Session by inject()
    private val putUserForCountry: PutUserForCountry by inject()
    private val locationDataRepository: LocationDataRepository by inject()

    init {
        // goNext forwards to stepSeven through this link.
        nextStep = stepSeven
    }

    /**
     * Builds a new User from session fields instead of sending session.user itself, so only these
     * profile fields plus the data attached later go out.
     */
    private fun cloneUserToUpdate(): User {
        val userToUpdate = User()
        userToUpdate.id = session.userId
        userToUpdate.name = session.userName
        userToUpdate.mobile = session.userMobile
        userToUpdate.avatar = session.userAvatar
        userToUpdate.lastName = session.userLastName
        userToUpdate.nickname = session.userNickname
        userToUpdate.identityCard = session.userIdentityCard
        userToUpdate.receivesNewsletter = session.isUserReceivesNewsletter
        userToUpdate.receivesReviewReminder = session.isUserReceivesReviewReminder
        userToUpdate.receivesPushNewsletter = session.isUserReceivesPushNewsletter
        userToUpdate.receivesPushReviewReminder = session.isUserReceivesPushReviewReminder
        userToUpdate.receivesPushOrderConfirmation =
                session.isUserReceivesPushOrderConfirmation
        userToUpdate.orderNotificationSMS = session.userOrderNotificationSMS
        // receiveSMS is true only for a mobile that is neither null nor equal to String.empty(); a
        // null mobile gives false.
        userToUpdate.receiveSMS = !(null == session.userMobile || String.empty() == session.userMobile)
        userToUpdate.facebookAutoShare = session.isUserFacebookAutoShare
        return userToUpdate
    }

    private fun postUserUpdate() {
        // Nothing is sent unless the selected country and its ageRestriction are both non-null and
        // ageValidationStoringAllowed is true.
        session.selectedCountry?.run {
            ageRestriction?.run {
                if (ageValidationStoringAllowed) {
                    try {
                        val userData = UserData()
                        if (session.userBirthday != null) {
                            // The stored birthday is passed through DateFormatter with this
                            // UTC-style pattern before it goes into birth.
                            userData.birth = DateFormatter.formatStringDate(
                                session.userBirthday,
                                "yyyy-MM-dd'T'HH:mm:ss'Z'"
                            )
                        } else if (session.userAgeValidationBinary != null) {
                            // A birthday takes precedence. isOfAge is set only when the flag is
                            // true, so a false flag leaves it unset.
                            if (true == session.userAgeValidationBinary) {
                                userData.isOfAge = session.userAgeValidationBinary
                            }
                        }

                        // The same UserData object goes into the session's user, when there is
                        // one, and into the outgoing copy, so local and sent age data match.
                        session.user?.data = userData
                        val userToUpdate = cloneUserToUpdate()
                        userToUpdate.data = userData

                        // The country id comes from LocationDataRepository, not from
                        // session.selectedCountry, and is sent as a string.
                        launchTask { putUserForCountry(userToUpdate, locationDataRepository.countryId.toString()) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override suspend fun isValid() {
        postUserUpdate()
        // Runs after postUserUpdate returns, whether or not an update was launched.
        goNext()
    }
}
