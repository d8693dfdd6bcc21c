package com.renretix.baseui.deprecated.pager;

/**
 * The error cell: view type 0 in PagedAdapter.
 */
@Deprecated
public class PagedErrorViewModel extends PagedViewModel {

    @Override
    public int getViewType() {
        return 0;
    }
}
