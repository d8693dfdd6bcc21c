/*
 * Pairs a LocationFwfFlags value with isEnabled and flagNoRequested booleans, both defaulting to
 * false.
 */
package com.renretix.location_flows.view.uimodels

import com.renretix.location_flows.services.fwf.LocationFwfFlags

data class LocationFwfResult(val locationFwfFlag: LocationFwfFlags, val isEnabled:Boolean = false, val flagNoRequested : Boolean = false)
