package com.renretix.shoplist.ui.presenter.datamodel;

/**
 * The query of a swimlane page request.
 */
public class SearchRequestDataModel {
    public long country;
    public String point;
    public String includePaymentMethods;
    public String vertical;
    public int offset;
    public int pageSize;
}
