/*
 * Shows a section index row in the city list: bind takes only an IndexViewModel, puts its index
 * name in the section label and hides the city name and its container.
 */
package com.renretix.listadapters.selectcity.viewholder;

import android.view.View;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.selectcity.viewmodel.CityViewModel;
import com.renretix.listadapters.selectcity.viewmodel.IndexViewModel;

public class IndexViewHolder extends CityViewHolder {

    public IndexViewHolder(View view, FontsUtil fontsUtil) {
        super(view, fontsUtil);
    }

    @Override
    public void bind(final CityViewModel model) {
        if (model instanceof IndexViewModel) {
            IndexViewModel indexModel = (IndexViewModel) model;
            this.sectionName.setText(indexModel.getIndexName());
            // All city-list rows share one layout, so this kind must hide the views the other
            // kinds show.
            this.cityName.setVisibility(View.GONE);
            this.cityLayout.setVisibility(View.GONE);
            this.sectionName.setVisibility(View.VISIBLE);
        }

    }
}
