/*
 * Callback that receives the product id of a clicked menu list entry.
 */
package com.renretix.activities.callbacks;

public interface onMenuClicked {

    void recyclerViewListClicked(Long productId);
}
