/*
 * Binds one sorting-option row: shows the option's name, shows the tick when the option is
 * selected, and on click passes the option to the SortItemCallback.
 */
package com.renretix.listadapters.filters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.callbacks.SortItemCallback;
import com.renretix.listadapters.filters.viewmodels.SortOptionViewModel;

public class SortOptionViewHolder extends BaseRefineViewHolder {

    @BindView(R.id.textViewHomeSortingOptionName)
    TextView textViewSortingOptionName;

    @BindView(R.id.imageViewHomeSortingOptionTick)
    ImageView imageViewHomeSortingOptionTick;

    /**
     * This field hides the inherited ViewHolder.itemView; the constructor sets it to the same
     * view, and bindView attaches the click listener through it.
     */
    View itemView;
    private SortItemCallback callback;
    private FontsUtil fontsUtil;

    public SortOptionViewHolder(View itemView, FontsUtil fontsUtil, SortItemCallback callback) {
        super(itemView);
        // Fills the @BindView fields from the row view; they stay null until this runs.
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.fontsUtil = fontsUtil;
        this.callback = callback;
    }

    @Override
    public void bindView(Object object) {
        // Throws ClassCastException if any other type is passed in.
        final SortOptionViewModel viewModel = (SortOptionViewModel) object;
        textViewSortingOptionName.setText(viewModel.getSortingOption().getName());
        // Both branches set the regular typeface, so selection only changes the tick's visibility.
        if (viewModel.getSortingOption().isSelected()) {
            textViewSortingOptionName.setTypeface(fontsUtil.getRegular());
            imageViewHomeSortingOptionTick.setVisibility(View.VISIBLE);
        } else {
            textViewSortingOptionName.setTypeface(fontsUtil.getRegular());
            imageViewHomeSortingOptionTick.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSortItemClicked(viewModel.getSortingOption());
            }
        });
    }
}
