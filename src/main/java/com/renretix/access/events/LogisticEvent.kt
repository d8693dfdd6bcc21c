/*
 * Immutable value pairing a required code string with optional string data.
 */
package com.renretix.access.events

data class LogisticEvent(val code: String, val data: String?)
