/*
 * Gson-mapped wrapper for one cardType string, which keeps its String.empty() default when the key
 * is absent.
 */
package com.renretix.models.models.payment

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

class CardType {
    @SerializedName("cardType")
    var cardType: String = String.empty()
}
