package com.renretix.useraccount.v2.domain.model

/**
 * The ways an account can log in: with a password, with social providers, or none.
 */
sealed class LoginMethods
