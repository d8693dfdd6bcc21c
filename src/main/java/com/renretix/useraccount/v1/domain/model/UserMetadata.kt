/*
 * Pairs an email with a platform; userId, a body property, is excluded from equality.
 */
package com.renretix.useraccount.v1.domain.model

data class UserMetadata constructor(
        var email: String,
        var platform: String
) {
    var userId: Long = 0
}
