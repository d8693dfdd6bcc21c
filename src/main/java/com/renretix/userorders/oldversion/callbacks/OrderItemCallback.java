/*
 * Declares the click events an order list item reports to its listener: repeating or tracking an
 * order, seeing or sending a review, or tapping a disabled review button.
 */
package com.renretix.userorders.oldversion.callbacks;

import com.renretix.models.models.shopping.OrdersListData;

public interface OrderItemCallback {
    void onDisabledReviewClick();
    void onRepeatOrderClick(OrdersListData order, int position);
    void onSeeReviewClick(OrdersListData order);
    void onSendReviewClick(OrdersListData order);
    void onTrackOrderClick(OrdersListData order);
}
