/*
 * Pairs a display text with an integer value for a distance.
 */
package com.renretix.shoplist.businesslogic.entities.domain

data class Distance(val text: String, val value: Int)
