/*
 * Shows the header row of the paged favourites list, whose plural title counts the shops in its
 * group. The constructor sets the semi-bold font once, and bindView picks the text on each bind.
 */
package com.renretix.favorites.viewholders;

import android.view.View;
import android.widget.TextView;

import com.renretix.R;
import com.renretix.baseui.deprecated.pager.PagedViewHolder;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.favorites.viewmodels.FavoritesSeparatorViewModel;

/**
 * The title above the favourites that deliver to the chosen address, or above those that don't.
 */
public class FavoritesSeparatorViewHolder extends PagedViewHolder<FavoritesSeparatorViewModel> {

    private final TextView title;

    public FavoritesSeparatorViewHolder(View itemView, FontsUtil fontsUtil) {
        super(itemView);
        title = itemView.findViewById(R.id.favorites_separator_title);
        title.setTypeface(fontsUtil.getSemiBold());
    }

    @Override
    public void bindView(FavoritesSeparatorViewModel viewModel) {
        int text;
        // Without coordinates, the all-favourites title is used whatever isDelivers says.
        if (!viewModel.isHasCoordinates()) {
            text = R.plurals.favorites_separator_all;
        } else if (viewModel.isDelivers()) {
            text = R.plurals.favorites_separator_delivers;
        } else {
            text = R.plurals.favorites_separator_not_delivers;
        }
        // The quantity goes in twice: once to pick the plural form and once as the format
        // argument, so 1 picks the singular form and shows 1.
        title.setText(itemView.getResources().getQuantityString(text, viewModel.getQuantity(), viewModel.getQuantity()));
    }
}
