/*
 * Converts a LoggedUser from the useraccount v2 domain into the app's profile User, then logs that
 * user in through UserSessionManager with the access token. Every field is copied directly except
 * orderNotificationSMS. That value must match a NotificationSmsType constant name exactly, or
 * InvalidNotificationSMSException is thrown before login runs.
 */
package com.renretix.managers.usersession

import com.renretix.managers.usersession.exceptions.InvalidNotificationSMSException
import com.renretix.models.models.profile.NotificationSmsType
import com.renretix.models.models.profile.User
import com.renretix.useraccount.v2.domain.model.LoggedUser
import com.renretix.useraccount.v2.domain.service.UserSessionUpdater

class PeyaUserSessionUpdater(val userSessionManager: UserSessionManager) : UserSessionUpdater {

    override fun update(loggedUser: LoggedUser) {
        val user = createPeyaUserFrom(loggedUser.user)
        val token = loggedUser.accessToken.token
        userSessionManager.login(user, token)
    }

    private fun createPeyaUserFrom(user: com.renretix.useraccount.v2.domain.model.User): User =
        with(user) {
            User(
                id = id,
                email = email,
                name = name,
                lastName = lastName,
                avatar = avatar,
                hash = hash,
                newUserCreated = isNew,
                mobile = mobilePhone,
                phoneVerified = isPhoneVerified,
                orderNotificationSMS = getNotificationTypeOrThrow(orderNotificationSMS)
            )
        }

    /**
     * Either returns a valid constant or throws, so no User is ever built with an unknown SMS
     * type.
     */
    private fun getNotificationTypeOrThrow(orderNotificationSms: String): NotificationSmsType =
        enumValueOrNull<NotificationSmsType>(orderNotificationSms) ?: throw InvalidNotificationSMSException()
}

/**
 * Compares exact, case-sensitive constant names, so a lower-case spelling of an upper-case
 * constant gives null. Unlike enumValueOf, it returns null instead of throwing.
 */
inline fun <reified T : Enum<T>> enumValueOrNull(name: String): T? =
    enumValues<T>().firstOrNull { v -> v.name == name }
