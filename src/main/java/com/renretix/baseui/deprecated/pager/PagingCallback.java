package com.renretix.baseui.deprecated.pager;

/**
 * Asked for the next page when the paging cell is bound.
 */
@Deprecated
public interface PagingCallback {

    void pagingInvoked();
}
