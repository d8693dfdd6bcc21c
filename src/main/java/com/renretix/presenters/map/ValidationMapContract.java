/*
 * Defines the presenter and view roles for the address validation map. The view reports map
 * creation, readiness, camera idle, pin drops, door number edits, search results and closing to
 * the presenter. The presenter answers by toggling the confirm button, pin, note and search text,
 * and by showing reverse geocoding progress and results. It also confirms an address, a street or
 * the bare location. The view exposes the camera and map coordinates so the presenter can read
 * where the map currently points.
 */
package com.renretix.presenters.map;

import androidx.annotation.NonNull;

import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseView;
import com.renretix.location.validationmap.MapCameraUpdate;
import com.renretix.location.validationmap.MapInteractionCounter;
import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Coordinates;
import com.renretix.models.models.location.Street;
import com.renretix.models.models.utils.Location;
import com.renretix.presenters.map.strategies.MapInstanceWrapper;
import com.renretix.presenters.search.resultstrategies.SearchInstanceWrapper;

import java.util.List;

import javax.annotation.Nullable;

public interface ValidationMapContract {

    interface Presenter<V extends BaseView> extends PresenterContract<V> {

        void onCreate(MapInstanceWrapper wrapper);

        void onMapReady();

        void onConfirm();

        void onCameraIdle(@NonNull MapCameraUpdate cameraPosition);

        void onPinDown(double lat, double lng);

        void prepareDoorNumberEdition();

        /**
         * The reverse geocoded address may be null, and isEdit is a boxed Boolean, so it too can
         * arrive as null.
         */
        void onDoorNumberEdition(@Nullable ReverseGeoCodedAddress reverseGeocodedAddress, Boolean isEdit);

        void onActivityResult(SearchInstanceWrapper wrapper);

        void onEditNumberCanceled(Boolean canceled);

        void isClosing(MapInteractionCounter mapInteractionCounter);
    }

    interface View extends BaseView {

        void enabledConfirm();

        void disabledConfirm();

        /**
         * The three confirm methods differ only in what they confirm with: an Address, a Street,
         * or nothing but the current location. All three share the animated and validate flags.
         */
        void confirmAddress(Address search, @Nullable ReverseGeoCodedAddress reverseStreet, boolean animated, boolean validate);

        void confirmStreet(Street street,  @Nullable ReverseGeoCodedAddress reverseStreet, boolean animated, boolean validate);

        void confirmLocation(boolean animated, boolean validate);

        void showEditDoorNumberDialog(ReverseGeoCodedAddress reverseGeocodedAddress);

        void hideNote();

        void hidePin();

        void showPin();

        void loadMenu();

        void loadSearchText(boolean visibility, String title, String text, boolean isEnabled);

        void hideSearchText();

        void loadButtonText(String name);

        void loadMapLayout(boolean visibility, boolean validate);

        void loadUserMapLayout(boolean showAnimation);

        void showReverseGeocoding(boolean visibility);

        void showUnavailableReverseAddress();

        void loadNoteMapLayout(String text);

        void setParentTitle(String title);

        void loadPeyaMap();

        void showWaterToast(String name);

        void setupReverseGeocodeMapObservers();

        void gotoShopList(boolean hasFocus, boolean validate, Street street);

        void showReverseGeocodingStartResult(String mapAddress, boolean showPins);

        void showReverseGeocodingLoading();

        void showReverseGeocodingResult(ReverseGeoCodedAddress result);

        void loadStreets(List<Street> streets, String address);

        void loadUserAddressLayout(Address address, String dialogNote);

        void moveCameraToLocation(double lat, double lng);

        /**
         * There are two ways to read the map position: a Coordinates value for the camera, and a
         * Location for the current map coordinates.
         */
        Coordinates getCameraCoordinates();

        Location obtainCurrentMapCoordinates();
    }
}
