/*
 * Wraps an access token string in its own type.
 */
package com.renretix.useraccount.v2.domain.model

data class AccessToken(val token: String)
