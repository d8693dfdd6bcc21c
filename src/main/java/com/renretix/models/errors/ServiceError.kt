/*
 * Record pairing internal and remote error codes with optional message.
 */
package com.renretix.models.errors

data class ServiceError(val internalCode: Int, val remoteCode: Int, val message: String? = null)
