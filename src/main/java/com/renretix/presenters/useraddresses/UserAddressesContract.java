/*
 * Defines how the saved-addresses screen and its presenter talk. The presenter receives user
 * actions: init, option clicks, a new address, and a tapped address with its list position. The
 * view receives data and navigation requests back: the session for the list adapter, header text,
 * error and not-found dialogs, and moves to home, map confirmation or the search screens.
 */
package com.renretix.presenters.useraddresses;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;

public interface UserAddressesContract {

    interface View extends BaseView {
        void setListAdapter(Session session);

        void loadSearchNewAddressText(String locationSearchText);

        void showDialogError();

        void showAddressNotFoundDialog();

        void gotoHome();

        void onSearchByAreaClick(Country country, City city);

        void onSearchByAddressClick();

        void onGpsOptionClick();

        void onCancelOptionClick();

        void gotoMapConfirm(Country country, City city, Address address);

        void hideAddressesList();
    }

    interface Presenter<T extends BaseView> extends PresenterContract<T> {

        void init();

        void onManualAddressOptionClick();

        void onNewAddress();

        void onGpsOptionClick();

        void onCancelOptionClick();

        void onAddressClick(Address address, int position);
    }

}
