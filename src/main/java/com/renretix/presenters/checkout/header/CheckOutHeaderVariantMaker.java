/*
 * Builds the checkout header's display state by filling a shared CheckOutHeaderModel with
 * formatted prices, discounts, taxes, cashback and visibility flags. updateHeaderViewModel is the
 * entry point: it sets the restaurant name and then runs each section setter in turn. Several
 * setters read cart costs through CartManager callbacks, while others read the cart result and
 * selected shop directly from CheckoutStateRepository. The currency symbol and the coupons flag
 * are captured once at construction. Layout choice and shipping-change messages are set separately
 * through the other CheckOutHeaderMaker methods.
 */
package com.renretix.presenters.checkout.header;

import android.content.Context;

import com.renretix.R;
import com.renretix.cart.extension.CartExtensions;
import com.renretix.cart.service.CartManager;
import com.renretix.cart.service.contract.CartCostInfo;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.BinDiscountData;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.results.GetCartResult;
import com.renretix.models.results.Reward;
import com.renretix.servicecore.repositories.ConfigurationRepository;
import com.renretix.utils.DoubleHelper;

import kotlin.Unit;

public class CheckOutHeaderVariantMaker implements CheckOutHeaderMaker {
    private CheckOutHeaderModel checkOutHeaderModel;
    private CheckoutStateRepository checkoutStateRepository;
    private CurrentState currentState;
    private Session session;
    private String currencySymbol;
    private CartManager cartManager;
    private Context context;
    private ConfigurationRepository configurationRepository;
    private boolean enableWhiteLabel;
    private static final String BIN_DISCOUNT_ZERO = "0";
    private static final Double ZERO_VALUE = 0d;

    public CheckOutHeaderVariantMaker(Context context, CheckoutStateRepository checkoutStateRepository, Session session,
                                      CartManager cartManager, CheckOutHeaderModel checkOutHeaderModel,
                                      CurrentState currentState, ConfigurationRepository configurationRepository) {
        this.checkOutHeaderModel = checkOutHeaderModel;
        this.checkoutStateRepository = checkoutStateRepository;
        this.currentState = currentState;
        this.session = session;
        // The currency symbol is read only once here, so every amount this instance formats uses
        // the session's currency as it was at construction.
        this.currencySymbol = session.getCurrency();
        this.cartManager = cartManager;
        this.context = context;
        this.configurationRepository = configurationRepository;
        // The coupons flag is also read once. setPrice uses it to force the total row visible, and
        // setVoucherHeader copies it into the model before the action-text conditions read it
        // back.
        this.enableWhiteLabel = this.configurationRepository.enabled("myCoupons", true);
    }

    private boolean conditionFwfOptionVoucher() {
        return currentState.getFwfVoucher();
    }

    /**
     * This reads the model rather than fields, so it only reflects the current cart after
     * setEnableWhiteLabel and setShowVoucher have run, as they do in setVoucherHeader.
     */
    private boolean conditionShowActioTextAddVoucher() {
        return checkOutHeaderModel.isEnableWhiteLabel() && !checkOutHeaderModel.isShowVoucher();
    }

    private boolean conditionShowActioTextEditVoucher() {
        return checkOutHeaderModel.isEnableWhiteLabel() && checkOutHeaderModel.isShowVoucher();
    }

    private boolean conditionShowVoucher(double voucherDiscount) {
        return voucherDiscount > 0;
    }

    /**
     * Hides the bin row, sets its text to a zero string and recomputes shipping. Shipping cost and
     * its visibility are therefore rewritten whenever no bin discount is present.
     */
    private void hideBinDiscounts(Shop selectedShop) {
        checkOutHeaderModel.setShowBinDiscount(false);
        checkOutHeaderModel.setBinDiscount(BIN_DISCOUNT_ZERO);

        setShippingCostAmount(selectedShop);
    }

    private void setBinCostAmount(final Shop selectedShop) {
        cartManager.getCartCostInfo(cartCostInfo -> {
            // With a bin discount, the repository keeps the discount data and the total goes into
            // the bin-specific total field. Without one, the plain total field is written instead,
            // which is the same field setPrice writes, so whichever callback runs last decides it.
            if (cartCostInfo.getBINDiscount() != null) {
                checkoutStateRepository.setBinDiscountData(cartCostInfo.getBINDiscount());

                BinDiscountData binDiscountData = cartCostInfo.getBINDiscount();

                checkOutHeaderModel.setBinDiscount(CheckOutFormaterUtil.getPriceFormatted(currencySymbol, binDiscountData.getAmount()));
                // The row is shown only for a positive amount. A discount with amount 0 still
                // stores its name and a formatted zero, but stays hidden.
                checkOutHeaderModel.setShowBinDiscount(binDiscountData.getAmount() > 0);
                checkOutHeaderModel.setBinHeader(binDiscountData.getName());
                checkOutHeaderModel.setTotalAmountForBinDiscount(CheckOutFormaterUtil.getPriceFormatted(currencySymbol, cartCostInfo.cartTotal()));
            } else {
                hideBinDiscounts(selectedShop);
                checkOutHeaderModel.setTotalAmount(CheckOutFormaterUtil.getPriceFormatted(currencySymbol, cartCostInfo.cartTotal()));
            }
            return Unit.INSTANCE;
        });
    }

    private void setCashBack() {
        GetCartResult cartResult = checkoutStateRepository.getCartResult();

        // When there is no cart result or no rewards list, cashback visibility is left as it was.
        if (cartResult != null && cartResult.getRewards() != null) {

            final Reward cashBackReward = CartExtensions.getCashBackReward(cartResult.getRewards());

            // Cashback shows only when a cashback reward exists and the wallet cashback checkout
            // flag is on; if either is missing, it is hidden.
            if (cashBackReward != null && checkoutStateRepository.isFwfWalletCashBackCheckout()) {
                checkOutHeaderModel.setCashBackVisibility(true);
                checkOutHeaderModel.setCashBackAmount(CheckOutFormaterUtil.getPriceFormatted(currencySymbol,
                        cashBackReward.getAmount()));
            } else {
                checkOutHeaderModel.setCashBackVisibility(false);
            }

        }
    }

    private void setJokerHeader() {
        if (session.isJokerAvailable()) {
            // The int cast drops the fraction without rounding: symbol "$" and an actual discount
            // of 12.75 give "$12".
            checkOutHeaderModel.setJokerDiscount(currencySymbol + (int) session.getJokerFlow().getActualDiscount());
        }

        // Visibility follows joker availability on every call, but the text is refreshed only
        // while a joker is available, so earlier text stays in the model, hidden.
        checkOutHeaderModel.setShowJokerDiscount(session.isJokerAvailable());
    }

    private void setPrice() {
        cartManager.getCartCostInfo(cartCostInfo -> {
            // The subtotal is rounded to two decimals before formatting; the total and the
            // subtotal including shipping are formatted unrounded.
            checkOutHeaderModel.setSubtotalAmount(
                    CheckOutFormaterUtil.getPriceFormatted(
                            currencySymbol, DoubleHelper.getDoubleWithTwoDecimals(cartCostInfo.productSubTotal()))
            );

            // The total row shows if shipping, stamps or voucher discount is positive, or if the
            // FWF voucher state or the coupons flag is on. For example, shipping 0, stamps 0 and
            // voucher 1.5 already make it true.
            checkOutHeaderModel.setShowTotalPrice(shouldShowTotalPrice(cartCostInfo) || conditionFwfOptionVoucher() || enableWhiteLabel);
            checkOutHeaderModel.setTotalAmount(CheckOutFormaterUtil.getPriceFormatted(currencySymbol, cartCostInfo.cartTotal()));
            checkOutHeaderModel.setSubTotalIncludingShippingCost(CheckOutFormaterUtil.getPriceFormatted(
                    currencySymbol, cartCostInfo.getSubtotalAndShipping())
            );
            cartCostInfo.productSubTotal();
            return Unit.INSTANCE;
        });
    }

    private void setShippingCostAmount(final Shop selectedShop) {
        double shippingAmount = ZERO_VALUE;
        // The cart result's undiscounted shipping takes priority. The shop's calculated amount is
        // used only when there is no cart result, and 0 remains when neither is available.
        if (checkoutStateRepository.getCartResult() != null) {
            shippingAmount = checkoutStateRepository.getCartResult().getShippingAmountNoDiscount();
        } else if (selectedShop != null && selectedShop.getCalculatedShippingAmount() != null) {
            shippingAmount = selectedShop.getCalculatedShippingAmount();
        }

        checkOutHeaderModel.setShippingCostAmount(CheckOutFormaterUtil.getPriceFormatted(currencySymbol, shippingAmount));
        // Shipping visibility changes only when a delivery type is selected, and it needs both a
        // positive amount and DELIVERY. A 3.0 charge with any other type is hidden; with no type
        // selected, the previous flag is kept.
        if (checkoutStateRepository.getSelectedDeliveryType() != null) {
            checkOutHeaderModel.setShowShipping(
                    shippingAmount > 0 && checkoutStateRepository.getSelectedDeliveryType().equals(DeliveryType.DELIVERY)
            );
        }
    }

    private void setStampsHeader() {
        // When the stamps feature is off, this call leaves the stamps amount and visibility
        // untouched.
        if (configurationRepository.enabled("myStamps", true)) {
            cartManager.getCartCostInfo(cartCostInfo -> {
                final double stampsDiscount = cartCostInfo.getStampsDiscount();
                checkOutHeaderModel.setStampsDiscountAmount(CheckOutFormaterUtil.getDiscountToShowFromPriceValue(
                        currencySymbol, stampsDiscount)
                );

                checkOutHeaderModel.setShowStamps(stampsDiscount > 0);
                return Unit.INSTANCE;
            });
        }
    }

    private void setTotalTaxesHeader() {
        double totalTaxes = ZERO_VALUE;
        // Without a cart result, taxes are 0 and the ITBMS row is hidden. Otherwise taxes are
        // rounded to two decimals first, so the visibility test uses the rounded value.
        if (checkoutStateRepository.getCartResult() != null) {
            totalTaxes = DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult().getTaxes());
        }

        checkOutHeaderModel.setTotalTaxes(CheckOutFormaterUtil.getPriceFormatted(currencySymbol, totalTaxes));
        checkOutHeaderModel.setShowITBMS(totalTaxes > 0);
    }

    private void setVoucherHeader() {
        // Voucher fields update only when the selected shop accepts vouchers and no joker is
        // available; otherwise the model keeps its earlier voucher values.
        if (checkoutStateRepository.getSelectedShop() != null && checkoutStateRepository.getSelectedShop().isAcceptingVouchers() &&
                !session.isJokerAvailable()) {
            cartManager.getCartCostInfo(cartCostInfo -> {
                double voucherDiscount = cartCostInfo.getVoucherDiscount();
                checkOutHeaderModel.setVoucherDiscountAmount(CheckOutFormaterUtil.getDiscountToShowFromPriceValue(currencySymbol,
                                voucherDiscount));
                // Order matters: the two action-text conditions read enableWhiteLabel and
                // showVoucher back from the model, so both must be set first. With coupons
                // enabled, a 0 discount shows the add text and a 2.0 discount shows the edit text.
                checkOutHeaderModel.setEnableWhiteLabel(enableWhiteLabel);
                checkOutHeaderModel.setShowVoucher(conditionShowVoucher(voucherDiscount));
                checkOutHeaderModel.setShowActionTextAdd(conditionShowActioTextAddVoucher());
                checkOutHeaderModel.setShowActionTextEdit(conditionShowActioTextEditVoucher());
                return Unit.INSTANCE;
            });
        }
    }

    private boolean shouldShowTotalPrice(CartCostInfo cartCostInfo) {
        return cartCostInfo.shippingAmount() > 0 || cartCostInfo.getStampsDiscount() > 0 || cartCostInfo.getVoucherDiscount() > 0;
    }

    @Override
    public CheckOutHeaderModel getCheckOutHeaderModel() {
        return this.checkOutHeaderModel;
    }

    @Override
    public void setLayoutResource(String countryCode) {
        // Only the exact lowercase code "pa" gets the Panama layout; any other value, including
        // "PA", gets the variant layout. countryCode must not be null.
        if (countryCode.equals("pa")) {
            this.checkOutHeaderModel.setLayoutResource(R.layout.checkout_header_panama);
        } else {
            this.checkOutHeaderModel.setLayoutResource(R.layout.checkout_header_variant);
        }
    }

    @Override
    public void shippingCostChanged(double previousValue, double actualValue, boolean shouldUpdateData) {
        // The message is set only when data will not be refreshed, and it is built from the new
        // value alone.
        if (!shouldUpdateData) {
            checkOutHeaderModel.setShippingModificatedMessage(CheckOutFormaterUtil.getShippingPriceChangeMessage(context, currencySymbol, actualValue));
        }
    }

    @Override
    public void updateHeaderViewModel(boolean paymentOptionChanged, String countryCode) {
        checkOutHeaderModel.setVariantControlVersion(false);

        // The restaurant name is left unchanged when the call comes from a payment option change.
        if (!paymentOptionChanged && checkoutStateRepository.getSelectedShop() != null) {
            checkOutHeaderModel.setRestaurantName(checkoutStateRepository.getSelectedShop().getName());
        }

        // Sections run in this order. setBinCostAmount may rerun shipping through hideBinDiscounts
        // and may rewrite the total that setPrice sets.
        setPrice();
        setShippingCostAmount(checkoutStateRepository.getSelectedShop());
        setTotalTaxesHeader();
        setStampsHeader();
        setVoucherHeader();
        setBinCostAmount(checkoutStateRepository.getSelectedShop());
        setJokerHeader();
        setCashBack();
    }
}
