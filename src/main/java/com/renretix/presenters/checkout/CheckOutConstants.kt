package com.renretix.presenters.checkout

object CheckOutConstants {
    /** How often a pick-up checkout checks again whether the shop accepts orders. */
    const val PICKUP_RETRY_TIME_IN_MILLES = 60_000L
}
