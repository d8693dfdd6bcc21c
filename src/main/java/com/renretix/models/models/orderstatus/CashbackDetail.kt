/*
 * A PaymentDetail that adds optional information text to the inherited description, icon and
 * amount.
 */
package com.renretix.models.models.orderstatus

class CashbackDetail(description: String,
                     icon: String?,
                     amount: Double,
                     val information: String?) : PaymentDetail(description, icon, amount)
