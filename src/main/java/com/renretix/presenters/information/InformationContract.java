/*
 * Pairs a Presenter and a View for the shop information screen. The presenter is initialised with
 * a shop id and receives map and visibility events. It drives the view with the shop, a pin
 * description, a distance, description text and the current location, and the shop may be null in
 * each of these calls.
 */
package com.renretix.presenters.information;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.utils.Location;
import com.renretix.models.shop.dto.Distance;

import javax.annotation.Nullable;

public interface InformationContract {

    interface Presenter<V extends BaseView> extends PresenterContract<V> {

        void init(long shopId);

        void resumeRestaurantInfo();

        void addRestaurantToMap();

        void onMapReady();

        void setFragmentVisible();
    }

    interface View extends BaseView {

        void addRestaurantToMap(@Nullable Shop shop);

        void onShopError();

        void resumeRestaurantInfo(@Nullable Shop shop, String pinDescription, Distance distance);

        void loadDescription(String text);

        void loadMap(@Nullable Shop shop, Location currentLocation);
    }
}
