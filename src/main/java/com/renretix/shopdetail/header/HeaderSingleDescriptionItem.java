/*
 * Writes a HeaderItemViewModel's description text and colour into the single TextView of a
 * one-line header view.
 */
package com.renretix.shopdetail.header;

import android.view.View;
import android.widget.TextView;

import com.renretix.home.R;

public class HeaderSingleDescriptionItem {

    public View view;

    public HeaderSingleDescriptionItem(View view) {
        this.view = view;
    }

    /**
     * item must be a HeaderItemViewModel, and the view must contain textViewDescription. Any nexo
     * values in the model are ignored here.
     */
    public void bindView(Object item) {
        HeaderItemViewModel model = (HeaderItemViewModel) item;
        TextView textViewDescription = (TextView) view.findViewById(R.id.textViewDescription);
        textViewDescription.setText(model.getDescription());
        textViewDescription.setTextColor(model.getColorDescription());
    }
}
