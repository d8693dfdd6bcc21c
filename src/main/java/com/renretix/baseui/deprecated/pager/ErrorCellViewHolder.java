package com.renretix.baseui.deprecated.pager;

import android.view.View;

/**
 * Holds the error cell; it shows the layout only.
 */
@Deprecated
public class ErrorCellViewHolder extends PagedViewHolder<PagedViewModel> {

    public ErrorCellViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(PagedViewModel viewModel) {
    }
}
