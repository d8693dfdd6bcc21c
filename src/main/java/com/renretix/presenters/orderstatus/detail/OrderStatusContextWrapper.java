/*
 * Gives the order status screens what they need from Android and session state. This covers
 * localized strings and cancel dialogs, hours, prices and addresses built from an OrderStatus
 * through OrderStatusHelper, the current search point from CurrentState, and control of the
 * ServiceTracking service and its broadcasts. The tracking methods share intentService and
 * intentFilter and depend on call order. initTrackingService() must run before
 * startTrackingService(), stopTrackingService() or registerTrackingService(), because until then
 * both fields are null. Start and stop go through RxJava so that the service call runs on the main
 * thread.
 */
package com.renretix.presenters.orderstatus.detail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;

import com.renretix.R;
import com.renretix.activities.orderstatus.detail.viewmodel.OrderStatusCancelViewModel;
import com.renretix.models.models.Session;
import com.renretix.models.models.orderstatus.OrderStatus;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.payments.repositories.PaymentMethodsRepository;
import com.renretix.models.tracking.OrderStatusTracking;
import com.renretix.models.utils.DateFormatter;
import com.renretix.presenters.orderstatus.OrderStatusHelper;
import com.renretix.services.orderstatus.tracking.ServiceTracking;
import com.renretix.utils.Preferences;
import com.renretix.utils.ShopUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class OrderStatusContextWrapper {

    private Context context;
    private Session session;
    private PaymentMethodsRepository paymentMethodsRepository;
    private Resources resources;
    private OrderStatusHelper helper;
    private ShopUtils shopUtils;
    private CurrentState currentState;
    private Intent intentService;
    private IntentFilter intentFilter;

    /**
     * The pattern accepts an optional country code of one to three digits with an optional "+". It
     * then accepts an optional three-digit area code, which may be in parentheses, then three
     * digits and two to four digits with optional "-", "." or space separators, and an optional
     * extension. Surrounding whitespace is allowed. For example, "555-1234" and "+54 (011)
     * 555-1234" match, and "abc" does not.
     */
    private static final String PHONE_PATTERN = "^\\s*(?:\\+?(\\d{1,3}))?([-. (]*(\\d{3})[-. )]*)?((\\d{3})[-. ]*(\\d{2,4})(?:[-.x ]*(\\d+))?)\\s*$";

    @Inject
    public OrderStatusContextWrapper(Context context, Session session, OrderStatusHelper helper, ShopUtils shopUtils,
                                     CurrentState currentState, PaymentMethodsRepository paymentMethodsRepository) {
        this.context = context;
        this.session = session;
        this.helper = helper;
        resources = context.getResources();
        this.shopUtils = shopUtils;
        this.currentState = currentState;
        this.paymentMethodsRepository = paymentMethodsRepository;
    }

    public Context getContext(){
        return context;
    }

    public boolean checkPhone(String phoneNumber) {
        // The pattern is compiled again on every call. Because it is anchored with ^ and $, find()
        // succeeds only when the whole string matches, not a substring.
        return Pattern.compile(PHONE_PATTERN).matcher(phoneNumber).find();
    }

    /**
     * Both variants use the same title. Only the message changes, with the voucher wording chosen
     * when isCardPayment is true.
     */
    public OrderStatusCancelViewModel getCanceledOrder(boolean isCardPayment) {
        return new OrderStatusCancelViewModel(context.getString(R.string.str_cancel_title),
            isCardPayment ? context.getString(R.string.str_cancel_generic_message_has_voucher) :
                    context.getString(R.string.str_cancel_generic_message));
    }

    /**
     * Works like getCanceledOrder() but uses the online-payment messages. isCard selects the
     * voucher variant.
     */
    public OrderStatusCancelViewModel getCanceledOrderPaymentCard(boolean isCard) {    /*ONLINE PAYMENT STATUS*/
        String message;
        if (isCard) {
            message = context.getString(R.string.str_cancel_online_message_has_voucher);
        } else {
            message = context.getString(R.string.str_cancel_online_message);
        }

        return new OrderStatusCancelViewModel(context.getString(R.string.str_cancel_title),message);
    }

    /**
     * Both ends are read with the pattern "yyyy-MM-dd'T'HH:mm:ss'Z'", where Z is a literal
     * character. Each end is reduced to "HH:mm", so a value ending in T14:30:00Z gives "14:30",
     * and the two results fill the from-to string resource.
     */
    public String getCompoundTime( OrderStatus orderStatus) {
        return String.format(resources.getString(R.string.str_from_to_time),
                DateFormatter.formatStrDate(orderStatus.getFrom(), "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "HH:mm"),
                DateFormatter.formatStrDate(orderStatus.getTo(), "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "HH:mm"));
    }

    public String getDeliveryAddress(OrderStatus orderStatus) {
        return helper.getAddress(orderStatus.getDeliveryAddress().getStreet(),
                orderStatus.getDeliveryAddress().getDoorNumber());
    }

    public String getDeliveryBy(boolean isDelivery) {
        return (isDelivery) ?
                context.getString(R.string.str_delivery_by) :
                context.getString(R.string.str_delivery_by_marketplace);
    }

    public long getDifferenceSecond(long timestamp) {
        // The elapsed milliseconds are divided by 1E3 as a double and then cast, which truncates
        // toward zero. A timestamp 2500 ms in the past gives 2, and a timestamp in the future
        // gives a negative value.
        return (long) ((System.currentTimeMillis() - timestamp) / 1E3);
    }

    public String getEstimatedDeliveryTitle(OrderStatus orderStatus) {
        // When the order's time has been updated, the updated-delivery title is shown instead of
        // the estimated-delivery title.
        return (orderStatus.getTimeUpdated()) ?
                context.getString(R.string.str_update_delivery) :
                context.getString(R.string.str_estimated_delivery);
    }

    public String getIncludePaymentMethods() {
        return paymentMethodsRepository.getIncludePaymentMethods();
    }

    public String getOrderPrice(OrderStatus orderStatus) {
        // The total is passed through helper.getNumberWithoutDecimal(). The format string then
        // receives the session's currency symbol first and that number second.
        double total = orderStatus.getTotal();

        return String.format(resources.getString(R.string.str_order_price),
                session.getCurrencySymbol(), helper.getNumberWithoutDecimal(total));
    }

    public String getPaymentMethod(PaymentMethod paymentMethod, Double totalPropina) {
        return helper.getFullPaymentMethod(paymentMethod, totalPropina, session.getCurrencySymbol());
    }

    public String getPickUpAddress(OrderStatus orderStatus) {
        return helper.getAddress(orderStatus.getAddress().getStreet(), orderStatus.getAddress().getDoorNumber());
    }

    public String getSortPaymentMethod(PaymentMethod paymentMethod) {
        return helper.getSortaymentMethod(paymentMethod);
    }

    public String getUrlImage(OrderStatus orderStatus) {
        return shopUtils.getLogoImageUrl(orderStatus.getShop().getLogo());
    }

    @SuppressLint("CheckResult")
    public void initTrackingService(){
        // The filter and the service intent are both ready as soon as this returns.
        intentFilter = new IntentFilter();
        // Receivers registered through registerTrackingService() get only broadcasts whose action
        // is exactly this string.
        intentFilter.addAction("broadcast_tracking");
        intentService = new Intent(context, ServiceTracking.class);
    }

    @SuppressLint("CheckResult")
    public void startTrackingService(){
        // The emitted true is ignored and only serves to trigger the subscription. observeOn makes
        // startService run on the main thread. The subscription is not kept, so it cannot be
        // cancelled, which is why CheckResult is suppressed.
        Single.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        isSubscribe -> {
                            context.startService(intentService);
                        }
                );
    }

    @SuppressLint("CheckResult")
    public void stopTrackingService(){
        Single.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        isSubscribe -> {
                            // This uses the same intentService as the start call, so stop affects
                            // the service that startTrackingService() launched.
                            context.stopService(intentService);
                        }
                );
    }

    public void registerTrackingService(BroadcastReceiver broadcastReceiver){
        // The receiver listens with the filter from initTrackingService(), so that method must
        // have run first.
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    public void unregisterTrackingService(BroadcastReceiver broadcastReceiver){
        // On Android, unregistering a receiver that is not currently registered throws
        // IllegalArgumentException, so this call must pair with an earlier
        // registerTrackingService().
        context.unregisterReceiver(broadcastReceiver);
    }

    public List<Shop> removeSameShop(List<Shop> fullListShop, Shop shop){
        // The caller's list is changed in place and the same list is returned. Only the first
        // element equal to shop is removed, and if there is none the list is unchanged.
        fullListShop.remove(shop);

        return fullListShop;
    }

    public String getCurrentStatePoint(){
        String point = null;
        // Returns null when no search type is set. It also returns null for any type not listed
        // below, because the switch has no default.
        if (currentState.getActualSearchType() != null) {
            switch(currentState.getActualSearchType()) {
                case CURRENT_LOCATION:
                    // The coordinates are joined with a comma and no space, so a latitude of 1.5
                    // and a longitude of 2.25 give "1.5,2.25". trackingLocationToString() uses the
                    // same format.
                    point = currentState.getLatitude() + "," + currentState.getLongitude();
                    break;
                case ENTERED_STREET:
                    point = currentState.getEnteredStreet().getPoint();
                    break;
                case AREA:
                    point = currentState.getSearchArea().getPoint();
                    break;
                case SAVED_ADDRESS:
                    point = currentState.getHomeAddress().getPoint();
                    break;
            }
        }

        return point;
    }

    public static String getCode(){
        String result;
        // A country code not listed below gives an empty string. A switch on a null String throws
        // NullPointerException, so a null country code fails here.
        switch(Preferences.getCountryCode()) {
            case "ar":
                result = "stored_5";
                break;
            case "bo":
                result = "stored_1";
                break;
            case "cl":
                result = "stored_2";
                break;
            case "uy":
                result = "stored_4";
                break;
            case "pa":
                result = "stored_3";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    public String trackingLocationToString(OrderStatusTracking.TrackingLocation location){
        // The result has the same "lat,lng" form as the CURRENT_LOCATION point in
        // getCurrentStatePoint(), so both can be used the same way.
        return location.getLat() + "," + location.getLng();
    }
}
