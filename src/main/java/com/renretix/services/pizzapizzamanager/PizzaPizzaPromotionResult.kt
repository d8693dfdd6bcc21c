/*
 * Gson maps the JSON "data" array into promotions, and the other fields come from WSResult.
 */
package com.renretix.services.pizzapizzamanager

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.product.PizzaPizzaPromotion
import com.renretix.models.results.WSResult

class PizzaPizzaPromotionResult(
        @SerializedName("data")
        val promotions: ArrayList<PizzaPizzaPromotion>): WSResult()
