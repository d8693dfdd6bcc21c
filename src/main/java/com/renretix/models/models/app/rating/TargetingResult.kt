/*
 * Wraps one nullable targeting flag, which stays null when the source omits it.
 */
package com.renretix.models.models.app.rating

data class TargetingResult(var target: Boolean? = null)
