package com.renretix.loyalties.presenters

import com.renretix.loyalties.AlliancesConstants

/**
 * The loyalty programs the app knows by id.
 */
enum class LoyaltyPrograms(val id: String) {
    AEROLINEAS_ARGENTINAS(AlliancesConstants.ARSA_ID)
}
