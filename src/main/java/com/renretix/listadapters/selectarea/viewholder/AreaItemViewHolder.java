/*
 * Shows one selectable area row: bind accepts only an AreaItemViewModel, writes its area's name
 * into the shared row layout, hides the section label, and wires the row so a click hands that
 * area to the SelectAreaCallback given at construction.
 */
package com.renretix.listadapters.selectarea.viewholder;

import android.view.View;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.selectarea.SelectAreaCallback;
import com.renretix.listadapters.selectarea.viewmodel.AreaItemViewModel;
import com.renretix.listadapters.selectarea.viewmodel.AreaViewModel;

@SuppressWarnings("PMD.BeanMembersShouldSerialize")
public class AreaItemViewHolder extends AreaViewHolder {

    private SelectAreaCallback callback;

    public AreaItemViewHolder(View view, FontsUtil fontsUtil, SelectAreaCallback callback) {
        super(view, fontsUtil);
        this.callback = callback;
    }

    @Override
    public void bind(final AreaViewModel model) {
        // Any other model, null included, fails the instanceof test and leaves the row as it was.
        if (model instanceof AreaItemViewModel) {
            final AreaItemViewModel viewModel = (AreaItemViewModel) model;
            this.areaName.setText(viewModel.getArea().getName());
            this.areaName.setTypeface(fontsUtil.getRegular());
            // All row kinds share one layout, so this holder must show the area views and hide the
            // section label itself.
            this.areaName.setVisibility(View.VISIBLE);
            this.areaLayout.setVisibility(View.VISIBLE);
            this.sectionName.setVisibility(View.GONE);

            // A new listener replaces the old one on every bind, so a recycled row reports the
            // area it currently shows.
            areaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onAreaClick(viewModel.getArea());
                }
            });
        }
    }

}
