/*
 * Mutable holder of one page request; area is a boxed Long so it can stay null, while country is a
 * primitive and defaults to 0.
 */
package com.renretix.shoplist.ui.presenter.datamodel;

/**
 * The query of a swimlane page request.
 */
public class SearchRequestDataModel {
    public long country;
    public String point;
    public Long area;
    public String includePaymentMethods;
    public String vertical;
    public int offset;
    public int pageSize;
    public String gaTrackingId;
    public String gaClientId;
}
