/*
 * Wraps the measurement units read from the data field.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.MeasurementUnit

data class MeasurementUnitsResult(@SerializedName("data") val data: List<MeasurementUnit>) : WSResult()
