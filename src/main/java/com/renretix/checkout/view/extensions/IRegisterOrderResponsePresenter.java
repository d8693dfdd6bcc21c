/*
 * Receives the result of registering an order and acts on the checkout View passed with it.
 */
package com.renretix.checkout.view.extensions;

import com.renretix.checkout.businesslogic.entities.ErrorResult;

public interface IRegisterOrderResponsePresenter {

    void onSuccess(CheckOutContract.View view, Long orderId, boolean online, boolean brandless);

    void onOrderError(CheckOutContract.View view, ErrorResult errorResult);


}
