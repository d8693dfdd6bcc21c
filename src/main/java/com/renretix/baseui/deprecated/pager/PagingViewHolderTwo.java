package com.renretix.baseui.deprecated.pager;

import android.view.View;

/**
 * Holds the paging cell; it shows the layout only.
 */
@Deprecated
public class PagingViewHolderTwo extends PagedViewHolder<PagedViewModel> {

    public PagingViewHolderTwo(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(PagedViewModel viewModel) {
    }
}
