package com.renretix.command

import com.renretix.models.models.location.StreetType

/**
 * Event data for the street types dialog; selectedStreetType may be null.
 */
class StreetTypesDialogNavigationEvent(
    val selectedStreetType: StreetType?,
    val streetTypes: List<StreetType>
)
