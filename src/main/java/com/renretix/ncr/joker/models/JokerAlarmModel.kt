/*
 * Holds a single Long time value as a data class.
 */
package com.renretix.ncr.joker.models

data class JokerAlarmModel(val time: Long)
