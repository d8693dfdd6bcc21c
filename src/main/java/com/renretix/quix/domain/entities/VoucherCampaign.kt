/*
 * Serializable name and amount pair, where amount defaults to 0.0 if omitted.
 */
package com.renretix.quix.domain.entities

import com.renretix.models.extensions.empty
import java.io.Serializable

data class VoucherCampaign(
    val name: String = String.empty(),
    val amount: Double = 0.0
) : Serializable
