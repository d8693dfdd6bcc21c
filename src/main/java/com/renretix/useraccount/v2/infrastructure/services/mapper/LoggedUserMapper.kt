/*
 * Converts a LoginResponse into the domain LoggedUser. It copies the nested user response into a
 * User and wraps the raw token string in AccessToken. Null lastName, avatar and mobilePhone become
 * empty strings, and a null isNewUserCreated becomes false.
 */
package com.renretix.useraccount.v2.infrastructure.services.mapper

import com.renretix.useraccount.v2.domain.model.AccessToken
import com.renretix.useraccount.v2.domain.model.LoggedUser
import com.renretix.useraccount.v2.domain.model.User
import com.renretix.useraccount.v2.infrastructure.model.LoginResponse

class LoggedUserMapper {

    fun loggedUserFrom(loginResponse: LoginResponse): LoggedUser =
        with(loginResponse.userResponse) {
            LoggedUser(
                user = User(
                    name = name,
                    lastName = lastName ?: "",
                    id = id,
                    email = email,
                    avatar = avatar ?: "",
                    hash = hash,
                    isNew = isNew,
                    mobilePhone = mobilePhone ?: "",
                    isPhoneVerified = isPhoneVerified,
                    orderNotificationSMS = orderNotificationSMS,
                    isNewUserCreated = isNewUser(isNewUserCreated)
                ),
                accessToken = AccessToken(loginResponse.accessToken)
            )
        }

    private fun isNewUser(isNewUser: Boolean?): Boolean = isNewUser ?: false
}
