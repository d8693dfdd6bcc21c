package com.renretix.models.models.shopping

import com.renretix.models.models.filter.shops.SortingOption
import com.renretix.models.models.filter.shops.ChannelForRefine
import com.renretix.models.models.filter.shops.PaymentMethodForRefine

/**
 * The options chosen in the refine filters.
 */
class RefineOptions(
    val selectedChannels: List<ChannelForRefine>,
    val selectedSortingOption: SortingOption?,
    val selectedPaymentMethods: List<PaymentMethodForRefine>?
)
