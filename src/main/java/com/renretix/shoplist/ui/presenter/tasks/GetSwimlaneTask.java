/*
 * Fetches one page of a swimlane's shops from the swimlane connection manager and reports the
 * outcome to a GetSwimlaneTaskCallback. execute stores the request values and callback in the
 * inherited fields. It then builds a SearchRequestDataModel from the request's location, country,
 * vertical and paging state and passes it with a response wrapper to getSwimlane. On a non-empty
 * result the wrapper advances the shared PagingManager and records the total, so the next execute
 * with the same request values asks for the following page. Empty results leave paging untouched,
 * and failures are reported as a network error together with the task so it can be retried.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.renretix.models.results.SwimlanePartnerResult;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.RetriableTask;
import com.renretix.presenters.base.Task;
import com.renretix.services.core.connection.ConnectionCallbackWrapper;
import com.renretix.services.core.connection.ConnectionError;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.restaurantmanager.interfaces.PagingManager;
import com.renretix.services.swimlanes.SwimlaneConnectionManager;
import com.renretix.shoplist.ui.presenter.callbacks.GetSwimlaneTaskCallback;
import com.renretix.shoplist.ui.presenter.datamodel.SearchRequestDataModel;

import io.reactivex.disposables.Disposable;

public class GetSwimlaneTask extends RetriableTask<GetSwimlaneTask.RequestValues, GetSwimlaneTaskCallback> {

    private SwimlaneConnectionManager connectionManager;

    public GetSwimlaneTask(ConnectionManagerProvider connectionManagerProvider) {
        this.connectionManager = connectionManagerProvider.getSwimlaneConnectionManager();
    }

    /**
     * The anonymous wrapper reads requestValues when the response arrives, not when it is created,
     * so it sees whatever execute stored last.
     */
    private ConnectionCallbackWrapper<SwimlanePartnerResult> getWrapper(final GetSwimlaneTaskCallback callback) {
        return new ConnectionCallbackWrapper<SwimlanePartnerResult>(callback) {

            @Override
            public void serviceDidFail(ConnectionError connectionError) {
                callback.onError(ErrorDialogConfiguration.NETWORK_ERROR, GetSwimlaneTask.this);
            }

            @Override
            public void serviceDidSuccess(final SwimlanePartnerResult swimlanePartnerResult) {
                // A null shop list and an empty one are treated the same way: the callback hears
                // the swimlane is empty and the page counter does not move, so the next call asks
                // for the same page again.
                if (swimlanePartnerResult.getShops() == null || swimlanePartnerResult.getShops().isEmpty()) {
                    callback.onSwimlaneEmpty();
                } else {
                    // Paging is updated before the success callback runs, so a handler that reads
                    // the paging manager already sees it moved one page on and holding the new
                    // total.
                    requestValues.getPagingManager().incrementPageNumber();
                    requestValues.getPagingManager().setTotalItems(swimlanePartnerResult.getTotal());
                    callback.onSwimlaneSuccess(new GetSwimlaneTask.ResponseValue(swimlanePartnerResult));
                }
            }
        };
    }

    @Override
    public Disposable execute(GetSwimlaneTask.RequestValues requestValues, GetSwimlaneTaskCallback callback) {
        // Must be stored before getDataModel runs, because getDataModel reads the field rather
        // than a parameter.
        this.requestValues = requestValues;
        this.callback = callback;

        return connectionManager.getSwimlane(requestValues.getCode(), getDataModel(), getWrapper(callback));
    }

    /**
     * Offset and page size are read from the paging manager at call time, so the page requested
     * depends on how many successful responses have incremented it so far.
     */
    private SearchRequestDataModel getDataModel() {
        final SearchRequestDataModel dataModel = new SearchRequestDataModel();

        dataModel.country = requestValues.getCountryId();
        dataModel.point = requestValues.getPoint();
        dataModel.includePaymentMethods = requestValues.getIncludePaymentMethod();
        dataModel.vertical = requestValues.getVertical();
        dataModel.offset = requestValues.getPagingManager().getOffset();
        dataModel.pageSize = requestValues.getPagingManager().getPageSize();

        return dataModel;
    }

    public static class ResponseValue extends Task.ResponseValue {

        SwimlanePartnerResult swimlanePartnerResult;

        public ResponseValue(SwimlanePartnerResult swimlanePartnerResult) {
            this.swimlanePartnerResult = swimlanePartnerResult;
        }

        public SwimlanePartnerResult getSwimlanePartnerResult() {
            return swimlanePartnerResult;
        }
    }

    /**
     * Holds the query inputs for one swimlane. The PagingManager is shared and is changed by
     * successful responses, so reusing the same RequestValues continues paging instead of starting
     * over.
     */
    public static class RequestValues extends Task.RequestValues {

        private String code;
        private long countryId;
        private PagingManager pagingManager;
        private String point;
        private String vertical;
        private String includePaymentMethod;

        public RequestValues(String code, String point, String includePaymentMethod, long countryId, PagingManager pagingManager, String vertical) {
            this.code = code;
            this.point = point;
            this.includePaymentMethod = includePaymentMethod;
            this.countryId = countryId;
            this.pagingManager = pagingManager;
            this.vertical = vertical;
        }

        public String getCode() {
            return code;
        }

        public long getCountryId() {
            return countryId;
        }

        public String getIncludePaymentMethod() {
            return includePaymentMethod;
        }

        public PagingManager getPagingManager() {
            return pagingManager;
        }

        public String getPoint() {
            return point;
        }

        public String getVertical() {
            return vertical;
        }

    }
}
