/*
 * Click listener for one billing list field. It sends the field to the view model's city or area
 * picker according to the field's key. Any other key makes the click do nothing.
 */
package com.renretix.plus.view.adapters

import android.view.View
import com.renretix.models.models.plus.BillingInfo
import com.renretix.plus.view.adapters.BillingFormFieldAdapter.Companion.KEY_AREA
import com.renretix.plus.view.adapters.BillingFormFieldAdapter.Companion.KEY_CITY
import com.renretix.plus.viewmodel.PlusSubscribeViewModel

/**
 * Opens the city or area picker for a billing list field.
 */
class DropDownSelectionListener(
    private val field: BillingInfo,
    private val viewModel: PlusSubscribeViewModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (field.key) {
            KEY_CITY -> viewModel.onSelectCity(field)
            KEY_AREA -> viewModel.onSelectArea(field)
        }
    }
}
