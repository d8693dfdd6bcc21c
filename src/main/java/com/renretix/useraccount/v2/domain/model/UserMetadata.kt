/*
 * Mutable pairing of an email and a platform with a user id.
 */
package com.renretix.useraccount.v2.domain.model

data class UserMetadata(var email: String, var platform: String) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy() ignore it.
     */
    var userId: Long = 0L
}
