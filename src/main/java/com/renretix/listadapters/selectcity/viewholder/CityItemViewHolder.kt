/*
 * Binds a city row in the city picker list. It shows the city label, makes the row visible, hides
 * the section header, and sends a tap on the row to the callback with that city.
 */
package com.renretix.listadapters.selectcity.viewholder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.listadapters.selectcity.SelectCityCallback
import com.renretix.listadapters.selectcity.viewmodel.CityItemViewModel
import com.renretix.listadapters.selectcity.viewmodel.CityViewModel
import com.renretix.models.models.location.City

class CityItemViewHolder(
    itemView: View,
    fontsUtil: FontsUtil,
    private val callback: SelectCityCallback
) : CityViewHolder(itemView, fontsUtil) {

    override fun bind(viewModel: CityViewModel) {
        // For any other view model type, nothing is changed on the recycled views.
        if (viewModel is CityItemViewModel) {
            val city = viewModel.city

            // addressName is shown when present, and name only when it is null.
            cityName.text = city.addressName ?: city.name
            cityName.visibility = View.VISIBLE
            cityLayout.visibility = View.VISIBLE
            sectionName.visibility = View.GONE

            cityLayout.setOnClickListener { callback.onCityClick(city) }
        }
    }
}
