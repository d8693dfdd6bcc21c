/*
 * Pairs a flag's name string with its on/off status for storage.
 */
package com.renretix.quix.domain.entities

data class FlagStatus(val name: String, val status: Boolean)
