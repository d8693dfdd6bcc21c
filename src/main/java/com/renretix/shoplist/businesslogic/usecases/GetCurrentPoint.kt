package com.renretix.shoplist.businesslogic.usecases

import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.services.repositories.PickUpRepository

class GetCurrentPoint (private val repository: PickUpRepository) {
    /**
     * The repository always gives a point (the deep-link one or the device location).
     */
    suspend operator fun invoke(): Coordinate =
            repository.getCurrentPoint()
}
