/*
 * Binds a HeaderItemViewModel into a two-line header view by writing the description and nexo
 * texts, each with its own colour, into two TextViews.
 */
package com.renretix.shopdetail.header;

import android.view.View;
import android.widget.TextView;

import com.renretix.home.R;

public class HeaderDualDescriptionItem {

    public View view;

    public HeaderDualDescriptionItem(View view) {
        this.view = view;
    }

    /**
     * item must be a HeaderItemViewModel, or the cast throws ClassCastException. The view must
     * contain both ids, since a missing one gives null and setText then throws. Views are looked
     * up again on every call.
     */
    public void bindView(Object item) {
        HeaderItemViewModel model = (HeaderItemViewModel) item;

        TextView textViewDescription = (TextView) view.findViewById(R.id.textViewDescription);
        textViewDescription.setText(model.getDescription());
        textViewDescription.setTextColor(model.getColorDescription());

        // This id comes from com.renretix.R, not the home module's R imported above.
        TextView textViewNexo = (TextView) view.findViewById(com.renretix.R.id.textViewNexo);
        textViewNexo.setText(model.getNexo());
        textViewNexo.setTextColor(model.getColorNexo());
    }
}
