/*
 * Presents the countries held in the session and records the one the user picks. A view must be
 * attached through start before loadCountries or onFinishFragment runs, because both call it
 * directly; dropView clears scheduled tasks and detaches it. loadCountries keeps the country it is
 * given so that onFinishFragment can hand it back to the view, while setCountry writes a choice
 * into the session.
 */
package com.renretix.presenters.search.selectcountry;

import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.handlers.gtmtracking.location.ScreenName;
import com.renretix.handlers.gtmtracking.location.ScreenType;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Country;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import javax.inject.Inject;

public class SelectCountryPresenter extends BasePresenter implements SelectCountryContract.Presenter<SelectCountryContract.View> {

    /**
     * Country passed to the latest loadCountries call; it stays null until then, and
     * onFinishFragment returns it to the view.
     */
    private Country country;
    private SelectCountryContract.View view;

    @Inject
    public SelectCountryPresenter(Session session, TaskScheduler taskScheduler) {
        super(session, taskScheduler);
    }

    @Override
    public void dropView() {
        getTaskScheduler().clear();
        this.view = null;
    }

    @Override
    public void loadCountries(Country country) {
        this.view.showLoading();
        this.country = country;
        ArrayList<Country> countries = new ArrayList<>(getSession().getAvailableCountries().values());
        // Removes duplicates while keeping the original order
        ArrayList<Country> countriesTemp = new ArrayList<>(new LinkedHashSet<>(countries));
        this.view.setCountriesAdapter(countriesTemp);
    }

    @Override
    public void onFinishFragment() {
        view.finishFragment(country);
    }

    @Override
    public void setCountry(Country country, boolean saveSMSSelectedCountry) {
        // The selected country is always overwritten, but the SMS country only when the flag is
        // true.
        getSession().setSelectedCountry(country);
        if (saveSMSSelectedCountry) {
            getSession().setSmsSelectedCountry(country);
        }
    }

    @Override
    public void start(SelectCountryContract.View view) {
        this.view = view;

        // A screen-view event is sent each time a view is attached, not once per presenter.
        GenericEventsGTMHandler.getInstance().screenView(getSession(), ScreenName.COUNTRIES_LIST.getValue(), ScreenType.HOME.getValue());
    }

}
