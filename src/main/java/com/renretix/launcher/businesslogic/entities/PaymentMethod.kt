/*
 * Read-only payment method where only id and name are required; online and image have defaults.
 */
package com.renretix.launcher.businesslogic.entities

import com.renretix.models.extensions.empty

data class PaymentMethod(val id: Long, val name: String,
                         val online: Boolean = false,
                         val image: String = String.empty())
