/*
 * Java-serializable country entry where only flagUrl is mutable and nullable, and changing it
 * alters equals and hashCode.
 */
package com.renretix.useraccount.v2.domain.model

import java.io.Serializable

data class SelectableCountry(
    val id: Long,
    val code: String,
    val name: String,
    var flagUrl: String?,
    val phonePrefix: String,
    val phonePlaceholder: String,
) : Serializable
