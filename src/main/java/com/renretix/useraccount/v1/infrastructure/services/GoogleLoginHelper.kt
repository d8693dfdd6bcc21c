/*
 * Exposes a Google server client id as a read-only string.
 */
package com.renretix.useraccount.v1.infrastructure.services

interface GoogleLoginHelper {
    val googleServerClientId: String
}
