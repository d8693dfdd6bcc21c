/*
 * Callbacks of the orders task: separate success and empty outcomes for pending and for confirmed
 * orders, plus the inherited retriable callbacks.
 */
package com.renretix.userorders.oldversion.callbacks;

import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.presenters.base.RetriableTask;

import java.util.List;

public interface GetOrdersTaskCallback extends RetriableTask.RetriableTaskCallback {

    void onPendingOrdersSuccess(List<OrdersListData> orders);

    void onPendingOrdersEmpty();

    void onConfirmedOrdersSuccess(List<OrdersListData> orders);

    void onConfirmedOrdersEmpty();
}
