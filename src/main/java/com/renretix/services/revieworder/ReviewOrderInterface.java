/*
 * Declares the Retrofit endpoint that posts a review for one order and emits the server's
 * SendCommentResult as an RxJava Observable.
 */
package com.renretix.services.revieworder;

import com.renretix.models.apidata.OrderReviewDT;
import com.renretix.models.results.SendCommentResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

@ServiceInfo(name = "")
public interface ReviewOrderInterface {

    String POST_SEND_REVIEW_ORDER = "orders/{orderId}/reviews";

    /**
     * Must match the {orderId} placeholder in the path above, or Retrofit rejects the method when
     * it is called.
     */
    String PARAM_ORDER_ID = "orderId";

   @POST(POST_SEND_REVIEW_ORDER)
   Observable<SendCommentResult> postReviewOrder(@Path(PARAM_ORDER_ID) Long orderId, @Body OrderReviewDT data);
}
