/*
 * Builds the ordered list of row view models for the payment-method picker from the cards,
 * delivery methods, web-pay method, shop and payment state passed to getViewModelList. That entry
 * point first stores the shop, payment state, rejected cards and online flag in fields, and the
 * private helpers read them. The list has up to three sections in order: online (headers, wallet,
 * saved cards or a high-risk row, add-card row), delivery (cash first, optional QR rows), then web
 * pay. The built list and the view model of a newly added card stay on the instance for later
 * reads.
 */
package com.renretix.paymentmethods.presenter;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.CardTypeEnum;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.payment.PaymentWalletData;
import com.renretix.models.models.payment.PmDiscount;
import com.renretix.models.models.payment.PmDiscountTypes;
import com.renretix.models.models.payment.PmIssuer;
import com.renretix.models.models.shopping.Shop;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodAddCCVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodCCVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodDeliveryVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodHeaderVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodHighRiskViewModel;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodQRExperimentVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodQRVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.WalletBalanceWidgetVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.WebPayVM;
import com.renretix.utils.DoubleHelper;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.payment.PaymentMethodUtils;
import com.renretix.wallet.domain.tracking.WalletTracking;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class PaymentMethodsVMCreator {

    /**
     * Set by field injection after construction, so it is still null inside the constructor;
     * addOnlinePaymentsHeaderVM reads it.
     */
    @Inject
    ShopUtils shopUtils;

    private Session session;

    /**
     * The last list built by getViewModelList, returned by getPaymentsMethodsModels; null until
     * the first build.
     */
    private List<BasePaymentMethodListVM> paymentsMethodsVM;
    /**
     * Only set by addOnlinePaymentsVMSWithNewCreditCard or the public setter; a later build
     * without a new card leaves the old value in place.
     */
    private PaymentMethodCCVM selectedPaymentMethodCCVM;
    private List<CreditCard> rejectedCards;
    private Shop shop;
    private PaymentState paymentState;
    private boolean hasOnlinePayments;
    /**
     * Resolved from Koin on the first getValue() call. getViewModelList resets its shown flag to
     * false and addWalletPaymentMethod sets it back to true.
     */
    private Lazy<WalletTracking> walletTracking = KoinJavaComponent.inject(WalletTracking.class);
    private Lazy<CheckoutStateRepository> checkoutStateRepository = KoinJavaComponent.inject(CheckoutStateRepository.class);

    @Inject
    public PaymentMethodsVMCreator(Session session) {
        this.session = session;
    }

    /**
     * Discounts are applied after the card rows are added, because setDiscountToViewModels scans
     * the whole list for card view models. The add-card row is appended last in every case.
     */
    private void addCreditCardVms(List<CreditCard> creditCards, CreditCard creditCardSelected, List<BasePaymentMethodListVM> viewModelList, boolean hasNewCard, PaymentState paymentState) {
        if (hasNewCard) {
            addOnlinePaymentsVMSWithNewCreditCard(viewModelList, creditCards, creditCardSelected);
        } else {
            addOnlinePaymentsVMS(viewModelList, creditCards, creditCardSelected);
        }

        List<PmDiscount> pmDiscounts = paymentState.getPmDiscounts();
        if (pmDiscounts != null) {
            setDiscountToViewModels(viewModelList, pmDiscounts);
        }

        addAddCreditCardVM(viewModelList, creditCards);
    }

    private void addDeliveryPaymentsToVM(List<BasePaymentMethodListVM> viewModelList, PaymentMethod selectedPaymentMethod, boolean hasNewCard, List<PaymentMethod> deliveryPaymentMethods, boolean partialWalletPayment, boolean hasQr, boolean isQrExperimentOn) {
        addDeliveryPaymentsHeaderVM(viewModelList, deliveryPaymentMethods);
        if(hasQr){
            viewModelList.add(new PaymentMethodQRVM());
        }
        addDeliveryPaymentsVMS(viewModelList, selectedPaymentMethod, hasNewCard, deliveryPaymentMethods, partialWalletPayment);
        if(isQrExperimentOn){
            viewModelList.add(new PaymentMethodQRExperimentVM());
        }
    }

    /**
     * The header is skipped when web pay is the shop's only method. The wallet row comes before
     * the cards, and a high-risk shopper gets one warning row in place of every card row.
     */
    private void addOnlinePaymentsToVM(List<CreditCard> creditCards, CreditCard creditCardSelected, List<BasePaymentMethodListVM> viewModelList, boolean hasNewCard, boolean isHighRisk, PaymentState paymentState) {

        if (!PaymentMethodUtils.hasOnlyWebPay(shop.getPaymentMethods())) {
            addOnlinePaymentsHeaderVM(viewModelList);
        }

        if (paymentState.getPaymentWalletData().getWalletEnabled())
            addWalletPaymentMethod(creditCardSelected, viewModelList, paymentState);

        if (hasOnlinePayments) {
            if (isHighRisk) {
                addHighRiskViewModel(viewModelList);
            } else {
                addCreditCardVms(creditCards, creditCardSelected, viewModelList, hasNewCard, paymentState);
            }

        }
    }

    /**
     * When the cart total is at most the available balance, the wallet covers it in full: the
     * widget is selected only if no card is selected, and the partial flag is cleared. Otherwise
     * header 13 is added and the partial flag is set. For example, a total of 50 against a balance
     * of 30 gives a partial payment. getViewModelList reads this flag afterwards for the delivery
     * section, so this must run first.
     */
    private void addWalletPaymentMethod(CreditCard creditCardSelected, List<BasePaymentMethodListVM> viewModelList, PaymentState paymentState) {
        if (paymentState.getCartTotal() <= paymentState.getPaymentWalletData().getAvailableWalletBalance()) {
            WalletBalanceWidgetVM walletBalanceWidgetViewModel = new WalletBalanceWidgetVM(null, null);
            walletBalanceWidgetViewModel.setSelected(creditCardSelected == null);
            viewModelList.add(walletBalanceWidgetViewModel);
            paymentState.getPaymentWalletData().setPartialWalletPayment(false);
        } else {
            viewModelList.add(new PaymentMethodHeaderVM(13));
            paymentState.getPaymentWalletData().setPartialWalletPayment(true);
        }
        walletTracking.getValue().setWalletOptionShown(true);
    }

    private void addWebPayToVM(List<BasePaymentMethodListVM> viewModelList, PaymentMethod webPayPaymentMethod, PaymentMethod selectedPaymentMethod, boolean hasNewCard) {
        addWebPayHeaderVM(viewModelList, webPayPaymentMethod);
        addWebPayVMS(viewModelList, webPayPaymentMethod, selectedPaymentMethod, hasNewCard);
    }

    /**
     * The row is selected only when no new card is chosen and the selected method equals this one.
     * The amount text stays empty unless the amount is above zero, and then it is the session
     * currency symbol followed by a two-decimal string. Any exception is printed and the defaults
     * are kept.
     */
    private PaymentMethodDeliveryVM getDeliveryPaymentVM(PaymentMethod deliveryPaymentMethod, PaymentMethod selectedPaymentMethod, boolean isNewCreditCardSelected) {
        boolean isSelected = false;
        String totalFormatted = "";
        try {
            if (!isNewCreditCardSelected && selectedPaymentMethod != null && selectedPaymentMethod.equals(deliveryPaymentMethod)) {
                isSelected = true;
            }

            if (deliveryPaymentMethod.getAmount() > 0) {
                String valueFormatted = DoubleHelper.getDoubleWithTwoDecimalsString(deliveryPaymentMethod.getAmount());
                totalFormatted = session.getCurrencySymbol() + valueFormatted;
            }

        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return new PaymentMethodDeliveryVM(shop, deliveryPaymentMethod, totalFormatted, isSelected);
    }

    /**
     * Returns the largest-amount discount whose issuer IIN equals the card BIN, or null when none
     * match. Cashback discounts are skipped while the wallet is disabled. When two amounts are
     * equal, the first one found is kept. For example, matches of 5 and 10 return the 10 discount.
     */
    private PmDiscount getMaxDiscountForCC(CreditCard creditCard, List<PmDiscount> pmDiscounts) {
        PmDiscount pmDiscount = null;

        for (PmDiscount discount : pmDiscounts) {
            if (PmDiscountTypes.CASHBACK.name().equals(discount.getType()) && !paymentState.getPaymentWalletData().getWalletEnabled()) {
                continue;
            }
            for (PmIssuer pmIssuer : discount.getIssuers()) {
                if (pmIssuer.getIin().equals(creditCard.getBin())) {
                    if (pmDiscount == null || discount.getAmount() > pmDiscount.getAmount()) {
                        pmDiscount = discount;
                    }
                }
            }
        }
        return pmDiscount;
    }

    private WebPayVM getWebPayVM(PaymentMethod webPayPaymentMethod, PaymentMethod selectedPaymentMethod, boolean isNewCreditCardSelected) {
        boolean isSelected = (!isNewCreditCardSelected && selectedPaymentMethod != null && selectedPaymentMethod.equals(webPayPaymentMethod));
        return new WebPayVM(webPayPaymentMethod, isSelected);
    }

    /**
     * hasPickUpAtPoint already implies isPickup, so the result is simply pickup and
     * allowOnlyOnline together. When it is true, getViewModelList leaves out the whole delivery
     * section.
     */
    private boolean hasOnlyOnlinePayment(boolean allowOnlyOnline) {
        CheckoutStateRepository checkoutState = checkoutStateRepository.getValue();
        boolean isPickup = checkoutState.isPickUp();
        boolean hasPickUpAtPoint = isPickup && checkoutState.isPickupPoint();
        return (isPickup || hasPickUpAtPoint) && allowOnlyOnline;
    }

    /**
     * As a side effect, a match copies the selected card's security code onto the listed card. Any
     * exception, such as a null id, is printed and counted as not selected.
     */
    private boolean isCardSelected(CreditCard creditCard, CreditCard creditCardSelected) {
        try {
            if (creditCardSelected != null && creditCard.getId().equals(creditCardSelected.getId())) {
                creditCard.setSecurityCode(creditCardSelected.getSecurityCode());
                return true;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return false;
    }

    private void setDiscountToViewModels(List<BasePaymentMethodListVM> viewModelList, List<PmDiscount> pmDiscounts) {
        for (BasePaymentMethodListVM vm : viewModelList) {
            if (vm instanceof PaymentMethodCCVM) {
                PaymentMethodCCVM ccvm = (PaymentMethodCCVM) vm;
                CreditCard creditCard = ccvm.getCreditCard();
                if (creditCard != null) {
                    PmDiscount pmDiscount = getMaxDiscountForCC(creditCard, pmDiscounts);
                    ccvm.setDiscount(pmDiscount);
                    // Marks whether the shop has its own discount above zero, so the card row can
                    // show both discounts.
                    ccvm.setSelectedShopHasDiscount(shop.discount > 0);
                }
            }
        }
    }

    /**
     * The online section is built for online payments that are not web-pay-only, or whenever the
     * wallet has cash collection turned on.
     */
    private boolean shouldAddOnlinePaymentMethods() {
        PaymentWalletData paymentData = paymentState.getPaymentWalletData();
        return (hasOnlinePayments && !PaymentMethodUtils.hasOnlyWebPay(shop.getPaymentMethods())) || paymentData.getWalletCashCollection();
    }

    /**
     * Type 2 is used when there are no saved cards (null or empty list), and type 3 when there is
     * at least one.
     */
    public void addAddCreditCardVM(List<BasePaymentMethodListVM> viewModelList, List<CreditCard> creditCards) {
        if (viewModelList != null) {
            int typeEnum = 2;
            if (creditCards != null && creditCards.size() != 0) {
                typeEnum = 3;
            }
            viewModelList.add(new PaymentMethodAddCCVM(typeEnum));
        }
    }

    public void addDeliveryPaymentsHeaderVM(List<BasePaymentMethodListVM> viewModelList, List<PaymentMethod> deliveryPaymentMethods) {
        if (viewModelList != null && deliveryPaymentMethods != null && deliveryPaymentMethods.size() > 0) {
            viewModelList.add(new PaymentMethodHeaderVM(4));
        }
    }

    public void addDeliveryPaymentsVMS(List<BasePaymentMethodListVM> viewModelList, PaymentMethod selectedPaymentMethod, boolean hasNewCard, List<PaymentMethod> deliveryPaymentMethods, boolean partialWalletPayment) {
        if (viewModelList != null && deliveryPaymentMethods != null && deliveryPaymentMethods.size() > 0) {
            // Cash methods are inserted ahead of the other delivery methods
            int viewsPositionCash = viewModelList.size();
            for (PaymentMethod paymentMethod : deliveryPaymentMethods) {
                if (paymentMethod.isCashType()) {
                    viewModelList.add(viewsPositionCash, getDeliveryPaymentVM(paymentMethod, selectedPaymentMethod, hasNewCard));
                } else {
                    viewModelList.add(getDeliveryPaymentVM(paymentMethod, selectedPaymentMethod, hasNewCard));
                }
            }
            // Header 12 follows the delivery rows only when the wallet covers part of the total.
            if (partialWalletPayment) {
                viewModelList.add(new PaymentMethodHeaderVM(12));
            }
        }
    }

    public void addHighRiskViewModel(List<BasePaymentMethodListVM> viewModelList) {
        if (viewModelList != null) {
            viewModelList.add(new PaymentMethodHighRiskViewModel());
        }
    }

    public void addOnlinePaymentsHeaderVM(List<BasePaymentMethodListVM> viewModelList) {
        if (viewModelList != null) {
            // Reads the shop field, so getViewModelList must have stored a shop before this is
            // called.
            if (shopUtils.onlyCreditCardAccepted(shop)) {
                viewModelList.add(new PaymentMethodHeaderVM(10));
            } else {
                viewModelList.add(new PaymentMethodHeaderVM(0));
            }
        }
    }

    public void addOnlinePaymentsVMS(List<BasePaymentMethodListVM> viewModelList, List<CreditCard> creditCards, CreditCard creditCardSelected) {
        if (creditCards != null && viewModelList != null) {
            for (CreditCard creditCard : creditCards) {
                PaymentMethodCCVM vm = new PaymentMethodCCVM(creditCard, rejectedCards);
                // The selected card row keeps its default availability. Other rows are disabled
                // only when the shop uses auth-and-capture and the card's operation type is DEBIT.
                if (isCardSelected(creditCard, creditCardSelected)) {
                    vm.setSelected(true);
                } else {
                    boolean isCardAvailable = true;
                    if (shop.isAuthAndCaptureEnabled()) {
                        String cardOperationType = creditCard.getCardOperationType();
                        if (cardOperationType.equals(CardTypeEnum.DEBIT.name())) {
                            isCardAvailable = false;
                        }
                    }
                    vm.setAvailableCard(isCardAvailable);
                }
                viewModelList.add(vm);
            }
        }
    }

    /**
     * creditCardSelected must not be null, since equals is called on it. The matching card is
     * marked selected on the model, and its row is remembered in selectedPaymentMethodCCVM. Other
     * cards without an id are left out of the list.
     */
    public void addOnlinePaymentsVMSWithNewCreditCard(List<BasePaymentMethodListVM> viewModelList, List<CreditCard> creditCards, CreditCard creditCardSelected) {
        if (creditCards != null && viewModelList != null) {
            for (CreditCard creditCard : creditCards) {
                PaymentMethodCCVM vm = new PaymentMethodCCVM(creditCard, rejectedCards);
                if (creditCardSelected.equals(creditCard)) {
                    creditCard.setSelected(true);
                    viewModelList.add(vm);
                    selectedPaymentMethodCCVM = vm;
                } else if (creditCard.getId() != null) {
                    viewModelList.add(vm);
                }
            }
        }
    }

    public void addWebPayHeaderVM(List<BasePaymentMethodListVM> viewModelList, PaymentMethod webPayPaymentMethod) {
        if (viewModelList != null && webPayPaymentMethod != null) {
            viewModelList.add(new PaymentMethodHeaderVM(6));
        }
    }

    public void addWebPayVMS(List<BasePaymentMethodListVM> viewModelList, PaymentMethod webPayPaymentMethod, PaymentMethod selectedPaymentMethod, boolean hasNewCard) {
        if (viewModelList != null && webPayPaymentMethod != null) {
            viewModelList.add(getWebPayVM(webPayPaymentMethod, selectedPaymentMethod, hasNewCard));
        }
    }

    public List<BasePaymentMethodListVM> getPaymentsMethodsModels() {
        return paymentsMethodsVM;
    }

    /**
     * Returns the first selected row, or the row at index 0 when none is selected. An empty or
     * null list cannot be indexed.
     */
    public BasePaymentMethodListVM getSelectedCard(List<BasePaymentMethodListVM> viewModelList) {
        int position = getSelectedViewModelPosition(viewModelList);
        return viewModelList.get(position);
    }

    public PaymentMethodCCVM getSelectedPaymentMethodCCVM() {
        return selectedPaymentMethodCCVM;
    }

    /**
     * Finding a selected row sets size to the list size, so i jumps past the end and the first
     * match wins. Otherwise i just advances by one. For example, [a, b*, c] returns 1, and a list
     * with nothing selected returns 0.
     */
    public int getSelectedViewModelPosition(List<BasePaymentMethodListVM> viewModelList) {
        int size;
        int selectedViewModelPosition = 0;
        if (viewModelList != null && viewModelList.size() > 0) {
            for (int i = 0; i < viewModelList.size(); i = size + 1) {
                if (viewModelList.get(i).isSelected()) {
                    selectedViewModelPosition = i;
                    size = viewModelList.size();
                } else {
                    size = i;
                }
            }
        }
        return selectedViewModelPosition;
    }

    public List<BasePaymentMethodListVM> getViewModelList(List<CreditCard> creditCards,
                                                          boolean hasOnlinePayments,
                                                          List<PaymentMethod> deliveryPaymentMethods,
                                                          PaymentMethod webPayPaymentMethod,
                                                          boolean hasNewCard,
                                                          boolean isHighRisk,
                                                          PaymentState paymentState,
                                                          Shop shop,
                                                          boolean allowOnlyOnline,
                                                          boolean hasQr,
                                                          boolean isQrExperimentOn) {

        // These fields must be set before any helper runs, because the helpers read shop,
        // paymentState, rejectedCards and hasOnlinePayments from the instance and not from
        // parameters.
        this.shop = shop;
        this.paymentState = paymentState;
        List<BasePaymentMethodListVM> viewModelList = new ArrayList<>();
        rejectedCards = paymentState.getRejectedCards();
        this.hasOnlinePayments = hasOnlinePayments;
        // Reset on every build, so the flag is true only when this build added a wallet row.
        walletTracking.getValue().setWalletOptionShown(false);

        if (shouldAddOnlinePaymentMethods())
            addOnlinePaymentsToVM(creditCards, paymentState.getSelectedCreditCard(), viewModelList, hasNewCard, isHighRisk, paymentState);

        // Delivery comes after the online section because it reads the partial-wallet flag that
        // addWalletPaymentMethod may have just updated.
        if (!hasOnlyOnlinePayment(allowOnlyOnline)) {
            addDeliveryPaymentsToVM(viewModelList, paymentState.getSelectedPaymentMethod(), hasNewCard, deliveryPaymentMethods, paymentState.getPaymentWalletData().getPartialWalletPayment(), hasQr, isQrExperimentOn);
        }

        addWebPayToVM(viewModelList, webPayPaymentMethod, paymentState.getSelectedPaymentMethod(), hasNewCard);
        this.paymentsMethodsVM = viewModelList;
        return viewModelList;
    }

    public void setSelectedPaymentMethodCCVM(PaymentMethodCCVM selectedPaymentMethodCCVM) {
        this.selectedPaymentMethodCCVM = selectedPaymentMethodCCVM;
    }
}
