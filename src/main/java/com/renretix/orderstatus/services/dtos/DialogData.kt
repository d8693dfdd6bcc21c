package com.renretix.orderstatus.services.dtos

/**
 * Title and description for a dialog; neither field has a default.
 */
data class DialogData(
    val title: String,
    val description: String
)
