package com.renretix.shoplist.ui.presenter.datamodel;

/**
 * The query of a chain (group) request; link is the chain's name.
 */
public class GroupsRequestDataModel {
    public String point;
    public long country;
    public String includePaymentMethods;
    public String link;
}
