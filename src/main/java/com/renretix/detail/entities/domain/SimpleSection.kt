/*
 * Section with mutable id, name and age check flag, which defaults to false.
 */
package com.renretix.detail.entities.domain

data class SimpleSection(var id: Long, var name: String, var requiereAgeCheck: Boolean = false)
