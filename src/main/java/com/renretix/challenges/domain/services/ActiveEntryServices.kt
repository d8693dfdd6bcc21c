/*
 * Source of the active entry, read by the GetActiveEntry action.
 */
package com.renretix.challenges.domain.services

import com.renretix.challenges.domain.entities.Entry

interface ActiveEntryServices {
    suspend fun getActiveEntry(): Entry
}
