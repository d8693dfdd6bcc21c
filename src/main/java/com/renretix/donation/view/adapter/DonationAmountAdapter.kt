/*
 * Presents donation amount options through the shared clickable-text options adapter, passing item
 * taps and text taps to the callbacks.
 */
package com.renretix.donation.view.adapter

import com.renretix.baseui.components.adapters.OptionsClickableTextAdapter

class DonationAmountAdapter<D>(
    val onItemClick: (item: DonationsAmountUiModel<D>) -> Unit = {},
    val onTextClicked: () -> Unit
) : OptionsClickableTextAdapter<DonationsAmountUiModel<D>>({ onItemClick(it) }, { onTextClicked() })
