/*
 * Sends an order review: the injected ConnectionManager supplies a ReviewOrderInterface
 * implementation, which builds the POST observable. That observable and the caller's callback then
 * go to executeService, whose Disposable is returned.
 */
package com.renretix.services.revieworder;

import com.renretix.models.apidata.OrderReviewDT;
import com.renretix.models.results.SendCommentResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ReviewOrderPostConnectionManager {

    private ConnectionManager<SendCommentResult, ReviewOrderInterface> connectionManager;

    public ReviewOrderPostConnectionManager(ConnectionManager<SendCommentResult, ReviewOrderInterface> connectionManager) {
        this.connectionManager = connectionManager;
    }

    public Disposable invokePostReviewOrder(Long orderId, OrderReviewDT data, ConnectionCallback<SendCommentResult> callback) {
        // Building the observable does not send the request by itself; Retrofit's RxJava
        // observables issue it when subscribed.
        Observable<SendCommentResult> observable = connectionManager.createRequest(ReviewOrderInterface.class)
                .postReviewOrder(orderId, data);
        // What happens to the result is left to executeService and the callback. The caller keeps
        // the returned Disposable so it can dispose of the request.
        return connectionManager.executeService(observable, callback);
    }
}
