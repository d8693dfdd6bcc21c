/*
 * Adds or removes a shop from the user's favorites through the profile repository.
 */
package com.renretix.customercomms.channels

import com.renretix.servicecore.repositories.ProfileRepository

class UserFavoriteManager(private val profileRepository: ProfileRepository) {
    // region PUBLIC OPERATIONS
    fun updateUserFavorite(shopId: Long?, add: Boolean) {
        // Both branches pass shopId unchanged, including null.
        if (add) {
            profileRepository.addUserFavorite(shopId)
        } else {
            profileRepository.deleteUserFavorite(shopId)
        }
    }
    // endregion
}
