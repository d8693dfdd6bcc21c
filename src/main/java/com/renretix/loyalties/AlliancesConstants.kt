/*
 * Three compile-time string constants: two named as IDs and one as a program.
 */
package com.renretix.loyalties

object AlliancesConstants {
    const val ARSA_ID = "AEROLINEAS_ARGENTINAS"
    const val CLN_ID = "CLUB_LA_NACION"
    const val ARSA_PROGRAM = "Aerolineas Plus"
}
