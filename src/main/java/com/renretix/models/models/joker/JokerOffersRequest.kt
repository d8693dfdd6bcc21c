/*
 * Immutable value holder bundling the fields sent when requesting joker offers.
 */
package com.renretix.models.models.joker

/**
 * Latitude and longitude are kept as strings, not numbers.
 */
data class JokerOffersRequest(val email: String,
                              val registeredDate: String,
                              val channel: String,
                              val countryId: Long,
                              val latitude: String,
                              val longitude: String)
