/*
 * Chooses the terms-and-conditions URL template for a two-letter country code, fills it from the
 * session and gives the result to the attached view. A view must be attached through start or
 * initPresenter, which do the same thing, before getTermsURL runs. dropView detaches the view and
 * clears scheduled tasks.
 */
package com.renretix.presenters.terms;

import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.utils.UrlProviderUtils;

import javax.inject.Inject;

public class TermsAndConditionsPresenter extends BasePresenter implements TermsAndConditionsInterface.Presenter<TermsAndConditionsInterface.View> {

    private TermsAndConditionsInterface.View view;

    @Inject
    public TermsAndConditionsPresenter(Session session, TaskScheduler taskScheduler) {
        super(session, taskScheduler);
    }

    @Override
    public void dropView() {
        this.view = null;
        getTaskScheduler().clear();
    }

    @Override
    public void getTermsURL(String countryId) {
        String urlPrefix;
        // Matching is case-sensitive, so "AR" takes the default branch and gets the Uruguay
        // template. A null code makes the string switch throw NullPointerException.
        switch (countryId) {
            case "uy":
                urlPrefix = UrlProviderUtils.getUrls().getUy().getTermsOTF();
                break;

            case "ar":
                urlPrefix = UrlProviderUtils.getUrls().getAr().getTermsOTF();
                break;

            case "cl":
                urlPrefix = UrlProviderUtils.getUrls().getCl().getTermsOTF();
                break;

            case "pa":
                urlPrefix = UrlProviderUtils.getUrls().getPa().getTermsOTF();
                break;

            default:
                // Unknown countries fall back to the Uruguay terms
                urlPrefix = UrlProviderUtils.getUrls().getUy().getTermsOTF();
        }
        // The template receives the session's country id and then its selected city id as format
        // arguments; the code passed in only chooses which template is used.
        view.setTermsURL(String.format(urlPrefix, getSession().returnCountryId(), getSession().getSelectedCityId()));
    }

    @Override
    public void initPresenter(TermsAndConditionsInterface.View view) {
        this.view = view;
    }

    @Override
    public void start(TermsAndConditionsInterface.View view) {
        this.view = view;
    }
}
