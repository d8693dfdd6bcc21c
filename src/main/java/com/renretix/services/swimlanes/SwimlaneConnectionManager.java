/*
 * Requests one page of a swimlane's partners. getSwimlane maps the SearchRequestDataModel onto
 * SwimlaneInterface.getSwimlane, sending vertical as businessType and pageSize as max. It runs the
 * Observable through executeService on the partners ConnectionManager with the callback.
 */
package com.renretix.services.swimlanes;

import com.renretix.models.results.SwimlanePartnerResult;
import com.renretix.models.results.SwimlaneResult;
import com.renretix.services.core.connection.ConnectionCallback;
import com.renretix.services.core.connection.ConnectionManager;
import com.renretix.shoplist.ui.presenter.datamodel.SearchRequestDataModel;

import io.reactivex.disposables.Disposable;

/**
 * Requests the partners of a swimlane ("see all").
 */
public class SwimlaneConnectionManager {

    private ConnectionManager<SwimlanePartnerResult, SwimlaneInterface> partnersConnectionManager;

    public SwimlaneConnectionManager(ConnectionManager<SwimlanePartnerResult, SwimlaneInterface> partnersConnectionManager,
                                     ConnectionManager<SwimlaneResult, SwimlaneInterface> swimlanesConnectionManager) {
        this.partnersConnectionManager = partnersConnectionManager;
    }

    public Disposable getSwimlane(String code, SearchRequestDataModel model, ConnectionCallback<SwimlanePartnerResult> callback) {
        // Arguments are positional and must follow getSwimlane's parameter order. For example,
        // code "abc", offset 20 and pageSize 10 request swimlanes/abc with offset=20&max=10.
        return partnersConnectionManager.executeService(partnersConnectionManager.createRequest(SwimlaneInterface.class)
                .getSwimlane(code, model.point, model.country, model.includePaymentMethods, model.vertical, model.offset, model.pageSize), callback);
    }
}
