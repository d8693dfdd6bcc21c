/*
 * Shows a section index row in the area list: bind takes only an IndexViewModel, writes its index
 * into the section label and hides the area name and its container, the reverse of the other two
 * row kinds.
 */
package com.renretix.listadapters.selectarea.viewholder;

import android.view.View;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.selectarea.viewmodel.AreaViewModel;
import com.renretix.listadapters.selectarea.viewmodel.IndexViewModel;

public class IndexViewHolder extends AreaViewHolder {

    public IndexViewHolder(View view, FontsUtil fontsUtil) {
        super(view, fontsUtil);
    }

    @Override
    public void bind(final AreaViewModel model) {
        if (model instanceof IndexViewModel) {
            IndexViewModel indexModel = (IndexViewModel) model;
            this.sectionName.setText(indexModel.getIndex());
            this.sectionName.setTypeface(fontsUtil.getRegular());
            // Both must be hidden because this layout is the same one the area and city header
            // rows use.
            this.areaName.setVisibility(View.GONE);
            this.areaLayout.setVisibility(View.GONE);
            this.sectionName.setVisibility(View.VISIBLE);
        }

    }
}
