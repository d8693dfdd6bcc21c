package com.renretix.orderstatus.services.dtos

import com.renretix.models.extensions.empty

/**
 * One step of the order's progress; state tells whether it is done or in progress.
 */
data class Step(
    val code: String = String.empty(),

    val state: String = String.empty(),

    val date: String = String.empty(),

    val description: String = String.empty(),

    val icon: String = String.empty(),

    val incidents: List<Incident> = arrayListOf()
)
