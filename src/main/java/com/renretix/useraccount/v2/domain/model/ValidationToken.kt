/*
 * Wraps a token string so it is typed apart from plain strings.
 */
package com.renretix.useraccount.v2.domain.model

data class ValidationToken(val value: String)
