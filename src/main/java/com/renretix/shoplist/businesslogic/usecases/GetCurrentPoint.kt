package com.renretix.shoplist.businesslogic.usecases

import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.services.repositories.PickUpRepository

class GetCurrentPoint (private val repository: PickUpRepository) {
    /**
     * The result is nullable, so callers must handle the case with no current point.
     */
    suspend operator fun invoke(): Coordinate? =
            repository.getCurrentPoint()
}
