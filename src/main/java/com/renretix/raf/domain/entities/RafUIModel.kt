/*
 * Pairs an advocate with a button title resource id and origin.
 */
package com.renretix.raf.domain.entities

data class RafUIModel(
        val advocate: Advocate,
        val buttonTitleResId: Int,
        val origin: String
)
