/*
 * Maps demand domain records to UI models field by field, with DemandDomain.asUiModel delegating
 * to the rules and message mappers below.
 */
@file:JvmName("DemandDomainKt")

package com.renretix.detail.entities.domain

import com.renretix.detail.entities.ui.DemandMessageUIModel
import com.renretix.detail.entities.ui.DemandRulesUIModel
import com.renretix.detail.entities.ui.ShopDemandUIModel

/**
 * A null rules or message stays null in the UI model, while capacity passes through as the same
 * DemandCapacity value.
 */
fun DemandDomain.asUiModel(): ShopDemandUIModel =
    ShopDemandUIModel(
        capacity = this.capacity,
        rules = this.rules?.asUiModel(),
        message = this.message?.asUiModel()
    )

fun DemandMessageDomain.asUiModel(): DemandMessageUIModel =
    DemandMessageUIModel(
        title = this.title,
        description = this.description
    )

fun DemandRulesDomain.asUiModel(): DemandRulesUIModel =
    DemandRulesUIModel(
        asap = this.asap,
        preorder = this.preorder
    )
