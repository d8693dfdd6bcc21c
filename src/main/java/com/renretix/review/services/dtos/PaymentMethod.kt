/*
 * Gson model of an order's payment, of which getPaymentMethod reads only id and online. Because
 * every parameter has a default, Kotlin also generates a no-argument constructor.
 */
package com.renretix.review.services.dtos

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

class PaymentMethod (
	@SerializedName("id")
	val id: Int = 0,
	@SerializedName("amount")
	val amount: Double = 0.0,
	@SerializedName("description")
	val description: String = String.empty(),
	@SerializedName("online")
	val online: Boolean = false
)
