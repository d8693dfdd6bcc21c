package com.renretix.shoplist.ui.presenter.datamodel;

/**
 * The query of a shopList request: the place, the payment methods, the two pages and the vertical.
 */
public class ShopListRequestDataModel {
    public String point;
    public Long country;
    public Long area;
    public String includePaymentMethods;
    public int offsetList;
    public int pageSizeList;
    public int offsetSwimlanes;
    public int pageSizeSwimlanes;
    public String vertical;
    public String gaTrackingId;
    public String gaClientId;
    public Integer maximumPrice;
    public Integer minimumPrice;
}
