/*
 * Request body that wraps a single token.
 */
package com.renretix.models.models.joker

data class JokerBodyRequest(
        val token: String
)
