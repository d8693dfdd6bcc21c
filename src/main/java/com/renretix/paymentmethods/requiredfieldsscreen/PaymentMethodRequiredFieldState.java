/*
 * Holds what the required field screen shows: which field is asked for, the payment method's name,
 * the order amount, what the user has entered so far and the currency symbol. Every value is
 * final, set once in the constructor and read back through getters. Amounts are kept as strings.
 */
package com.renretix.paymentmethods.requiredfieldsscreen;

/**
 * What the required field screen shows: which field it asks for and the order's values around it.
 */
public class PaymentMethodRequiredFieldState {

    public enum RequiredFieldState {
        CASH_MANDATORY,
        CASH_OPTIONAL,
        TICKETS,
        CVV
    }

    private final RequiredFieldState state;
    private final String paymentMethodNameES;
    private final String orderAmount;
    private final String enteredAmount;
    private final String enteredNote;
    private final String currencySymbol;

    /**
     * No value is checked here; nulls are stored and returned as given.
     */
    public PaymentMethodRequiredFieldState(RequiredFieldState state, String paymentMethodNameES, String orderAmount,
                                           String enteredAmount, String enteredNote, String currencySymbol) {
        this.state = state;
        this.paymentMethodNameES = paymentMethodNameES;
        this.orderAmount = orderAmount;
        this.enteredAmount = enteredAmount;
        this.enteredNote = enteredNote;
        this.currencySymbol = currencySymbol;
    }

    public RequiredFieldState getState() {
        return state;
    }

    public String getPaymentMethodNameES() {
        return paymentMethodNameES;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getEnteredAmount() {
        return enteredAmount;
    }

    public String getEnteredNote() {
        return enteredNote;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
