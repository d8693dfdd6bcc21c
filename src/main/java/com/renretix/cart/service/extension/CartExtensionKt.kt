/*
 * Sums item quantities for either cart result type, so quantities 2 and 3 give 5. A null items
 * list gives zero.
 */
@file:JvmName("CartExtensionKt")

package com.renretix.cart.service.extension

import com.renretix.cart.service.repository.models.GetCartResult

fun GetCartResult.productQuantity() = this.items?.sumOf { it.quantity } ?: 0
fun com.renretix.models.results.GetCartResult.productQuantity() = this.items?.sumOf { it.quantity } ?: 0
