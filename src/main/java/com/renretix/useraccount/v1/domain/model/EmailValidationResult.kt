package com.renretix.useraccount.v1.domain.model

/**
 * How the e-mail code check ended; kept by name in CurrentState.emailValidationResult.
 */
enum class EmailValidationResult {
    SUCCESS,
    ERROR,
    BACK
}
