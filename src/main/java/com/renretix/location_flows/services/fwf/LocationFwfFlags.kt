/*
 * Names the feature flags this module can query, each paired with its key string.
 */
package com.renretix.location_flows.services.fwf

enum class LocationFwfFlags(val value: String) {
    AUTOCOMPLETE_FEATURE_FLAG("and-loc-autocomplete")
}
