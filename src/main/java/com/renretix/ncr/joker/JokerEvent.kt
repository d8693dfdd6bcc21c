/*
 * Event posted on EventBus, with finish true when the alarm fires.
 */
package com.renretix.ncr.joker

data class JokerEvent(val finish: Boolean = false)
