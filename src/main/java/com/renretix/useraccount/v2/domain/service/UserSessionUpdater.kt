package com.renretix.useraccount.v2.domain.service

import com.renretix.useraccount.v2.domain.model.LoggedUser

/**
 * Stores the user that a login, registration or account link returned as the app's session.
 */
interface UserSessionUpdater {
    fun update(loggedUser: LoggedUser)
}
