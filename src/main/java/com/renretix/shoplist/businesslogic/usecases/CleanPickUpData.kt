/*
 * Suspending use case that tells the pick-up repository to clean its data.
 */
package com.renretix.shoplist.businesslogic.usecases

import com.renretix.shoplist.services.repositories.PickUpRepository

class CleanPickUpData (private val repository: PickUpRepository) {
    suspend operator fun invoke(): Unit =
        repository.clean()
}
