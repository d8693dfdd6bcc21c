/*
 * Pairs a User with an AccessToken in one immutable value compared by content.
 */
package com.renretix.useraccount.v2.domain.model

data class LoggedUser(
    val user: User,
    val accessToken: AccessToken,
)
