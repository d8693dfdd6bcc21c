/*
 * Result of a demand capacity check: modal flag, business type id and optional message.
 */
package com.renretix.detail.entities.ui

import com.renretix.detail.entities.domain.DemandMessageDomain

data class CheckDemandCapacityModel(
    val showModal: Boolean,
    val businessTypeId: String,
    val message: DemandMessageDomain?
)
