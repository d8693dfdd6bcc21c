package com.renretix.shopdetail.header

import java.io.Serializable

/**
 * Texts and colors of one shop header row. The single-line form leaves the nexo empty.
 */
class HeaderItemViewModel(
    val description: String,
    val nexo: String?,
    val colorDescription: Int,
    val colorNexo: Int
) : Serializable {

    constructor(description: String, colorDescription: Int) : this(description, null, colorDescription, colorDescription)
}
