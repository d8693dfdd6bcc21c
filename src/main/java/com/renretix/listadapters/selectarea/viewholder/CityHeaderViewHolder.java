/*
 * Shows a city header row in the area list: bind takes only a CityHeaderViewModel, puts the city's
 * name in the row with the regular typeface, hides the section label and makes a row click pass
 * that city to the callback's onHeaderClick.
 */
package com.renretix.listadapters.selectarea.viewholder;

import android.view.View;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.selectarea.SelectAreaCallback;
import com.renretix.listadapters.selectarea.viewmodel.AreaViewModel;
import com.renretix.listadapters.selectarea.viewmodel.CityHeaderViewModel;

@SuppressWarnings("PMD.BeanMembersShouldSerialize")
public class CityHeaderViewHolder extends AreaViewHolder {

    private SelectAreaCallback callback;

    public CityHeaderViewHolder(View view, FontsUtil fontsUtil, SelectAreaCallback callback) {
        super(view, fontsUtil);
        this.callback = callback;
    }

    @Override
    public void bind(final AreaViewModel model) {
        // Other model types and null are ignored, leaving the previous contents in place.
        if (model instanceof CityHeaderViewModel) {
            final CityHeaderViewModel cityHeader = (CityHeaderViewModel) model;
            this.areaName.setText(cityHeader.getCity().getName());
            this.areaName.setTypeface(fontsUtil.getRegular());
            this.areaName.setVisibility(View.VISIBLE);
            this.areaLayout.setVisibility(View.VISIBLE);
            this.sectionName.setVisibility(View.GONE);
            // Setting the listener on each bind replaces any earlier one, so the click reports the
            // city captured from this model.
            areaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onHeaderClick(cityHeader.getCity());
                }
            });
        }
    }
}
