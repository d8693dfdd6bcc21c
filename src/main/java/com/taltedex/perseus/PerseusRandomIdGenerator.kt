/*
 * Gives a new random version-4 UUID string on each call.
 */
package com.taltedex.perseus

import java.util.UUID

object PerseusRandomIdGenerator {
    @JvmStatic
    fun createUniqueIdentifier(): String = UUID.randomUUID().toString()
}
