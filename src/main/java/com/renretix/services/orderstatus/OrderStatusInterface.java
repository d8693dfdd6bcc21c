/*
 * Retrofit endpoints for orders in process, each returning an RxJava Observable: one order by
 * numeric id or by logistic code, the list of orders in process, live tracking, and the receipt.
 * The paths are interface constants, which are implicitly static final and so can be used inside
 * the annotations.
 */
package com.renretix.services.orderstatus;

import com.renretix.models.models.orderstatus.OrderStatus;
import com.renretix.models.models.orderstatus.OrderStatusReceipt;
import com.renretix.models.results.OrderInProgressResponse;
import com.renretix.models.tracking.OrderStatusTracking;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Unlike GetDateInterface and GetWebPayUrlInterface, this annotation also sets a url.
 */
@ServiceInfo(name = "OrderStatusDetail", url = "https://mobile-api.example/mobile/v3/")
public interface OrderStatusInterface {

    String URL_GET_ORDER_BY_ID = "orders/inProcess/{orderId}";
    String URL_GET_ORDER_BY_CODE_LOGISTIC = "orders/inProcess/byCode/{code}";
    String URL_GET_ORDER_IN_PROGRESS = "orders/inProcess";
    String URL_GET_TRACKING = "orders/{orderId}/liveTracking";
    String URL_GET_RECEIPT = "orders/inProcess/detail/{orderId}";

    @GET(URL_GET_ORDER_BY_ID)
    Observable<OrderStatus> getOrderStatus(@Path("orderId") long orderId, @Query("countryId") long countryId);

    @GET(URL_GET_ORDER_BY_CODE_LOGISTIC)
    Observable<OrderStatus> getOrderStatusByCodeLogistic(@Path("code") String orderCodeLogistic, @Query("countryId") long countryId);

    @GET(URL_GET_ORDER_IN_PROGRESS)
    Observable<OrderInProgressResponse> getOrderStatusList(@Query("countryId") long countryId);

    @GET(URL_GET_TRACKING)
    Observable<OrderStatusTracking> getOrderTracking(@Path("orderId") long orderId, @Query("expanded") boolean expanded, @Query("origin") String origin, @Query("instance") int instance);

    /**
     * countryId is a boxed Long here, and Retrofit leaves a null query value out of the URL.
     */
    @GET(URL_GET_RECEIPT)
    Observable<OrderStatusReceipt> getReceipt(@Path("orderId") long orderId, @Query("countryId") Long countryId);
}
