/*
 * Contract for picking a country. The presenter loads the list given a country, sets a choice with
 * a flag for saving it as the SMS country, and closes. The view shows loading and the list, and
 * finishes with a country; it has no error callback.
 */
package com.renretix.presenters.search.selectcountry;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.models.location.Country;

import java.util.List;

/**
 * Pairs the country picker with its presenter.
 */
public interface SelectCountryContract {

    interface View extends BaseView {
        void showLoading();

        void setCountriesAdapter(List<Country> countryList);

        void finishFragment(Country country);
    }

    interface Presenter<T extends BaseView> extends PresenterContract<T> {
        void loadCountries(Country country);

        void onFinishFragment();

        void setCountry(Country country, boolean saveSMSSelectedCountry);
    }
}
