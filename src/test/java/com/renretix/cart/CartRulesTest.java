/*
 * Checks, under Robolectric, the rules behind the cart's Add and place-order requests, order
 * validation, the delivery-time picker, cart costs and discounts, the invoice form and the notes
 * row. Most tests fetch repositories and services from Koin and set state on them, often from JSON
 * through one Gson instance. They then assert on what another component reads back from that same
 * state. Asynchronous answers are awaited by polling with AppRunKt.idleUntil, and suspending order
 * steps run through runBlocking. The helpers build options, order data and picker rows, so each
 * test spells out only the values it checks.
 */
package com.renretix.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import com.renretix.R;
import com.renretix.cart.service.extension.CartRequestExtensionKt;
import com.renretix.checkout.tracking.CheckOutTrackingWrapper;
import com.renretix.checkout.view.customviews.InputCheckoutComponent;
import com.renretix.checkout.view.uimodels.InputItemConfiguration;
import com.renretix.checkout.businesslogic.handlers.validators.DocumentFieldValidator;
import com.renretix.models.location.repositories.LocationDataRepository;
import com.renretix.checkout.businesslogic.entities.CheckoutViewInteractions;
import com.renretix.checkout.businesslogic.entities.SendOrderStep;
import com.renretix.checkout.businesslogic.handlers.SendOrderStepFive;
import com.renretix.checkout.businesslogic.handlers.SendOrderStepFour;
import com.renretix.checkout.businesslogic.handlers.SendOrderStepSeven;
import com.renretix.checkout.businesslogic.handlers.SendOrderStepSix;
import com.renretix.checkout.businesslogic.handlers.SendOrderStepThree;
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel;
import com.renretix.models.models.payment.TermsAndConditionsModel;
import com.renretix.routing.AppRunKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.renretix.cart.service.implementation.service.CartServiceCostInfo;
import com.renretix.models.models.Session;
import com.renretix.models.models.discounts.DiscountModel;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.profile.User;
import com.renretix.models.models.profile.UserBilling;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.billing.BillingContract;
import com.renretix.presenters.billing.BillingPresenter;
import com.renretix.presenters.checkout.accounting.DiscountManager;
import com.renretix.servicecore.internal.scheduler.TaskSchedulerImpl;
import com.renretix.cart.service.repository.models.AddItemToCartRequest;
import com.renretix.cart.service.repository.models.CartOrderData;
import com.renretix.cart.service.repository.models.CartToOrderRequest;
import com.renretix.cart.service.repository.models.OptionGroupsRequest;
import com.renretix.cart.service.repository.models.Options;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.renretix.checkout.businesslogic.handlers.validators.CheckoutValidator;
import com.renretix.checkout.businesslogic.viewmodels.DeliveryTimeViewModel;
import com.renretix.checkout.services.dtos.DeliveryTimeRequest;
import com.renretix.checkout.services.repositories.CheckoutRepository;
import com.renretix.checkout.services.repositories.OrderTimesDataSource;
import com.renretix.models.errors.ServiceError;
import com.renretix.checkout.view.adapter.DeliveryTimeUiModel;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.demandcapacity.DemandCapacityRepository;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.shopping.DeliveryDate;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.payments.repositories.PaymentStateRepository;
import com.renretix.models.results.GetCartResult;
import com.renretix.models.shop.repository.ShopDataRepository;
import com.renretix.routing.AppBackend;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.product.MenuProductOption;
import com.renretix.models.models.shopping.product.MenuProductOptionDetail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/** The rules the cart's requests and the checkout's order rest on. */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {

    /**
     * JUnit applies this rule around each test in the class.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    /**
     * Builds the models below from JSON text. Gson does not set a field the text leaves out, so
     * each JSON names only what the rule under test reads.
     */
    private static final Gson GSON = new Gson();

    /**
     * Builds one option choice. Selected marks a single pick and quantity a counted one, the two
     * cases the Add request treats differently.
     */
    private static MenuProductOptionDetail detail(long id, boolean selected, int quantity) {
        MenuProductOptionDetail detail = new MenuProductOptionDetail();
        detail.setId(id);
        detail.setSelected(selected);
        detail.setQuantitySelected(quantity);
        return detail;
    }

    /**
     * Copies the details into an ArrayList rather than keeping the fixed-size list that
     * Arrays.asList returns.
     */
    private static MenuProductOption group(long id, MenuProductOptionDetail... details) {
        MenuProductOption group = new MenuProductOption();
        group.setId(id);
        group.setDetails(new ArrayList<>(Arrays.asList(details)));
        return group;
    }

    /**
     * Lists a request group's option ids in order, so a repeated id shows how often a counted
     * option is sent.
     */
    private static List<Integer> ids(OptionGroupsRequest group) {
        return group.getOptions().stream().map(Options::getId).collect(Collectors.toList());
    }

    /** What the product detail's Add sends: a picked option once, a counted one as often as counted, no empty group. */
    @Test
    public void theAddRequestCarriesThePickedOptionsAndTheNotes() {
        MenuProduct product = new MenuProduct();
        product.setId(70001L);
        product.setCount(2);
        product.setNotes("Bien cocida");
        product.setSubstitutionNote("Otra marca");
        // Group 801 has one picked detail, 802 has nothing picked or counted, and 803 has one
        // unpicked detail counted 3 times.
        product.setOptions(new ArrayList<>(Arrays.asList(
                group(801, detail(8011, false, 0), detail(8012, true, 0)),
                group(802, detail(8021, false, 0)),
                group(803, detail(8031, false, 3)))));

        AddItemToCartRequest request = CartRequestExtensionKt.convertToAddItemRequest(product);

        assertEquals(70001, request.getProductId());
        assertEquals(2, request.getQuantity());
        // Group 802 carries nothing and is dropped, so two groups remain, still in their given
        // order.
        assertEquals(2, request.getOptionGroups().size());
        assertEquals(801, request.getOptionGroups().get(0).getId());
        // Only the selected 8012 is sent; 8011, unpicked with quantity 0, is left out.
        assertEquals(Arrays.asList(8012), ids(request.getOptionGroups().get(0)));
        assertEquals(803, request.getOptionGroups().get(1).getId());
        // A quantity of 3 sends 8031 three times, even though it is not marked selected.
        assertEquals(Arrays.asList(8031, 8031, 8031), ids(request.getOptionGroups().get(1)));
        // The notes and the substitution note are joined with a comma and a space, notes first.
        assertEquals("Bien cocida, Otra marca", request.getNotes());
    }

    /**
     * Fills the order data by position. The tests vary or assert on the guid, payment method 1,
     * the online flag, the amount 600, token "tok-9", fingerprint "fp-3", the tip configuration,
     * the tip amount and the capacity flag.
     */
    private static CartOrderData order(boolean online, String tipConfiguration, Double tipAmount, boolean controlCapacity) {
        return new CartOrderData("guid-1", 1, online, 600.0, "tok-9", "fp-3", null, null, "1.0", "1.234.567-8",
                tipConfiguration, tipAmount, "10.0.0.2", controlCapacity, null, false);
    }

    /** What "place order" sends: cash carries the amount to change and no payment info; online carries the token, no amount. */
    @Test
    public void theOrderRequestCarriesTheCashAmountOrTheOnlinePaymentsToken() {
        // A cash order (online false) is still given a tip configuration and amount, to show that
        // cash drops the tip.
        CartToOrderRequest cash = CartRequestExtensionKt.convertCartToOrder(order(false, "tip-10", 50.0, true));
        assertEquals("guid-1", cash.getCartGuid());
        assertEquals(1, cash.getPaymentMethod());
        assertEquals(Double.valueOf(600.0), cash.getPaymentAmount());
        assertNull(cash.getPaymentInfo());
        // Cash sends no tip even though "tip-10" and 50.0 were given.
        assertNull(cash.getTip());
        // The capacity flag travels as given, in a flags map under the key "controlCapacity".
        assertEquals(true, cash.getFlags().get("controlCapacity"));

        CartToOrderRequest online = CartRequestExtensionKt.convertCartToOrder(order(true, "tip-10", 50.0, false));
        // Online sends no payment amount even though 600 was given.
        assertNull(online.getPaymentAmount());
        assertEquals("tok-9", online.getPaymentInfo().getPaymentToken());
        assertEquals("fp-3", online.getPaymentInfo().getDeviceFingerprint());
        assertNull(online.getPaymentInfo().getQrPayment());
        assertEquals("tip-10", online.getTip().getConfigurationId());
        assertEquals(false, online.getFlags().get("controlCapacity"));

        // A tip without its configuration, or of no amount, is not sent.
        assertNull(CartRequestExtensionKt.convertCartToOrder(order(true, "", 50.0, false)).getTip());
        // An amount of 0.0 counts as no amount, even with a configuration present.
        assertNull(CartRequestExtensionKt.convertCartToOrder(order(true, "tip-10", 0.0, false)).getTip());
    }

    /** Place order checks the checkout's fields in order: the first one missing stops it, and only address and payment failures are counted. */
    @Test
    public void placeOrderStopsAtTheFirstMissingFieldAndCountsAddressAndPaymentFailures() {
        // The validator is expected to read the same repositories fetched here, so what the test
        // sets on them is what it checks.
        CheckoutValidator validator = KoinJavaComponent.get(CheckoutValidator.class);
        CheckoutStateRepository checkout = KoinJavaComponent.get(CheckoutStateRepository.class);
        PaymentStateRepository payment = KoinJavaComponent.get(PaymentStateRepository.class);

        // A delivery with no address.
        checkout.setSelectedDeliveryType(DeliveryType.DELIVERY);
        // A delivery with no address fails the first check and adds one address error.
        assertFalse(validator.validateModel());
        assertEquals(1, validator.getErrorsAddressNotSubmitted());

        // A pick-up needs no address but a phone; then a payment method.
        checkout.setSelectedDeliveryType(DeliveryType.PICK_UP);
        checkout.setSelectedPhoneNumber("");
        assertFalse(validator.validateModel());
        checkout.setSelectedPhoneNumber("099 123 456");
        // With a phone set, the next check, payment method, fails with none chosen and the payment
        // counter becomes 1. The empty-phone failure before it added nothing.
        assertFalse(validator.validateModel());
        assertEquals(1, validator.getErrorOnPayment());

        // Cash that does not cover the order's total, then cash that does.
        checkout.setCartResult(GSON.fromJson("{\"guid\":\"g-1\",\"address\":0,\"total\":150.0}", GetCartResult.class));
        payment.getPaymentState().setSelectedPaymentMethod(GSON.fromJson("{\"id\":1,\"uiType\":\"CASH\",\"amount\":100.0}", PaymentMethod.class));
        // Cash of 100 falls short of 150, so payment fails again and the counter, which adds up
        // across calls, reaches 2.
        assertFalse(validator.validateModel());
        assertEquals(2, validator.getErrorOnPayment());
        payment.getPaymentState().setSelectedPaymentMethod(GSON.fromJson("{\"id\":1,\"uiType\":\"CASH\",\"amount\":200.0}", PaymentMethod.class));
        // Cash of 200 covers 150, and every check passes.
        assertTrue(validator.validateModel());

        // A shop that asks for the identity document, until the user gives one.
        KoinJavaComponent.get(ShopDataRepository.class).setSelectedShop(GSON.fromJson("{\"id\":5001,\"identityCardBehaviour\":\"MANDATORY\"}", Shop.class));
        // The shop's MANDATORY document rule fails the check while no document is set.
        assertFalse(validator.validateModel());
        checkout.setSelectedUserDocument("1.234.567-8");
        assertTrue(validator.validateModel());
        // The document failure left both counters unchanged: only address and payment failures are
        // counted.
        assertEquals(1, validator.getErrorsAddressNotSubmitted());
        assertEquals(2, validator.getErrorOnPayment());
    }

    /**
     * Wraps a date as a picker row: its schedule text, an empty second text, its orders-available
     * count, the date itself and false.
     */
    private static DeliveryTimeUiModel<DeliveryDate> time(DeliveryDate date) {
        return new DeliveryTimeUiModel<>(date.getScheduleToShow(), "", date.getOrderAvailable(), date, false);
    }

    /** The delivery time the picker marks: the chosen slot while it still takes orders, else the first that does; for a shop that opens later, none until one is chosen. */
    @Test
    public void theDeliveryTimePickerKeepsTheChosenSlotWhileItStillTakesOrders() {
        // A picker built here, with no slot chosen by this test yet.
        DeliveryTimeViewModel picker = new DeliveryTimeViewModel(KoinJavaComponent.get(ShopDataRepository.class),
                KoinJavaComponent.get(DemandCapacityRepository.class), KoinJavaComponent.get(CheckoutRepository.class));
        // The last argument is each slot's orders-available count: 3 and 2 take orders, while
        // "full" and "now" have 0.
        DeliveryDate now = new DeliveryDate("As soon as possible", "", DeliveryDate.TimeType.AS_SOON_AS_POSIBLE, 0);
        DeliveryDate eight = new DeliveryDate("Between 20:00 and 20:30", "2026-12-15T20:00:00", DeliveryDate.TimeType.PREORDER, 3);
        DeliveryDate full = new DeliveryDate("Between 20:30 and 21:00", "2026-12-15T20:30:00", DeliveryDate.TimeType.PREORDER, 0);
        DeliveryDate nine = new DeliveryDate("Between 21:00 and 21:30", "2026-12-15T21:00:00", DeliveryDate.TimeType.PREORDER, 2);
        List<DeliveryTimeUiModel<DeliveryDate>> times = Arrays.asList(time(now), time(eight), time(full), time(nine));

        // With nothing chosen and the shop not opening later, row 0 is marked.
        assertEquals(0, picker.findSelectedPosition$renretix(times));
        picker.setOpenLater(true);
        // When the shop opens later and nothing is chosen, no row is marked, which gives -1.
        assertEquals(-1, picker.findSelectedPosition$renretix(times));

        picker.updateSelectedDeliveryTime(nine);
        // The slot "nine" still has 2 available, so its own row, 3, stays marked.
        assertEquals(3, picker.findSelectedPosition$renretix(times));
        picker.updateSelectedDeliveryTime(full);
        // The slot "full" has 0 available, so the first row that takes orders, "eight" at 1, is
        // marked instead.
        assertEquals(1, picker.findSelectedPosition$renretix(times));
        // As soon as possible chosen: none for a shop that opens later, else the first slot that takes orders.
        picker.updateSelectedDeliveryTime(now);
        assertEquals(-1, picker.findSelectedPosition$renretix(times));
        picker.setOpenLater(false);
        // With openLater false, choosing as soon as possible falls to the first row that takes
        // orders, "eight" at 1, not row 0, whose count is 0.
        assertEquals(1, picker.findSelectedPosition$renretix(times));
    }

    /** The delivery times by capacity asked with the shop's check off: both as soon as possible and pre-orders open, with no times. */
    @Test
    public void deliveryTimesByCapacityAskedWithTheCheckOffStillAnswer() {
        List<Object> answer = new ArrayList<>();
        // Asks about shop 5001 with the capacity check off (false). The callback gets the
        // as-soon-as-possible flag, the pre-order flag and the time list, and returns Unit because
        // it implements a Kotlin function type.
        KoinJavaComponent.get(CheckoutRepository.class).checkDeliveryTimeCapacity(5001L, false, (asap, preorder, times) -> {
            answer.addAll(Arrays.asList(asap, preorder, times));
            return Unit.INSTANCE;
        });
        // The answer comes asynchronously, so this polls until the callback has filled the list,
        // within the limit of 10 passed to idleUntil.
        assertTrue(AppRunKt.idleUntil(10, () -> !answer.isEmpty()));
        // Both flags are true and the time list is empty.
        assertEquals(Arrays.asList(true, true, new ArrayList<>()), answer);
    }

    /** Delivery times asked for a shop the server does not know: the failure reaches the caller's onError. */
    @Test
    public void deliveryTimesForAnUnknownShopReportTheFailure() {
        // A thread-safe list, since the error callback may run on a thread other than the test's.
        List<ServiceError> errors = new CopyOnWriteArrayList<>();
        // Shop 999999 at coordinates 0.0, 0.0. The success callback does nothing, so only the
        // error path is observed.
        KoinJavaComponent.get(OrderTimesDataSource.class).getDeliveryTimeItems(new DeliveryTimeRequest(999999L, 0.0, 0.0),
                result -> Unit.INSTANCE, error -> {
                    errors.add(error);
                    return Unit.INSTANCE;
                });
        // Passes once onError has received a ServiceError.
        assertTrue(AppRunKt.idleUntil(10, () -> !errors.isEmpty()));
    }

    /** What the cart and checkout show: the lines' subtotals summed, each discount by its type (the 2x1 by its notes), the first cashback, all to two decimals. */
    @Test
    public void theCartsCostsSumTheLinesAndFindEachDiscountByItsType() {
        CheckoutStateRepository checkout = KoinJavaComponent.get(CheckoutStateRepository.class);
        // Reads the cart from the same repository that the test writes below.
        CartServiceCostInfo costs = new CartServiceCostInfo(checkout, KoinJavaComponent.get(Session.class));
        // Two lines at 390.004 and 120.004, three discounts including a lowercase "voucher" type,
        // and rewards holding two cashbacks.
        checkout.setCartResult(GSON.fromJson("{\"guid\":\"g-1\",\"total\":455.5,\"needsToAdd\":0.0,"
                + "\"items\":[{\"subtotal\":390.004},{\"subtotal\":120.004}],"
                + "\"discounts\":[{\"type\":\"voucher\",\"amount\":50.0},{\"type\":\"PROMOTION\",\"notes\":\"2x1\",\"amount\":45.0},{\"type\":\"STAMPS\",\"amount\":10.126}],"
                + "\"rewards\":[{\"type\":\"POINTS\",\"amount\":5.0},{\"type\":\"CASHBACK\",\"amount\":12.346},{\"type\":\"CASHBACK\",\"amount\":99.0}]}", GetCartResult.class));

        // 390.004 + 120.004 = 510.008, which rounds to 510.01.
        assertEquals(510.01, costs.productSubTotal(), 0.0);
        // The lowercase "voucher" still matches, so matching by type ignores case.
        assertEquals(50.0, costs.getVoucherDiscount(), 0.0);
        // The PROMOTION discount is found as the 2x1 through its "2x1" notes.
        assertEquals(45.0, costs.getPizzaPizzaTwoXOneDiscount(), 0.0);
        // 10.126 rounds to 10.13.
        assertEquals(10.13, costs.getStampsDiscount(), 0.0);
        // The cart has no happy-hour discount, so the getter gives 0.0.
        assertEquals(0.0, costs.getPizzaPizzaHappyHourDiscount(), 0.0);
        // The first CASHBACK, 12.346, rounds to 12.35; the later 99.0 and the POINTS reward are
        // ignored.
        assertEquals(12.35, costs.getCashBackAmount(), 0.0);
        // The total is the cart's own 455.5, not recomputed: 510.01 minus 50, 45 and 10.13 would
        // give 404.88.
        assertEquals(455.5, costs.cartTotal(), 0.0);

        // A cart with no discounts and no lines: nothing off, nothing summed.
        checkout.setCartResult(GSON.fromJson("{\"guid\":\"g-2\",\"total\":0.0,\"needsToAdd\":300.0}", GetCartResult.class));
        // Missing discount and line lists read as 0.0 rather than failing.
        assertEquals(0.0, costs.getVoucherDiscount(), 0.0);
        assertEquals(0.0, costs.productSubTotal(), 0.0);
        // needsToAdd of 300.0 is reported as the minimum required.
        assertEquals(300.0, costs.getMinimumRequired(), 0.0);
    }

    /** An order the shop's full stamp card pays is free, whether or not it is the user's first order. */
    @Test
    public void anOrderPaidByAFullStampCardIsFreeWhateverTheFirstOrderFlag() {
        CheckoutStateRepository checkout = KoinJavaComponent.get(CheckoutStateRepository.class);
        // A full card: it has 10 of the 10 stamps needed.
        checkout.setSelectedShop(GSON.fromJson("{\"id\":5001,\"stamps\":{\"needed\":10,\"has\":10}}", Shop.class));
        checkout.setStampsEnabled(true);
        checkout.setFirstOrder(false);
        // Stamps enabled with a full card make the order free, although it is not a first order.
        assertTrue(checkout.isFreeOrder());

        checkout.setStampsEnabled(false);
        checkout.setFirstOrder(true);
        // With stamps disabled, a first order alone does not make the order free.
        assertFalse(checkout.isFreeOrder());
    }

    /** The place-order click reports how many times the payment method failed the checkout's check, not whether it did. */
    @Test
    public void thePlaceOrderClickReportsTheCountOfPaymentErrors() {
        Shop shop = GSON.fromJson("{\"id\":5001,\"name\":\"La Pizzería del Puerto\"}", Shop.class);
        // The argument 2 is the payment-method error count, and the tracker is expected to send it
        // as that number.
        KoinJavaComponent.get(CheckOutTrackingWrapper.class).transactionClicked(KoinJavaComponent.get(Session.class), shop, 3, 1, null, 0.0, 2, "home",
                KoinJavaComponent.get(PaymentStateRepository.class).getPaymentState());

        // Takes the last "transaction_clicked" event logged, so earlier events do not count; get()
        // throws if none was logged.
        Bundle sent = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).getLoggedEvents().stream()
                .filter(event -> event.first.equals("transaction_clicked")).reduce((first, last) -> last).get().second;
        // String.valueOf accepts whatever type the bundle holds, so the value matches whether it
        // is stored as a number or as text.
        assertEquals("2", String.valueOf(sent.get("errorsQuantityPaymentMethod")));
    }

    /** The discounts an order carries: the weekly one as the food's own reduction, stamps capped by what they can pay, the voucher capped by what stamps leave, none of zero. */
    @Test
    public void theOrdersDiscountsAreCappedByWhatTheyCanPay() {
        CheckoutStateRepository checkout = KoinJavaComponent.get(CheckoutStateRepository.class);
        // The selected shop and the voucher code "CASA50" feed the voucher discount built below.
        KoinJavaComponent.get(ShopDataRepository.class).setSelectedShop(GSON.fromJson("{\"id\":5001,\"name\":\"La Pizzería del Puerto\"}", Shop.class));
        KoinJavaComponent.get(PaymentStateRepository.class).getPaymentState().setSelectedVoucherCode("CASA50");
        // Fields shared by both carts: food at 120 before and 100 after the weekly reduction,
        // shipping 20, shipping tax 5 and discount 15. Each use closes the JSON.
        String cart = "{\"guid\":\"g-1\",\"foodAmountNoDiscount\":120.0,\"foodItemsAmount\":100.0,"
                + "\"shippingAmountNoDiscount\":20.0,\"shippingTaxAmount\":5.0,\"discount\":15.0";
        checkout.setCartResult(GSON.fromJson(cart + ",\"discounts\":[{\"type\":\"VOUCHER\",\"amount\":120.0}]}", GetCartResult.class));
        checkout.setStampsDiscount(30.0);
        checkout.setPeyaPays(true);

        List<DiscountModel> discounts = KoinJavaComponent.get(DiscountManager.class).getDiscountModel();
        // The discounts come in this order: weekly, stamps, voucher.
        assertEquals(Arrays.asList("WEEKLY", "STAMPS", "VOUCHER"), discounts.stream().map(DiscountModel::getDiscountType).collect(Collectors.toList()));
        // The weekly amount is food before minus food after, 120 - 100 = 20, while its original
        // value is the cart's discount field, 15.
        assertEquals(20.0, discounts.get(0).getAmountValue(), 0.0);
        assertEquals(15.0, discounts.get(0).getOriginalValue(), 0.0);
        // Stamps of 30 fit within food, shipping and tax (125), so they are kept whole.
        assertEquals(30.0, discounts.get(1).getAmountValue(), 0.0);
        // Food 100 + shipping 20 + its tax 5 - stamps 30 leaves 95 of the voucher's 120.
        assertEquals(95.0, discounts.get(2).getAmountValue(), 0.0);
        // The original value keeps the voucher's uncapped 120.
        assertEquals(120.0, discounts.get(2).getOriginalValue(), 0.0);
        assertEquals("COMPANY", discounts.get(2).getPaidByType());
        // The notes prefix the voucher code with "voucher:".
        assertEquals("voucher:CASA50", discounts.get(2).getNotes());

        // Stamps worth more than food, shipping and tax pay those only; a cart with no voucher has none.
        checkout.setCartResult(GSON.fromJson(cart + "}", GetCartResult.class));
        // Stamps of 150 exceed the 125 they can pay.
        checkout.setStampsDiscount(150.0);
        discounts = KoinJavaComponent.get(DiscountManager.class).getDiscountModel();
        assertEquals(Arrays.asList("WEEKLY", "STAMPS"), discounts.stream().map(DiscountModel::getDiscountType).collect(Collectors.toList()));
        // The stamps are capped at 100 + 20 + 5 = 125. With no voucher in this cart, only two
        // discounts remain.
        assertEquals(125.0, discounts.get(1).getAmountValue(), 0.0);
        assertEquals(150.0, discounts.get(1).getOriginalValue(), 0.0);
    }

    /** The invoice form as its presenter sees it. */
    private static class InvoiceForm implements BillingContract.View {
        final List<String> shown = new ArrayList<>();
        boolean enabled;

        /**
         * Records the company name and number as loaded.
         */
        @Override public void loadFields(UserBilling billing) { shown.add("fields " + billing.getCompanyName() + " " + billing.getCompanyNumber()); }
        @Override public void setEnableOrDisableFields(boolean enable) { enabled = enable; }
        @Override public void errorValidationCompanyName() { shown.add("name error"); }
        /**
         * Records the message resource id, so the test can tell the invalid-number error from the
         * empty-number one.
         */
        @Override public void errorValidationCompanyNumber(int errorMessage) { shown.add("number error " + errorMessage); }
        @Override public void clearDocumentText(String text) { shown.add("text " + text); }
        @Override public void cleanErrors() { shown.add("errors cleaned"); }
        @Override public void gotoCheckout() { shown.add("checkout"); }
        @Override public void showLoading() { shown.add("loading"); }
        @Override public void hideLoading() { }
        @Override public void onError(ErrorDialogConfiguration configuration, Retriable retriable) { shown.add("error"); }
        @Override public void processUnavailableError() { }
        @Override public void showProgressDialog() { }
        @Override public void cancelProgressDialog() { }
    }

    /** The invoice form: both fields checked at once; the user's own company data kept with no request; unticked, no invoice; the number keeps its first dash only. */
    @Test
    public void theInvoiceFormChecksBothFieldsAndKeepsTheUsersCompanyWithoutARequest() {
        Session session = KoinJavaComponent.get(Session.class);
        CheckoutStateRepository checkout = KoinJavaComponent.get(CheckoutStateRepository.class);
        // The country and the user's company data the presenter reads from the session.
        session.setSelectedCountry(GSON.fromJson("{\"id\":1,\"shortName\":\"uy\"}", Country.class));
        session.setUpSessionFromUserInformation(GSON.fromJson("{\"id\":424242,\"companyName\":\"Acme SA\",\"companyNumber\":\"21234567-8\","
                + "\"orderNotificationSMS\":\"ASK\"}", User.class));
        // The presenter gets the session and a real task scheduler.
        BillingPresenter presenter = new BillingPresenter(session, new TaskSchedulerImpl());
        InvoiceForm form = new InvoiceForm();

        // Start loads the user's own company data, with the fields disabled because no billing is
        // set on the checkout yet.
        presenter.start(form);
        assertEquals(Arrays.asList("fields Acme SA 21234567-8"), form.shown);
        assertFalse(form.enabled);

        form.shown.clear();
        // A blank name and a short number report both errors in one call, name first; neither
        // check stops the other.
        presenter.onClickButtonAccept(" ", "123", true);
        assertEquals(Arrays.asList("name error", "number error " + com.renretix.R.string.billing_companynumber_validate_error), form.shown);
        form.shown.clear();
        presenter.onClickButtonAccept("Acme SA", "", true);
        // An empty number has its own message, and nothing is stored.
        assertEquals(Arrays.asList("number error " + com.renretix.R.string.billing_companynumber_empty_error), form.shown);
        assertNull(checkout.getUserBilling());

        form.shown.clear();
        presenter.onClickButtonAccept("Acme SA", "21234567-8", true);
        // Data equal to the user's own company goes straight to checkout with no "loading", so no
        // request is made.
        assertEquals(Arrays.asList("checkout"), form.shown);
        assertEquals("Acme SA", checkout.getUserBilling().getCompanyName());
        assertEquals("21234567-8", checkout.getUserBilling().getCompanyNumber());
        // Opened again, the form starts ticked.
        presenter.start(form);
        // Stored billing makes start enable the fields.
        assertTrue(form.enabled);

        form.shown.clear();
        presenter.onClickButtonAccept("Acme SA", "21234567-8", false);
        assertEquals(Arrays.asList("checkout"), form.shown);
        // Unticked clears the billing, even though valid data was passed.
        assertNull(checkout.getUserBilling());

        form.shown.clear();
        presenter.clearText("21-23-4567");
        presenter.clearText("21234567-8");
        // "21-23-4567" loses its second dash and becomes "21-234567"; "21234567-8", with a single
        // dash, causes no clearDocumentText call.
        assertEquals(Arrays.asList("text 21-234567"), form.shown);
    }

    /** The rest of place order's steps, which only notes that the order went on to them. */
    private static class RestOfTheOrder extends SendOrderStep {
        /**
         * Volatile, so a write from the coroutine's thread is seen by idleUntil's polling.
         */
        volatile boolean reached;

        @Override
        public Object isValid(Continuation<? super Unit> continuation) {
            // Only records arrival, and returns Unit without suspending.
            reached = true;
            return Unit.INSTANCE;
        }
    }

    /**
     * Resets the flag, runs the step to completion, then polls with a limit of 2 and reports
     * whether the order reached the recorder.
     */
    private static boolean goesOn(SendOrderStep step, RestOfTheOrder rest) throws InterruptedException {
        rest.reached = false;
        // Hands runBlocking's continuation to the suspending isValid.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> step.isValid(continuation));
        return AppRunKt.idleUntil(2, () -> rest.reached);
    }

    /** Place order's terms step: terms the country has and the user has not ticked stop the order and show the notice; ticked ones, or none, let it go on. */
    @Test
    public void placeOrderStopsUntilTheTermsAreTicked() throws Exception {
        CheckoutStateRepository checkout = KoinJavaComponent.get(CheckoutStateRepository.class);
        CheckOutViewModel model = KoinJavaComponent.get(CheckOutViewModel.class);
        // Built with the full chain of later steps, all sharing the same model.
        SendOrderStepThree terms = new SendOrderStepThree(new SendOrderStepFour(new SendOrderStepFive(new SendOrderStepSix(new SendOrderStepSeven(model))), model), model);
        RestOfTheOrder rest = new RestOfTheOrder();
        // Points the step at the recorder, so the test observes only this terms step's decision.
        terms.setNextStep(rest);

        // Terms with optin true, version "3".
        checkout.setTermsAndConditions(GSON.fromJson("{\"optin\":true,\"version\":\"3\"}", TermsAndConditionsModel.class));
        checkout.setTermsAndConditionsChecked(false);
        assertFalse(goesOn(terms, rest));
        // The model's latest view interaction is a pair whose first element is
        // SHOW_TC_NOTIFICATION.
        assertEquals(CheckoutViewInteractions.SHOW_TC_NOTIFICATION, model.getViewInteractions().getValue().getFirst());

        checkout.setTermsAndConditionsChecked(true);
        assertTrue(goesOn(terms, rest));

        // Terms that failed to load do not hold the order.
        checkout.setTermsAndConditionsChecked(false);
        // Terms carrying an error let the order go on, even unticked.
        checkout.setTermsAndConditions(GSON.fromJson("{\"error\":\"unavailable\"}", TermsAndConditionsModel.class));
        assertTrue(goesOn(terms, rest));
        checkout.setTermsAndConditions(null);
        // No terms at all also let it go on.
        assertTrue(goesOn(terms, rest));
    }

    /** The identity document at place order: asked by the stricter of the country's and the shop's rule, or by the shop's own flag. */
    @Test
    public void theDocumentIsAskedByTheStricterOfTheCountryAndTheShop() {
        CheckoutStateRepository checkout = KoinJavaComponent.get(CheckoutStateRepository.class);
        ShopDataRepository shops = KoinJavaComponent.get(ShopDataRepository.class);
        LocationDataRepository location = KoinJavaComponent.get(LocationDataRepository.class);
        // Built directly over the checkout, shop and location repositories that the test sets
        // below.
        DocumentFieldValidator document = new DocumentFieldValidator(checkout, shops, location);

        // The country's MANDATORY rule is stricter than the shop's OPTIONAL one, so it decides.
        location.setSelectedCountry(GSON.fromJson("{\"id\":3,\"shortName\":\"ar\",\"identityCardBehaviour\":\"MANDATORY\"}", Country.class));
        shops.setSelectedShop(GSON.fromJson("{\"id\":5004,\"identityCardBehaviour\":\"OPTIONAL\"}", Shop.class));
        assertFalse(document.isValid());
        checkout.setSelectedUserDocument("12.345.678");
        assertTrue(document.isValid());

        checkout.setSelectedUserDocument("");
        location.setSelectedCountry(GSON.fromJson("{\"id\":1,\"shortName\":\"uy\",\"identityCardBehaviour\":\"OPTIONAL\"}", Country.class));
        // With both rules OPTIONAL, an empty document passes.
        assertTrue(document.isValid());
        shops.setSelectedShop(GSON.fromJson("{\"id\":5001,\"identityCardBehaviour\":\"NO\",\"mandatoryIdentityCard\":true}", Shop.class));
        // The shop's rule is NO, but its mandatoryIdentityCard flag still requires a document.
        assertFalse(document.isValid());
    }

    /** A notes row bound again with another model, as a recycled row is: what the new model shows leaves the earlier model's notes as they were. */
    @Test
    public void aNotesRowBoundAgainKeepsTheEarlierModelsNotes() {
        // The view gets a context themed with the app's theme.
        InputCheckoutComponent row = new InputCheckoutComponent(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.RenreTixTheme));
        // Notes "Sin cebolla", a label resource and an empty string.
        InputItemConfiguration first = new InputItemConfiguration("Sin cebolla", R.string.notes, "");
        row.bind(first);
        // Rebinding with a model whose notes are empty, as happens to a recycled row.
        row.bind(new InputItemConfiguration("", R.string.notes, ""));
        // The earlier model keeps its notes: the new model's empty text is not written back into
        // it.
        assertEquals("Sin cebolla", first.getNotes());
    }
}
