/*
 * Callback for when a review push ends, telling whether the telephone number was tapped.
 */
package com.renretix.activities.callbacks;

import com.renretix.models.models.shopping.OrdersListData;

public interface PushReviewInheritanceCallback {

    void pushReviewEndedCallback(OrdersListData orderData, boolean telephoneNumberClicked);
}
