/*
 * Pairs a feature key string with the Boolean used as its default value.
 */
package com.renretix.fwf.businesslogic.entities

data class FwfFeature(
    val feature: String,
    val defaultValue: Boolean
)
