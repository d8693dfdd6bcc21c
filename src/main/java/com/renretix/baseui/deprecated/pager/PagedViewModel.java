package com.renretix.baseui.deprecated.pager;

/**
 * A row of a PagedAdapter; its view type picks the view holder.
 */
@Deprecated
public abstract class PagedViewModel {

    public abstract int getViewType();
}
