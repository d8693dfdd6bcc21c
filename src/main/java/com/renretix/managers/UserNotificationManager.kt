/*
 * The user sent is a copy of session.user with three notification fields replaced, together with
 * the selected country's id as a string, through UpdateUserConnectionManager. Success and failure
 * each reach UserUpdateCallback as a call without data. The connection manager is taken once from
 * the provider when this class is built.
 */
package com.renretix.managers

import com.renretix.models.models.Session
import com.renretix.models.models.profile.NotificationSmsType
import com.renretix.models.results.RegisterUpdateUserResult
import com.renretix.presenters.BaseErrorCallback
import com.renretix.services.core.connection.ConnectionCallbackWrapper
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.services.usermanager.update.UpdateUserConnectionManager
import io.reactivex.disposables.Disposable

/**
 * Sends the user's order notification settings (SMS option, phone, push) in a user update.
 */
class UserNotificationManager(connectionManagerProvider: ConnectionManagerProvider) {

    private val updateUserConnectionManager: UpdateUserConnectionManager = connectionManagerProvider.updateUserConnectionManager

    /**
     * Sends a copy of the session's user with the given settings; the session itself is left to
     * the caller.
     */
    fun updateUserInformation(
        session: Session,
        smsOption: NotificationSmsType?,
        phoneNumber: String?,
        receivesPushOrderConfirmation: Boolean,
        callback: UserUpdateCallback
    ): Disposable {
        // The data-class copy keeps every other field from the session. A null smsOption or
        // phoneNumber is set as null in the copy, not kept from the current user.
        val user = session.user.copy(
            orderNotificationSMS = smsOption,
            mobile = phoneNumber,
            receivesPushOrderConfirmation = receivesPushOrderConfirmation
        )
        // The country id is turned into text, so an id of 3 is sent as "3".
        return updateUserConnectionManager.invokeUpdateUser(user, session.selectedCountry.id.toString(),
            object : ConnectionCallbackWrapper<RegisterUpdateUserResult>(callback) {
                // The result is dropped, so the session user is not refreshed from the answer.
                override fun serviceDidSuccess(result: RegisterUpdateUserResult?) {
                    callback.userUpdateDidSuccess()
                }

                override fun serviceDidFail(error: ConnectionError?) {
                    // The ConnectionError is dropped, leaving the caller only the fact of failure.
                    callback.userUpdateDidFail()
                }
            })
    }

    /**
     * Told how the update ended.
     */
    interface UserUpdateCallback : BaseErrorCallback {
        fun userUpdateDidSuccess()
        fun userUpdateDidFail()
    }
}
