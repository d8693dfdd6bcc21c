package com.renretix.launcher.businesslogic.entities

import com.renretix.models.extensions.empty

/**
 * A swimlane of the launcher: a titled group of shops or products, found by its code.
 */
data class SwimLane(
    val id: Long = 0L,
    val total: Int = 0,
    val count: Int = 0,
    val name: String = String.empty(),
    val description: String = String.empty(),
    val code: String = String.empty(),
    val type: SwimLaneType = SwimLaneType.DEFAULT,
    val female: Boolean = false,
    val strategy: String = String.empty(),
    val personalized: Boolean = false,
    val products: List<ProductIdentifier> = emptyList(),
    val deepLink: String = String.empty(),
    val infoCard: TypeOfCard = TypeOfCard.DEFAULT
) {
    var swimLaneItems: List<Any> = emptyList()
}
