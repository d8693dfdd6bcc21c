/*
 * Two overloads report a menu product tap: one with the product and its list position, the other
 * with its id and swimlane type. Both carry the clicked section.
 */
package com.renretix.shopdetail;

import com.renretix.models.enums.ProductClickedSection;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.tracking.ShopDetailSwimlaneTypes;

public interface MenuItemClickedListener {

    void onMenuItemClicked(MenuProduct menuProduct, int clickedPosition, ProductClickedSection type);

    void onMenuItemClicked(Long productId, ProductClickedSection section, ShopDetailSwimlaneTypes shopDetailSwimlaneTypes);
}
