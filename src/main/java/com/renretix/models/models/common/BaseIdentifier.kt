/*
 * Pairs a numeric id with a name in an immutable data class.
 */
package com.renretix.models.models.common

data class BaseIdentifier(val id: Long, val name: String)
