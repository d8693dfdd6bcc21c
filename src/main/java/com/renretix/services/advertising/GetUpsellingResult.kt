/*
 * Holds an upselling response: an optional logo, title, branded id list and products, plus a
 * required, mutable schedule.
 */
package com.renretix.services.advertising

import com.renretix.models.models.shopping.Schedule
import com.renretix.models.models.shopping.product.MenuProduct

class GetUpsellingResult(val logo: String? = null, val title: String? = null, val branded: List<Long>? = null,
                         val products: List<MenuProduct>? = null, var schedule: Schedule)
