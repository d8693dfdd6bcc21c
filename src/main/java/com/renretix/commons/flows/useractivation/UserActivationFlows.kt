/*
 * Account validation steps: running a callback once the account is validated, opening
 * authentication, and checking an email validation code.
 */
package com.renretix.commons.flows.useractivation

import android.app.Activity

interface UserActivationFlows {
    fun ensureAccountIsValidated(origin: String, onSuccess: () -> Unit)

    /**
     * Same as above, plus an optional onFinish callback.
     */
    fun ensureAccountIsValidated(origin: String, onSuccess: () -> Unit, onFinish: (() -> Unit)?)

    fun goToAuthentication(sourceActivity: Activity, origin: String?, fromCart: Boolean)

    fun checkEmailValidationCode(sourceActivity: Activity, code: String)
}
