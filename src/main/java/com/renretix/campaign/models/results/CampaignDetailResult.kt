/*
 * Holds a campaign's id, name, description and optional Details as a WSResult.
 */
package com.renretix.campaign.models.results

import com.renretix.campaign.models.Details
import com.renretix.models.results.WSResult

data class CampaignDetailResult(val id: Long, val name: String, val description: String, val details: Details?) : WSResult()
