/*
 * Declares the checkout state that screens share: chosen shop, address, phone, delivery type and
 * time, voucher, cards, billing, notes, the cart result, flag values and tracking markers. Most
 * members are getter and setter pairs over one value. Others, such as isDelivery, getTotalInCart,
 * isFreeOrder and hasVoucher, take no argument and have no setter here. clear, clearVoucher,
 * calculateStamps, initDeliveryWithDefaultValues and updateAddress change state without returning
 * it. Several setters take a boxed Boolean while their getter returns a primitive boolean, so the
 * implementation decides what a null becomes.
 */
package com.renretix.models.checkout;

import com.renretix.models.apidata.SaveOrderDT;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.AgeRestriction;
import com.renretix.models.models.payment.BinDiscountData;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.models.models.payment.TermsAndConditionsModel;
import com.renretix.models.models.profile.UserBilling;
import com.renretix.models.models.shopping.DeliveryDate;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.shop.MenuSection;
import com.renretix.models.results.GetCartResult;
import com.renretix.models.results.ValidateCoordinatesResult;

import java.util.List;

public interface CheckoutStateRepository {

    /**
     * A counter kept apart from getErrorCount; each of the two has its own setter.
     */
    int getErrorCategoryPaymentCount();
    void setErrorCategoryPaymentCount(int errorCategoryPaymentCount);
    /**
     * A boxed Double, so it may be null, where getTotalInCart returns a primitive double.
     */
    Double getAmountInCartWithOutDiscount();
    String getDeviceId();
    void setDeviceId(String deviceId);
    Shop getSelectedShop();
    void setSelectedShop(Shop selectedShop);
    String getNotes();
    void setNotes(String notes);
    String getSelectedPhoneNumber();
    void setSelectedPhoneNumber(String selectedPhoneNumber);
    Address getSelectedAddress();
    void setSelectedAddress(Address selectedAddress);
    /**
     * isDelivery, isPickUp and isPickupPoint are separate members. Of the three, only
     * isPickupPoint has a setter here.
     */
    boolean isDelivery();
    String getBusinessType();
    String getOrderContent();
    double getTotalInCart();
    String getStoreType();
    String getShopPaymentMethods();
    Long getShopId();
    boolean isChileanStore();
    String getCartGuid();
    boolean isDeliverySupported();
    DeliveryType getSelectedDeliveryType();
    void setSelectedDeliveryType(DeliveryType selectedDeliveryType);
    /**
     * The preorder delivery dates are set and read as a whole list; the getter returns that list
     * despite the Result in its name.
     */
    void setCartPreorderTimesResult(List<DeliveryDate> deliveryDates);
    List<DeliveryDate> getCartPreorderTimesResult();
    GetCartResult getCartResult();
    void setCartResult(GetCartResult cartResult);
    boolean isOnOrderReminderDeeplink();
    void setOnOrderReminderDeeplink(boolean onOrderReminderDeeplink);
    boolean isPickUp();
    /**
     * getVoucherDiscount is a primitive double, while getDiscountVoucherProduct is a boxed Double
     * that may be null. Each is set through its own setter.
     */
    double getVoucherDiscount();
    void setVoucherDiscount(double voucherDiscount);
    Double getDiscountVoucherProduct();
    void setDiscountVoucherProduct(Double discountVoucherProduct);
    String getSelectedVoucherCode();
    void setSelectedVoucherCode(String selectedVoucherCode);
    boolean canShowVoucher();
    String getVoucherType();
    void setVoucherType(String voucherType);
    boolean isErrorModalsEnabled();
    void setErrorModalsEnabled(boolean errorModalsEnabled);
    boolean isFirstOrder();
    void setFirstOrder(boolean firstOrder);
    boolean isOnlinePaymentBlocked();
    void setOnlinePaymentBlocked(boolean onlinePaymentBlocked);
    boolean isPickupPoint();
    void setPickupPoint(boolean pickupPoint);
    double getShippingCost();
    void setShippingCost(double shippingCost);
    Boolean getFwfCartUpselling();
    void setFwfCartUpselling(Boolean fwfCartUpselling);
    boolean isFwfNewCheckoutModule();
    void setFwfNewCheckoutModule(boolean fwfNewCheckoutModule);
    boolean isFwfOrderCommonUi();
    void setFwfOrderCommonUi(boolean fwfOrderCommonUi);
    double getStampsDiscount();
    void setStampsDiscount(double stampsDiscount);
    boolean isStampsEnabled();
    /**
     * Takes a Boolean but reads back a boolean, like setOneClickCheckOutFWF,
     * setContactLessOptionSelected and the other boxed flag setters.
     */
    void setStampsEnabled(Boolean stampsEnabled);
    boolean isDisposableOptionSelected();
    void setDisposableOptionSelected(boolean disposableOptionSelected);

    boolean isNewCard();
    boolean isTermsAndConditionsFlag();
    void setTermsAndConditionsFlag(boolean termsAndConditionsFlag);
    TermsAndConditionsModel getTermsAndConditions();
    void setTermsAndConditions(TermsAndConditionsModel termsAndConditions);
    boolean isTermsAndConditionsChecked();
    void setTermsAndConditionsChecked(boolean termsAndConditionsChecked);
    int getErrorCount();
    void setErrorCount(int errorCount);
    String getEncryptedCard();
    void setEncryptedCard(String encryptedCard);
    DeliveryDate getSelectedDeliveryTime();
    void setSelectedDeliveryTime(DeliveryDate selectedDeliveryTime);
    /**
     * Named with get, but returns a primitive boolean.
     */
    boolean getUpdatedDeliveryTime();
    void setUpdatedDeliveryTime(boolean updatedDeliveryTime);

    boolean getShopdetailPromoBrazeFlag();
    void setShopdetailPromoBrazeFlag(Boolean showPromoBrazeFlag);
    UserBilling getUserBilling();
    void setUserBilling(UserBilling userBilling);
    String getSelectedUserDocument();
    void setSelectedUserDocument(String selectedUserDocument);
    String getEnteredUserDocument();
    void setEnteredUserDocument(String enteredUserDocument);
    CreditCard getCreditCardAdded();
    void setCreditCardAdded(CreditCard creditCardAdded);
    boolean isPlusDiscountDeliveryFee();
    void setPlusDiscountDeliveryFee(boolean plusDiscountDeliveryFee);
    CreditCard getSelectedCreditCard();
    void setSelectedCreditCard(CreditCard selectedCreditCard);
    String getDeliveryAddressType();
    void setDeliveryAddressType(String deliveryAddressType);
    boolean isCheckoutFlowSkiped();
    void setCheckoutFlowSkiped(boolean checkoutFlowSkiped);
    boolean isCameFromOnlinePaymentError();
    void setCameFromOnlinePaymentError(boolean cameFromOnlinePaymentError);
    /**
     * The only write to this list here is addRejectedCard, one card per call.
     */
    List<CreditCard> getRejectedCards();
    void addRejectedCard(CreditCard rejectedCard);
    Boolean getFwfNoteFreeDelivery();
    void setFwfNoteFreeDelivery(Boolean fwfNoteFreeDelivery);
    boolean isOneClickCheckOutFWF();
    void setOneClickCheckOutFWF(Boolean oneClickCheckOutFWF);
    boolean isContactLessOptionSelected();
    void setContactLessOptionSelected(Boolean contactLessOptionSelected);
    boolean isWebpayShowOptionFWF();
    void setWebpayShowOptionFWF(Boolean webpayShowOptionFWF);
    boolean isFwfDefaultCheckoutCard();
    void setFwfDefaultCheckoutCard(Boolean fwfDefaultCheckoutCard);
    boolean isFwfGreenConfig();
    void setFwfGreenConfig(Boolean fwfGreenConfig);
    boolean isFwfWalletCashBackCheckout();
    void setFwfWalletCashBackCheckout(Boolean fwfWalletCashBackCheckout);
    boolean isFwfContactLessDropOff();
    void setFwfContactLessDropOff(Boolean fwfContactLessDropOff);

    /**
     * hasRepeatedOrder and getRepeatedOrderId have no setter here, and the id is a boxed Long.
     */
    boolean hasRepeatedOrder();
    Long getRepeatedOrderId();
    boolean isRepeatOrderFromReminder();
    void setRepeatOrderFromReminder(Boolean repeatOrderFromReminder);
    boolean isReorder();
    void setReorder(boolean reorder);

    /**
     * Both are read-only in this contract.
     */
    boolean isPreOrder();
    boolean isFreeOrder();

    String getPaymentMethodsOrigin();
    void setPaymentMethodsOrigin(String paymentMethodsOrigin);
    BinDiscountData getBinDiscountData();
    void setBinDiscountData(BinDiscountData binDiscountData);
    AgeRestriction getAgeRestriction();
    /**
     * hasVoucher is a query with no setter. clearVoucher and clear return nothing, so callers read
     * the result back through the getters.
     */
    boolean hasVoucher();
    void clearVoucher();
    void clear();
    /**
     * Returns nothing, so any figure it works out must be read through other getters after the
     * call.
     */
    void calculateStamps();
    /**
     * Takes the card list as an argument and returns one String.
     */
    String getUserOnlinePaymentMethods(List<CreditCard> infoCreditCards);
    boolean hasMandatoryAddressConfirmation();
    boolean canShowAddress();
    String discountsForTracking();
    List<MenuSection> getMenuSections();
    void setMenuSections(List<MenuSection> menuSections);
    MenuSection getSection();
    void setSection(MenuSection section);
    /**
     * A boxed Boolean pair, unlike isReorder and setReorder, which use primitive boolean.
     */
    Boolean getFromReorder();
    void setFromReorder(Boolean fromReorder);
    /**
     * Holds a whole FwfResult rather than a Boolean, unlike the other flag members.
     */
    FwfResult getFwfShowTooltipOnlinePayment();
    void setFwfShowTooltipOnlinePayment(FwfResult fwfShowTooltipOnlinePayment);
    String getSuggestedAddress();
    void setSuggestedAddress(String suggestedAddress);
    void initDeliveryWithDefaultValues();
    boolean isHasToTrackCheckoutLoadPayment();
    void setHasToTrackCheckoutLoadPayment(boolean hasToTrackCheckoutLoadPayment);
    boolean isHasToTrackCheckoutLoadSummary();
    void setHasToTrackCheckoutLoadSummary(boolean hasToTrackCheckoutLoadSummary);
    boolean isWebPay();

    boolean isFwfWalletMessage();
    void setFwfWalletMessage(Boolean fwfWalletMessage);
    /**
     * getSaveOrderDT and setSaveOrderDT form one pair, although isPeyaPays and setPeyaPays sit
     * between them.
     */
    SaveOrderDT getSaveOrderDT();
    boolean isPeyaPays();
    void setPeyaPays(boolean peyaPays);
    void setSaveOrderDT(SaveOrderDT saveOrderDT);
    boolean isDoingEmailValidation();
    void setDoingEmailValidation(Boolean doingEmailValidation);
    /**
     * Takes the new address, its coordinate validation result and whether the address changed in
     * one call, so all three are given together.
     */
    void updateAddress(Address destination, ValidateCoordinatesResult result, boolean adressChanged);
}
