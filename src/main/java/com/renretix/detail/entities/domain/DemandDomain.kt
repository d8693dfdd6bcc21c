/*
 * Mutable domain record pairing a demand capacity with optional rules and message.
 */
package com.renretix.detail.entities.domain

import com.renretix.detail.entities.ui.DemandCapacity

data class DemandDomain(
    var capacity: DemandCapacity,
    var rules: DemandRulesDomain? = null,
    var message: DemandMessageDomain? = null,
)
