/*
 * Converts the demand response models into domain models; the top-level mapper converts capacity
 * and hands the nested message and rules to their own mappers.
 */
@file:JvmName("GetShopDemandResultKt")

package com.renretix.detail.entities.network.response

import com.renretix.detail.entities.domain.DemandDomain
import com.renretix.detail.entities.domain.DemandMessageDomain
import com.renretix.detail.entities.domain.DemandRulesDomain
import com.renretix.detail.entities.ui.DemandCapacity

/**
 * valueOf needs capacity to match a DemandCapacity constant name exactly and throws
 * IllegalArgumentException otherwise; null rules or message pass through as null.
 */
fun GetShopDemandResult.asDomainModel(): DemandDomain = DemandDomain(
    capacity = DemandCapacity.valueOf(capacity),
    rules = rules?.asDomainModel(),
    message = message?.asDomainModel(),
)

fun DemandMessageResult.asDomainModel(): DemandMessageDomain = DemandMessageDomain(
    title = title,
    description = description,
)

fun DemandRulesResult.asDomainModel(): DemandRulesDomain = DemandRulesDomain(
    asap = asap,
    preorder = preorder,
)
