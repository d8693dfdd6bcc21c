/*
 * Parcelable menu section; all fields have defaults, so it builds with no arguments and no age
 * check.
 */
package com.renretix.detail.entities.domain

import android.os.Parcelable
import com.renretix.models.extensions.empty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SimpleMenuSection(val name: String = String.empty(),
                        val tags: String = String.empty(),
                        val requiresAgeCheck: Boolean = false): Parcelable
