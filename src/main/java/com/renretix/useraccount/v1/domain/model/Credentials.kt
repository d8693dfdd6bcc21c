/*
 * Sealed base for the credentials that UserRegistry.login accepts, so its set of subtypes is
 * closed.
 */
package com.renretix.useraccount.v1.domain.model

sealed class Credentials
