/*
 * Requests Mercado Pago card tokens and reports the outcome through a MercadoPagoTokenCallback.
 * setCallback must run first: it stores the callback and builds MercadoPagoServices from the
 * repository's Mercado Pago item value, and createOrGetMPCardToken does nothing while no callback
 * is set. A token is requested either from a saved card's provider id and security code or from a
 * caller-built CardToken. On success, the first Mercado Pago payment method in the injected list
 * is written into the shared PaymentState and passed to the callback together with the token.
 */
package com.renretix.paymentmethods.presenter;

import android.content.Context;

import com.mercadopago.android.px.model.CardToken;
import com.mercadopago.android.px.model.SavedCardToken;
import com.mercadopago.android.px.model.Token;
import com.mercadopago.android.px.model.exceptions.ApiException;
import com.mercadopago.android.px.services.Callback;
import com.mercadopago.android.px.services.MercadoPagoServices;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.payments.repositories.PaymentDataRepository;
import com.renretix.services.onlinepaymentmanager.OnlinePaymentManagerCallbacks.MercadoPagoTokenCallback;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class MercadoPagoHelper {

    private Context context;
    private MercadoPagoServices mercadoPagoServices;
    private MercadoPagoTokenCallback callback;
    private PaymentDataRepository paymentDataRepository;
    /**
     * PaymentState is resolved through Koin on the first getValue call, separately from the
     * constructor-injected dependencies.
     */
    private Lazy<PaymentState> paymentState = KoinJavaComponent.inject(PaymentState.class);
    private List<PaymentMethod> paymentMethodList;

    @Inject
    public MercadoPagoHelper(List<PaymentMethod> paymentMethodList, Context context, PaymentDataRepository paymentDataRepository) {
        this.context = context;
        this.paymentDataRepository = paymentDataRepository;
        this.paymentMethodList = paymentMethodList;
    }

    /**
     * Obtain token for information of an existing credit card.
     */
    private void getMPNewCardToken(CreditCard creditCard) {
        SavedCardToken cardToken = new SavedCardToken(creditCard.getProviderCardId(), creditCard.getSecurityCode());
        mercadoPagoServices.createToken(cardToken, new Callback<Token>() {
            @Override
            public void failure(ApiException e) {
                callback.onMercadoPagoTokenFail(e);
            }

            @Override
            public void success(Token token) {
                goBackMP(token);
            }
        });
    }

    private void goBackMP(Token token) {
        // Only the first entry whose isMercadoPagoType is true is used; if no entry matches,
        // neither the state nor the callback is touched for this token.
        for (PaymentMethod mpPaymentMethod : paymentMethodList) {
            if (mpPaymentMethod.isMercadoPagoType()) {
                paymentState.getValue().setSelectedPaymentMethod(mpPaymentMethod);
                callback.onMercadoPagoTokenSuccess(token, mpPaymentMethod);
                break;
            }
        }
    }

    private void setupMercadoPago() {
        try {
            mercadoPagoServices = new MercadoPagoServices(context, paymentDataRepository.getMercadoPagoItemValue(), null);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is reported with a null exception, so callback implementations have to
            // accept null here.
            callback.onMercadoPagoTokenFail(null);
        }
    }

    /**
     * Create token for information of a new credit card.
     */
    public void createMPNewCardToken(CardToken cardToken) {
        // Uses mercadoPagoServices and callback directly, so setCallback has to have run before
        // this public method is called.
        mercadoPagoServices.createToken(cardToken, new Callback<Token>() {
            @Override
            public void failure(ApiException e) {
                callback.onMercadoPagoTokenFail(e);
            }

            @Override
            public void success(Token token) {
                goBackMP(token);
            }
        });
    }

    /**
     * Create or obtain a credit card Token for Mercado Pago.
     */
    public void createOrGetMPCardToken(CreditCard creditCard, CardToken cardToken) {
        if (callback != null) {
            // A card counts as new when it is null, its id is null, or its id prints as an empty
            // string; for example, a card with id 42 takes the saved-card path.
            if (creditCard == null || creditCard.getId() == null || creditCard.getId().toString().isEmpty()) {
                createMPNewCardToken(cardToken);
            } else {
                getMPNewCardToken(creditCard);
            }
        }
    }

    public void setCallback(MercadoPagoTokenCallback callback) {
        this.callback = callback;
        setupMercadoPago();
    }
}
