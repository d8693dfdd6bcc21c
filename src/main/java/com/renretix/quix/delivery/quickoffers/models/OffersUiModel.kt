/*
 * Holds an optional voucher campaign with the product items to show, which default to an empty
 * list.
 */
package com.renretix.quix.delivery.quickoffers.models

import com.renretix.quix.domain.entities.VoucherCampaign

data class OffersUiModel(val voucherCampaign: VoucherCampaign?, val products: List<BaseProductUiModel> = emptyList())
