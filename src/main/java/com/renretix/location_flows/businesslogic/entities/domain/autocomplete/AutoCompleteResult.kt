/*
 * Sealed parent of autocomplete outcomes, so a when over its subclasses can be exhaustive.
 */
package com.renretix.location_flows.businesslogic.entities.domain.autocomplete

import android.os.Parcelable

sealed class AutoCompleteResult : Parcelable
