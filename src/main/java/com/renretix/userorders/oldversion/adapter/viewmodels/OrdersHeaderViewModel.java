package com.renretix.userorders.oldversion.adapter.viewmodels;

import com.renretix.baseui.deprecated.pager.PagedViewModel;

/** The header row of the pending or of the confirmed orders; first tells whether it opens the list. */
public class OrdersHeaderViewModel extends PagedViewModel {

    private final int viewType;
    private final boolean first;

    public OrdersHeaderViewModel(int viewType, boolean first) {
        this.viewType = viewType;
        this.first = first;
    }

    public boolean isFirst() {
        return first;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
