/*
 * Holds two name strings and a token string as one immutable value compared by content.
 */
package com.renretix.useraccount.v2.domain.model

data class FacebookData(
    val name: String,
    val lastName: String,
    val fbToken: String,
)
