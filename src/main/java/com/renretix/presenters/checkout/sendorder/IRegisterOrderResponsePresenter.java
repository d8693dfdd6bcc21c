/*
 * Declares the callbacks a checkout presenter receives once an order has been registered: success
 * with the order id and payment flags, an order-specific error result, or a general error with a
 * dialog configuration and a retry hook.
 */
package com.renretix.presenters.checkout.sendorder;

import com.renretix.checkout.businesslogic.entities.ErrorResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.checkout.CheckOutContract;

public interface IRegisterOrderResponsePresenter {

    void onSuccess(CheckOutContract.View view, Long orderId, boolean online, boolean brandless);

    void onOrderError(CheckOutContract.View view, ErrorResult errorResult);


    void onGeneralError(CheckOutContract.View view, ErrorDialogConfiguration configuration, Retriable retriable);
}
