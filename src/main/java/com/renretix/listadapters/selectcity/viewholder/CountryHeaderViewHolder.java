/*
 * Shows a country header row in the city list: bind takes only a CountryHeaderViewModel, shows the
 * country's name, hides the section label and makes a row click pass that country to the
 * callback's onHeaderClick.
 */
package com.renretix.listadapters.selectcity.viewholder;

import android.view.View;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.selectcity.SelectCityCallback;
import com.renretix.listadapters.selectcity.viewmodel.CityViewModel;
import com.renretix.listadapters.selectcity.viewmodel.CountryHeaderViewModel;

public class CountryHeaderViewHolder extends CityViewHolder {

    private String countryName;
    private SelectCityCallback callback;

    public CountryHeaderViewHolder(View view, FontsUtil fontsUtil,SelectCityCallback callback) {
        super(view, fontsUtil);
        this.callback = callback;
    }

    @Override
    public void bind(final CityViewModel model) {
        // A model of any other class, or null, is ignored, so the row keeps what it showed before.
        if (model instanceof CountryHeaderViewModel) {
            final CountryHeaderViewModel countryHeader = (CountryHeaderViewModel) model;
            this.cityName.setText(countryHeader.getCountry().getName());
            this.cityName.setVisibility(View.VISIBLE);
            this.cityLayout.setVisibility(View.VISIBLE);
            this.sectionName.setVisibility(View.GONE);
            // Replaced on every bind so a recycled holder reports the country it now displays, not
            // an earlier one.
            cityLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onHeaderClick(countryHeader.getCountry());
                }
            });
        }
    }
}
