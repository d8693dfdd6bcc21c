/*
 * Assembles the save-order request sent at checkout from the checkout state repository, the
 * selected payment method and card, the session and device data. orderToSend has getOrderDT fill
 * an OrderDTBuilder step by step through the private helpers, then pairs the built order with a
 * user record from getUserDT. Most money fields are read from the repository's cart result, passed
 * through DoubleHelper.getDoubleWithTwoDecimals, and fall back to zero when that result is null.
 * Payment state is resolved lazily through Koin, while the location repository is fetched when the
 * object is constructed.
 */
package com.renretix.presenters.checkout.order;

import com.renretix.cart.service.implementation.session.utils.DeliveryTimeHelper;
import com.renretix.checkout.businesslogic.entities.OrderBuilder;
import com.renretix.models.apidata.MenuProductOptionDetailDT;
import com.renretix.models.apidata.OrderDT;
import com.renretix.models.apidata.OrderDT.OrderDTBuilder;
import com.renretix.models.apidata.OrderDetailDT;
import com.renretix.models.apidata.OrderDetailProductOptionDT;
import com.renretix.models.apidata.SaveOrderDT;
import com.renretix.models.apidata.UserDT;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.location.repositories.LocationDataRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.tracking.TrackingResult;
import com.renretix.paymentmethods.PaymentDataManager;
import com.renretix.presenters.checkout.accounting.DiscountManager;
import com.renretix.presenters.checkout.deviceinfo.DeviceInformationHelper;
import com.renretix.presenters.checkout.wrappers.CheckOutOrderWrapper;
import com.renretix.utils.DoubleHelper;
import com.renretix.utils.ShopExtension;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class OrderBuilderImpl implements OrderBuilder {

    /**
     * Sent as the application identifier on every order.
     */
    private static final String ANDROID = "ANDROID";
    /**
     * Zero serves both as the fallback amount when there is no cart result and as the "not set"
     * marker for the cash amount and the device coordinates.
     */
    private static final double ZERO_VALUE = 0.0;
    private CheckoutStateRepository checkoutStateRepository;
    private CurrentState currentState;
    private Session session;
    private DeviceInformationHelper deviceInformationHelper;
    private CheckOutOrderWrapper checkOutOrderWrapper;
    private DeliveryTimeHelper deliveryTimeHelper;
    private DiscountManager discountManager;
    private PaymentDataManager paymentDataManager;

    /**
     * Koin's inject returns a Lazy, so PaymentState is only resolved on the first getValue call,
     * not at construction.
     */
    private Lazy<PaymentState> paymentState = KoinJavaComponent.inject(PaymentState.class);
    /**
     * Unlike paymentState, this is resolved from Koin immediately, so Koin must already provide
     * LocationDataRepository when the builder is created.
     */
    private LocationDataRepository locationDataRepository = KoinJavaComponent.get(LocationDataRepository.class);


    public OrderBuilderImpl(DiscountManager discountManager, Session session, CheckoutStateRepository checkoutStateRepository, CurrentState currentState, CheckOutOrderWrapper checkOutOrderWrapper, DeviceInformationHelper deviceInformationHelper, DeliveryTimeHelper deliveryTimeHelper, PaymentDataManager paymentDataManager) {
        this.checkoutStateRepository = checkoutStateRepository;
        this.currentState = currentState;
        this.session = session;
        this.deviceInformationHelper = deviceInformationHelper;
        this.checkOutOrderWrapper = checkOutOrderWrapper;
        this.deliveryTimeHelper = deliveryTimeHelper;
        this.discountManager = discountManager;
        this.paymentDataManager = paymentDataManager;
    }

    @Override
    @NotNull
    public SaveOrderDT orderToSend() {
        SaveOrderDT saveOrderDT = new SaveOrderDT();
        saveOrderDT.order = getOrderDT();
        saveOrderDT.user = getUserDT();
        return saveOrderDT;
    }

    private void addDeliveryFieldsIntoOrder(OrderDTBuilder orderDTBuilder) {
        // An address on the cart result wins, narrowed to long. Otherwise the selected address is
        // used, which must then be non-null.
        if (checkoutStateRepository.getCartResult() != null) {
            orderDTBuilder.withAddress((long) checkoutStateRepository.getCartResult().getAddress());
        } else {
            orderDTBuilder.withAddress(checkoutStateRepository.getSelectedAddress().getId());
        }
    }

    private void addDeviceInfo(OrderDTBuilder orderDTBuilder) {
        orderDTBuilder.withApplicationVersion(this.deviceInformationHelper.getDeviceInfo());
    }

    private void addDiscounts(OrderDTBuilder orderDTBuilder) {
        orderDTBuilder.withDiscountModelList(discountManager.getDiscountModel());
    }

    /**
     * Only positive ids are sent; a zero or negative delivery zone or delivery time id leaves that
     * builder field unset.
     */
    private void addExpressFilters(Shop shop, OrderDTBuilder orderDTBuilder) {
        if (shop.getDeliveryZoneId() > 0) {
            orderDTBuilder.withDeliveryZoneId(shop.getDeliveryZoneId());
        }
        if (shop.getDeliveryTimeId() > 0) {
            orderDTBuilder.withPromisedDeliveryTime(shop.getDeliveryTimeId());
        }
    }

    /**
     * Each cart item is first converted to a MenuProduct and then mapped to one OrderDetailDT. A
     * null cart result or null item list still sends an empty details list.
     */
    private void addOrderDetailsInfo(OrderDTBuilder orderDTBuilder) {
        ArrayList<OrderDetailDT> orderDetailDTList = new ArrayList<>();
        final List<MenuProduct> menuProducts = new ArrayList<>();
        if (checkoutStateRepository.getCartResult() != null && checkoutStateRepository.getCartResult().getItems() != null) {
            for (int i = 0; i < checkoutStateRepository.getCartResult().getItems().size(); i++) {
                menuProducts.add(ShopExtension.convertToMenuProduct(checkoutStateRepository.getCartResult().getItems().get(i)));
            }
        }
        for (MenuProduct product : menuProducts) {
            OrderDetailDT orderDetail = new OrderDetailDT();
            orderDetail.product = product.getId();
            // Notes and substitution note are joined without a separator, so "A" and "B" become
            // "AB", and either part being null just drops it.
            StringBuilder notes = new StringBuilder();
            if (product.getNotes() != null) {
                notes.append(product.getNotes());
            }
            if (product.getSubstitutionNote() != null) {
                notes.append(product.getSubstitutionNote());
            }
            orderDetail.notes = notes.toString();
            orderDetail.quantity = product.getCount();
            orderDetail.unitPrice = product.getPrice();
            orderDetail.subtotal = product.calculateMenuProductTotal(false);
            orderDetail.options = new ArrayList<>();
            orderDetail.taxAmount = DoubleHelper.getDoubleWithTwoDecimals(product.getTaxAmountWithDiscountApplied());
            // A product with no tax object is sent with a rate of 0.
            orderDetail.taxRate = product.getTax() == null ? 0 : product.getTax().getRate().doubleValue();
            // Every option group yields one OrderDetailProductOptionDT with the group's quantity,
            // even when no detail in it is selected, in which case its options list stays empty.
            for (int i = 0; i < product.getOptions().size(); i++) {
                OrderDetailProductOptionDT productOptionDT = new OrderDetailProductOptionDT();
                productOptionDT.setProductOptionGroup(product.getOptions().get(i).getId());
                productOptionDT.setQuantity(product.getOptions().get(i).getQuantity());
                ArrayList<MenuProductOptionDetailDT> listDtOptions = new ArrayList<>();
                productOptionDT.setOptions(listDtOptions);
                // When the group carries an explicit selected-details list, all of its entries are
                // sent. Otherwise the full details list is filtered by isSelected. Either way each
                // detail amount is zero.
                if (product.getOptions().get(i).getSelectedDetails() != null) {
                    for (int j = 0; j < product.getOptions().get(i).getSelectedDetails().size(); j++) {
                        MenuProductOptionDetailDT detail = new MenuProductOptionDetailDT();
                        detail.setProductOption(product.getOptions().get(i).getSelectedDetails().get(j).getId());
                        detail.setAmount(ZERO_VALUE);
                        productOptionDT.getOptions().add(detail);
                    }
                    orderDetail.options.add(productOptionDT);
                } else {
                    for (int j = 0; j < product.getOptions().get(i).getDetails().size(); j++) {
                        if (product.getOptions().get(i).getDetails().get(j).isSelected()) {
                            MenuProductOptionDetailDT detail = new MenuProductOptionDetailDT();
                            detail.setAmount(ZERO_VALUE);
                            detail.setProductOption(product.getOptions().get(i).getDetails().get(j).getId());
                            productOptionDT.getOptions().add(detail);
                        }
                    }
                    orderDetail.options.add(productOptionDT);
                }
            }
            orderDetailDTList.add(orderDetail);
        }
        orderDTBuilder.withDetails(orderDetailDTList);
    }

    /**
     * Without a selected payment method, none of the payment notes, amount or method id are set.
     */
    private void addOrderPaymentInfo(OrderDTBuilder orderDTBuilder) {
        PaymentMethod paymentMethod = paymentState.getValue().getSelectedPaymentMethod();
        if (paymentMethod == null){
            return;
        }
        orderDTBuilder.withPaymentNotes(paymentMethod.getNotes());
        // The cart total falls back to zero when there is no cart result.
        double total = DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getTotal() : ZERO_VALUE);
        // A cash method with amount 0.0 sends the cart total. Otherwise it sends its own amount as
        // stored: total 25.50 with cash amount 0.0 sends 25.50, and with cash amount 50.0 sends
        // 50.0. Non-cash methods always send the total.
        if (paymentMethod.isCashType()) {
            if (paymentMethod.getAmount().equals(ZERO_VALUE)) {
                orderDTBuilder.withPaymentAmount(total);
            } else {
                orderDTBuilder.withPaymentAmount(paymentMethod.getAmount());
            }
        } else {
            orderDTBuilder.withPaymentAmount(total);
        }
        orderDTBuilder.withPaymentMethod(paymentMethod.getId());
    }

    private void addOrderShippingInfo(OrderDTBuilder orderDTBuilder) {
        // The no-discount shipping figure includes shipping tax, e.g. 3.00 plus 0.57 tax sends
        // 3.57, while the discounted shipping amount is sent without adding tax.
        orderDTBuilder.withShippingAmountNoDiscount(DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getShippingAmountNoDiscount() + checkoutStateRepository.getCartResult().getShippingTaxAmount() : 0));
        orderDTBuilder.withShippingAmount(DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getShippingAmount() : ZERO_VALUE));

    }

    /**
     * Shipping tax, food tax and overall taxes are each taken from the cart result, or zero
     * without one.
     */
    private void addOrderTaxInfo(OrderDTBuilder orderDTBuilder) {
        orderDTBuilder.withShippingTaxesAmount(DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getShippingTaxAmount() : ZERO_VALUE));
        orderDTBuilder.withFoodTaxesAmount(DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getFoodTaxAmount() : ZERO_VALUE));
        orderDTBuilder.withTaxAmount(DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getTaxes() : ZERO_VALUE));
    }

    /**
     * Pickup sets the flag and the contact phone only; no address is attached.
     */
    private void addPickUpFieldsIntoOrder(OrderDTBuilder orderDTBuilder) {
        orderDTBuilder.withPickup(true);
        orderDTBuilder.withAddressPhone(checkoutStateRepository.getSelectedPhoneNumber());
    }

    private void addUserBillindInfo(OrderDTBuilder orderDTBuilder) {
        orderDTBuilder.withUserBilling(checkoutStateRepository.getUserBilling());
    }

    /**
     * The identity card is only set when the user entered a document.
     */
    private void addUserIdentityCardInfo(OrderDTBuilder orderDTBuilder) {
        if (checkoutStateRepository.getEnteredUserDocument() != null) {
            orderDTBuilder.withUserIdentityCard(checkoutStateRepository.getEnteredUserDocument());
        }
    }

    /**
     * Produces "latitude,longitude", e.g. 4.6 and -74.1 give "4.6,-74.1". If either coordinate is
     * exactly 0.0 the result is the empty string.
     */
    private String getDeviceLocation() {
        String deviceLocation;
        if ((currentState.getLatitude() != ZERO_VALUE) && (currentState.getLongitude() != ZERO_VALUE)) {
            deviceLocation = currentState.getLatitude() + "," + currentState.getLongitude();
        } else {
            deviceLocation = "";
        }
        return deviceLocation;
    }

    /**
     * Header fields come first, then delivery or pickup, the delivery date and the payment data
     * block, followed by the helpers. The helpers each set distinct fields, so their order does
     * not change the result.
     */
    private OrderDT getOrderDT() {
        OrderDTBuilder orderDTBuilder = OrderDTBuilder.anOrderDT();
        Shop currentShop = checkoutStateRepository.getSelectedShop();
        // Read here only to decide on the payment data block; addOrderPaymentInfo reads the same
        // selection again.
        PaymentMethod paymentMethod = paymentState.getValue().getSelectedPaymentMethod();
        orderDTBuilder.withRestaurant(currentShop.getId());
        orderDTBuilder.withClientGuid(session.getCart().getClientGuid());
        orderDTBuilder.withApplication(ANDROID);
        orderDTBuilder.withNotes(checkoutStateRepository.getNotes());
        // The no-discount amount adds food tax to the undiscounted food amount, while the total
        // amount is the food amount as given by the cart result.
        orderDTBuilder.withAmountNoDiscount(DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getFoodAmountNoDiscount() + checkoutStateRepository.getCartResult().getFoodTaxAmount() : ZERO_VALUE));
        orderDTBuilder.withTotalAmount(DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getFoodAmount() : ZERO_VALUE));

        if (checkoutStateRepository.hasRepeatedOrder()) {
            orderDTBuilder.withRepeatedOrderId(checkoutStateRepository.getRepeatedOrderId());
        }
        // Any delivery type other than DELIVERY is treated as pickup.
        if (checkoutStateRepository.getSelectedDeliveryType() == DeliveryType.DELIVERY) {
            addDeliveryFieldsIntoOrder(orderDTBuilder);
        } else {
            addPickUpFieldsIntoOrder(orderDTBuilder);
        }

        // A delivery date is only sent when the helper accepts the selected delivery time and its
        // complete date is neither null nor empty; otherwise the field is left unset.
        if (deliveryTimeHelper.dateIsInmediateDelivery(checkoutStateRepository.getSelectedDeliveryTime())) {
            String deliveryDate = checkoutStateRepository.getSelectedDeliveryTime().getCompleteDate();
            if (deliveryDate != null && !deliveryDate.isEmpty()) {
                orderDTBuilder.withDeliveryDate(deliveryDate);
            }
        }
        // The payment data block needs a payment method, so orders without one are sent without
        // it.
        if (paymentMethod != null) {
            orderDataInfo(orderDTBuilder, currentShop, paymentMethod);
        }
        
        addExpressFilters(currentShop, orderDTBuilder);
        addOrderShippingInfo(orderDTBuilder);
        addOrderPaymentInfo(orderDTBuilder);
        addOrderDetailsInfo(orderDTBuilder);
        addDeviceInfo(orderDTBuilder);
        orderStampsInfo(orderDTBuilder);
        addOrderTaxInfo(orderDTBuilder);
        addDiscounts(orderDTBuilder);
        addUserIdentityCardInfo(orderDTBuilder);
        addUserBillindInfo(orderDTBuilder);
        return orderDTBuilder.build();
    }

    /**
     * Uses the selected user document, not the entered document that addUserIdentityCardInfo puts
     * on the order.
     */
    private UserDT getUserDT() {
        UserDT userDT;
        String phoneNumber = checkoutStateRepository.getSelectedPhoneNumber();
        boolean shouldReceiveSMS = shouldReceiveSMS(phoneNumber);
        // When SMS does not apply the phone is sent as an empty string rather than null.
        if (!shouldReceiveSMS) {
            phoneNumber = "";
        }
        userDT = new UserDT(phoneNumber, shouldReceiveSMS, checkoutStateRepository.getSelectedUserDocument());
        return userDT;
    }

    /**
     * Gathers the inputs for PaymentDataManager.buildPaymentDataDt. The tracking string is null
     * without a tracking object, and the country code comes from the current state's country, or
     * from the location repository when no country is set.
     */
    private void orderDataInfo(OrderDTBuilder orderDTBuilder, Shop currentShop,
            PaymentMethod paymentMethod) {
        CreditCard card = paymentState.getValue().getSelectedCreditCard();
        TrackingResult trackingResult = checkOutOrderWrapper.getTrackingObject();
        String tracking = (trackingResult != null) ? trackingResult.returnTrackingString() : null;
        Country country = currentState.getCountry();
        String countryCode = (country == null) ? locationDataRepository.getCountryCode() : country.getCode();
        orderDTBuilder
                .withData(paymentDataManager
                        .buildPaymentDataDt(
                                currentShop.isExpress(),
                                checkoutStateRepository.isFreeOrder(),
                                getDeviceLocation(),
                                tracking,
                                paymentMethod,
                                card,
                                countryCode,
                                checkoutStateRepository.getDeviceId())
                );
    }

    /**
     * Stamps discount is only attached to orders the repository marks as free.
     */
    private void orderStampsInfo(OrderDTBuilder orderDTBuilder) {
        if (checkoutStateRepository.isFreeOrder()) {
            orderDTBuilder.withStampsDiscount(checkoutStateRepository.getStampsDiscount());
        }
    }

    /**
     * SMS applies only when the phone is non-null and non-empty and the session reports SMS
     * enabled for the country.
     */
    private boolean shouldReceiveSMS(String phoneNumber) {
        return phoneNumber != null && phoneNumber.isEmpty() == false && session.isCountryEnableSMS();
    }

}
