/*
 * Holds a shop list page's figures (shops shown, total shops, shops per page and page number)
 * together with channel and swimlane names, as public fields. Because it is Serializable, it can
 * be put in an Intent extra, as ShopListDispatcher.shopPageInvoked does under the page_data key.
 */
package com.renretix.gtmtracking.shoplist.datamodels;

import java.io.Serializable;

public class ShopListPageData implements Serializable {
    public int shopQuantityShown;
    public int shopQuantityTotal;
    public String channel;
    public int pageShopQuantity;
    public int page;
    public String currentSwimlane;

    public ShopListPageData(int shopQuantityShown, int shopQuantityTotal, String channel, int pageShopQuantity, int page,
            String currentSwimlane) {
        this.shopQuantityShown = shopQuantityShown;
        this.shopQuantityTotal = shopQuantityTotal;
        this.channel = channel;
        this.pageShopQuantity = pageShopQuantity;
        this.page = page;
        this.currentSwimlane = currentSwimlane;
    }
}
