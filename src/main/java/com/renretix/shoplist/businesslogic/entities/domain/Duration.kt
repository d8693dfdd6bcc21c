/*
 * Pairs a display text with an integer value for a duration.
 */
package com.renretix.shoplist.businesslogic.entities.domain

data class Duration(val text: String, val value: Int)
