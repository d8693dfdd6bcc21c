/*
 * Wraps a numeric country id in its own type.
 */
package com.renretix.useraccount.v2.domain.model

data class CountryId(val id: Long)
