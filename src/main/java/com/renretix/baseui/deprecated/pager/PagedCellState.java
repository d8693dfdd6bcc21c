package com.renretix.baseui.deprecated.pager;

/**
 * What the last cell of a PagedAdapter shows.
 */
@Deprecated
public enum PagedCellState {
    NONE, PAGING, ERROR
}
