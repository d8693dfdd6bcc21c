/*
 * Use case that returns the active entry by delegating to ActiveEntryServices; the operator invoke
 * lets it be called like a function.
 */
package com.renretix.challenges.domain.actions

import com.renretix.challenges.domain.entities.Entry
import com.renretix.challenges.domain.services.ActiveEntryServices

interface GetActiveEntry {
    suspend operator fun invoke(): Entry
}

class GetActiveEntryImpl(private val activeEntryServices: ActiveEntryServices) : GetActiveEntry {
    override suspend fun invoke(): Entry = activeEntryServices.getActiveEntry()
}
