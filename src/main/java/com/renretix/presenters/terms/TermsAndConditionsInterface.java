/*
 * Contract for the terms-and-conditions screen: the presenter is asked for a country's terms URL
 * and sends it back through setTermsURL, while the view also offers loading, hide-loading and
 * retryable error callbacks.
 */
package com.renretix.presenters.terms;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;

public interface TermsAndConditionsInterface {

    interface Presenter<T extends BaseView> extends PresenterContract<T> {

        void getTermsURL(String countryTwoLetterIsoCode);

        void initPresenter(View view);
    }

    interface View extends BaseView {

        void hideLoading();

        void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable errorDialogRetry);

        void setTermsURL(String url);

        void showLoading();
    }
}
