/*
 * Resolves the shelve detail feature flags for a shelve and a shop type, mapping each flag to its
 * value.
 */
package com.renretix.detail.businesslogic.manager.interfaces

import com.renretix.detail.entities.flags.ShelveDetailFlags
import com.renretix.detail.entities.ui.shelve.ShopDetailShelveUiModel

interface ShelveDetailFwfManager {
    suspend fun getFwfValues(shelveModel: ShopDetailShelveUiModel, shopType: String): Map<ShelveDetailFlags, Boolean>
}
