/*
 * Pairs a brand campaign code with its message text.
 */
package com.renretix.models.results

data class BrandCampaignInformation(
    val code: String,
    val message: String
)
