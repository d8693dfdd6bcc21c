/*
 * A challenge's information: titles, terms text and its list of conditions.
 */
package com.renretix.challenges.domain.entities

data class ChallengeInfo(
    val title: String,
    val subtitle: String,
    val termsAndCondition: String,
    val conditions: List<Condition>
)
