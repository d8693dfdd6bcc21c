/*
 * Drives the cart screen's price labels, minimum-order warnings and checkout button. setCartView
 * must run before configurePrice or the tap handlers, because every path writes to cartView.
 * configurePrice fetches cost info asynchronously, writes the price labels and header, and shows
 * stamp info. From inside that callback it then calls configureWarningMessage, which fetches cart
 * info and picks between a delivery-cost minimum warning, a plain minimum warning, or no warning.
 * The selected shop and cart result are re-read from the shared CheckoutStateRepository on each
 * use.
 */
package com.renretix.cart;

import com.renretix.cart.service.CartManager;
import com.renretix.handlers.GoogleAnalyticsHandler;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.models.utils.PizzaPizzaHelper;
import com.renretix.models.utils.StringUtils;
import com.renretix.presenters.CartContract;
import com.renretix.utils.DoubleHelper;

import java.text.DecimalFormat;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class CartCheckoutButtonClickManager implements ICartCheckoutButtonClickManager {

    /**
     * The pattern keeps at most two fraction digits and drops trailing zeros: 12.0 becomes "12",
     * 12.5 becomes "12.5", 3.456 becomes "3.46".
     */
    private static String DECIMAL_FORMAT_PATTERN = "#.##";
    /**
     * Amounts are compared with ">", so a value of exactly zero counts as no minimum or no
     * shipping.
     */
    private static Double NO_AMOUNT = 0.0;
    private CheckoutStateRepository checkoutStateRepository;

    private Session session;
    private CartStampsManager cartStampsManager;

    private CartContract.View cartView;
    private DecimalFormat decimalFormat;
    /**
     * Starts true and becomes false once the button is configured for an unmet minimum; nothing
     * here resets it.
     */
    private boolean reachedMinimum;

    /**
     * The CartManager is resolved from Koin on the first getValue call, not at construction.
     */
    private Lazy<CartManager> cartManager;

    @Inject
    public CartCheckoutButtonClickManager(CartStampsManager cartStampsManager, Session session) {
        // The repository is resolved eagerly, so Koin must already hold a CheckoutStateRepository
        // when this object is built.
        this.checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
        this.reachedMinimum = true;
        this.cartManager = KoinJavaComponent.inject(CartManager.class);
        this.cartStampsManager = cartStampsManager;
        this.session = session;
        this.decimalFormat = new DecimalFormat(DECIMAL_FORMAT_PATTERN);
    }

    private void configureWarningMessage() {
        // This is computed before the asynchronous call, from the shop selected at that moment. It
        // is used only in the no-minimum branch, where the checkout button is enabled only for
        // restaurants.
        final boolean paysInPlace = checkoutStateRepository.getSelectedShop().getBusinessType().equals(BusinessType.RESTAURANT);
        cartManager.getValue().getCartInfo((cartActionResult, cartInfoResult) -> {
            // Example: with minimumRequired 10 and shipping 2.5, the delivery-cost warning is
            // shown. With minimumRequired 10 and shipping 0, the generic minimum message is shown
            // instead. With minimumRequired 0, the warning is hidden.
            if (cartInfoResult.getMinimumRequired() > NO_AMOUNT) {
                if (cartInfoResult.shippingAmount() > NO_AMOUNT) {
                    setMinimumWarningWithDeliveryCost(cartInfoResult.shippingAmount(), cartInfoResult.getMinimumRequired());
                } else {
                    cartView.setUpMinimumWarningMessage(this.checkoutStateRepository.getSelectedShop(), session.getCart().getProducts());
                }
            } else {
                cartView.hideDeliveryCostWarning();
                cartView.setUpCheckoutButtonEnabled(paysInPlace);
            }

            // The product warning appears only for carts with a donation product and non-empty
            // warning text; otherwise it is hidden, so a stale warning is cleared on every
            // refresh.
            if (cartActionResult.cartHasDonationProduct() && !StringUtils.isNullOrEmptyString(cartActionResult.cartProductWarning())) {
                cartView.showProductWarning(cartActionResult.cartProductWarning());
            } else {
                cartView.hideWarning();
            }

            // The callback is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });
    }

    private boolean isUserLoggedIn() {
        return session.getUserHash() != null;
    }

    private void setMinimumWarningWithDeliveryCost(double shippingAmount, double minimumRequired) {
        // A "$" symbol and 2.5 give "$2.5"; unlike setUpCartPriceLabels, the period is kept here.
        String deliveryCost = session.getCurrencySymbol() + decimalFormat.format(shippingAmount);
        cartView.setMinimumWarningWithDeliveryCost(deliveryCost);
        setUpCheckOutButtonWhenMinimumDidNotReach(minimumRequired);
    }

    private void setUpCheckOutButtonWhenMinimumDidNotReach(double minimumRequired) {
        this.reachedMinimum = false;
        String currentSymbol = session.getCurrencySymbol();
        String formattedMinimum = this.decimalFormat.format(minimumRequired);
        cartView.setUpCheckOutButtonWhenMinimumDidNotReach(currentSymbol, formattedMinimum);
    }

    private void setUpPizzaPizzaPrice(double totalPrice) {
        boolean thereIsAStampAbandoned = cartStampsManager.areStampsAbandoned(this.checkoutStateRepository.getSelectedShop());
        Shop shop = this.checkoutStateRepository.getSelectedShop();
        cartView.setUpPizzaPizzaPrice(shop, totalPrice, thereIsAStampAbandoned);
    }

    @Override
    public void configureDeliveryAndTimeSelectors() {
        cartView.completeViewSetUp();
    }

    @Override
    public void configurePrice(Shop shop) {
        cartManager.getValue().getCartCostInfo(result -> {
            // The subtotal is rounded to two decimals before it is used for labels and stamps;
            // shipping is used unrounded.
            double productSubtotal = DoubleHelper.getDoubleWithTwoDecimals(result.productSubTotal());
            double shippingAmount = result.shippingAmount();
            setUpCartPriceLabels(productSubtotal);
            // A null cart result falls to the subtotal header. Only a positive food tax amount
            // selects the request header.
            if (this.checkoutStateRepository.getCartResult() != null && this.checkoutStateRepository.getCartResult().getFoodTaxAmount() > 0) {
                cartView.setUpMyRequestHeader();
            } else {
                cartView.setUpSubTotalHeader();
            }
            // The stamp message receives subtotal plus shipping, for example 12.5 + 2.5 = 15.0.
            cartStampsManager.showStampInfoMessage(shop, productSubtotal + shippingAmount);
            // The warning step is started from inside the cost callback, so it always follows the
            // price labels.
            configureWarningMessage();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void continueCheckoutFlow() {
        // Unlike onCartCheckoutButtonTapped, this skips the login check and the analytics call.
        cartView.continueOCCV2Flow(checkoutStateRepository.getSelectedShop());
    }

    @Override
    public void onCartCheckoutButtonTapped() {
        // Any non-null user hash counts as logged in here, including an empty string.
        if (isUserLoggedIn()) {
            GoogleAnalyticsHandler.getInstance().endOrder();
            cartView.continueOCCV2Flow(checkoutStateRepository.getSelectedShop());
        } else {
            cartView.goToLoginScreen();
        }
    }

    @Override
    public void setCartView(CartContract.View cartView) {
        this.cartView = cartView;
    }

    @Override
    public void setUpCheckoutModel(CheckoutStateRepository checkoutStateRepository, Shop selectedShop) {
    }

    public void setUpCartPriceLabels(double productSubTotal) {
        // Shops not matched by PizzaPizzaHelper get the currency symbol plus the formatted amount,
        // with every period turned into a comma, so "$" and 12.5 give "$12,5". A period inside the
        // symbol would be replaced too.
        if (PizzaPizzaHelper.getPizzaPizzaHelper().isPizzaPizza(this.checkoutStateRepository.getSelectedShop())) {
            setUpPizzaPizzaPrice(productSubTotal);
        } else {
            String totalPrice = (session.getCurrencySymbol() + decimalFormat.format(productSubTotal)).replace(".", ",");
            cartView.setTotalPrice(totalPrice);
            cartView.setTvPrice(totalPrice);
        }
    }
}
