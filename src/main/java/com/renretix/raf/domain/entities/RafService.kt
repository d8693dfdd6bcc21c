package com.renretix.raf.domain.entities

/**
 * Gets the referral (advocate) information of the logged user for a country.
 */
interface RafService {
    suspend fun getAdvocateInfo(country: String): Advocate?
}
