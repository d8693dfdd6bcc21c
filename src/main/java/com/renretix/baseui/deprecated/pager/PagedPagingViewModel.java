package com.renretix.baseui.deprecated.pager;

/**
 * The paging cell: view type 5 in PagedAdapter.
 */
@Deprecated
public class PagedPagingViewModel extends PagedViewModel {

    @Override
    public int getViewType() {
        return 5;
    }
}
