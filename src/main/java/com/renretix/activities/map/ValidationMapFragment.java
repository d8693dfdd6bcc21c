/*
 * Shows a map with a fixed centre pin so the user can confirm a location, street or address, and
 * hands the choice back to the hosting activity as a result intent before finishing it. A
 * presenter taken from Koin drives this view through ValidationMapContract.View, while the
 * fragment forwards clicks, map readiness, pin drops, camera gestures and activity results to it.
 * The order matters: onCreateView binds the views and calls presenter.start(this), onViewCreated
 * creates the map view and passes the arguments to presenter.onCreate, and loadPeyaMap requests
 * the map asynchronously. Until onMapReady wraps the map in a ValidationMap, peyaMap is null, so
 * several camera-reading methods check for it. Map view lifecycle calls (resume, pause, destroy,
 * low memory, saved state) are forwarded to PeyaMapView.
 */
package com.renretix.activities.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretix.R;
import com.renretix.activities.callbacks.PinDownCallback;
import com.renretix.activities.customviews.ValidationMapViewGroup;
import com.renretix.activities.search.interfaces.SearchActivityInteraction;
import com.renretix.activities.search.interfaces.SearchFragmentInteraction;
import com.renretix.baseui.components.peyamap.PeyaMapView;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.commons.location.maps.OnMapReadyCallback;
import com.renretix.commons.location.maps.PeyaMap;
import com.renretix.baseui.components.divider.ItemDividerHelper;
import com.renretix.listadapters.map.StreetsMapAdapter;
import com.renretix.location.validationmap.MapCameraUpdate;
import com.renretix.location.validationmap.MapInteractionCounter;
import com.renretix.location.validationmap.ValidationMap;
import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress;
import com.renretix.location_flows.view.dialogs.EditDoorNumberDialog;
import com.renretix.location_flows.view.dialogs.EditDoorNumberDialogListener;
import com.renretix.models.enums.MapTrackingOrigin;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Coordinates;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.Street;
import com.renretix.models.models.location.StreetType;
import com.renretix.models.models.utils.Location;
import com.renretix.models.utils.Pair;
import com.renretix.presenters.map.ValidationMapContract;
import com.renretix.presenters.map.ValidationMapPresenter;
import com.renretix.presenters.map.strategies.MapInstanceWrapper;
import com.renretix.presenters.map.strategies.MapType;
import com.renretix.presenters.search.resultstrategies.SearchInstanceWrapper;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * The host context is cast in onAttach to both ValidationMapFragmentListener and
 * SearchActivityInteraction. The confirm methods end the flow by setting a result on the activity
 * and finishing it.
 */
public class ValidationMapFragment extends BaseMVPFragment implements ValidationMapContract.View, SearchFragmentInteraction, OnMapReadyCallback, PinDownCallback {

    /**
     * Argument key for whether the change-address button may show. It is written by newInstance
     * and read in onCreateView, defaulting to false.
     */
    private static final String PARAM_VISIBLE_ADDRESSES = "param_visible_addresses";
    /**
     * Resolved in the constructor, so any instance, including one the framework recreates through
     * the no-arg constructor, has its presenter before any lifecycle callback runs.
     */
    protected ValidationMapPresenter presenter;
    @BindString(R.string.map_location_reverse_geocoding_searching)
    String searchingText;
    @BindView(R.id.confirm_location)
    Button confirmMapButton;
    @BindView(R.id.buttonCityItem)
    Button addressMatchedButton;
    @BindView(R.id.reverse_geocoding_modify_btn)
    Button editDoorNumberButton;
    @BindView(R.id.oddcitiesmap)
    PeyaMapView mapView;
    @BindView(R.id.oddCitiesMapCustomView)
    ValidationMapViewGroup validationMapViewGroup;
    @BindView(R.id.imageViewPin)
    ImageView imageViewPin;
    @BindView(R.id.addresses_recycler_view)
    RecyclerView streetsRecyclerView;
    @BindView(R.id.sub_title_message)
    TextView subTitleMessageTextView;
    @BindView(R.id.title_message)
    TextView titleMessageTextView;
    @BindView(R.id.note_back_view)
    RelativeLayout noteRelativeLayout;
    @BindView(R.id.notification_text_view)
    TextView notificaionTextView;
    @BindView(R.id.close_image_view)
    ImageView closeNoteImageView;
    @BindView(R.id.control_info_container)
    LinearLayout controlInfoContainer;
    @BindView(R.id.reverse_geocoding_container)
    LinearLayout reverseGeocodingContainer;
    @BindView(R.id.reverse_geocoding_actions_container)
    LinearLayout reverseGeocodingActionContainer;
    @BindView(R.id.reverse_geocoding_text)
    TextView reverseGeocodingTextView;
    @BindView(R.id.reverse_geocoding_progress)
    ProgressBar reverseGeocodingProgress;
    @BindView(R.id.change_address_button)
    Button changeAddressButton;
    @BindView(R.id.reverse_subtitle_container)
    LinearLayout reverseSubtitleContainer;
    /**
     * Both this field and listener are cast from the host context in onAttach and cleared in
     * onDetach. A failed cast is caught and printed, which leaves the unassigned field null.
     */
    private SearchActivityInteraction activityInteraction;
    private StreetsMapAdapter streetsMapAdapter;
    private ValidationMapFragmentListener listener;
    /**
     * Stays null until onMapReady, so camera reads before then either return null or are skipped.
     */
    private ValidationMap peyaMap;
    /**
     * Copied from the arguments in onCreateView and read only by loadUserMapLayout.
     */
    private boolean showAddressesButton;

    public ValidationMapFragment() {
        super();
        presenter = KoinJavaComponent.get(ValidationMapPresenter.class);
    }

    /**
     * Returns nothing and only resizes the list. With three or fewer streets the layout params are
     * left as they are. Otherwise the height becomes three action-bar heights, for example 168 px
     * resolved gives 504 px.
     */
    private void getItemSize(List<Street> streets) {
        // Limit the list height to three action-bar-sized rows
        if (streets.size() > 3) {
            int actionBarSize = 0;
            TypedValue tv = new TypedValue();
            // If the theme does not resolve the attribute, actionBarSize stays 0 and the list gets
            // zero height.
            if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            }
            streetsRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, actionBarSize * 3));
        }
    }

    /**
     * Packs every argument into a Bundle. The presenter later reads these keys through
     * MapInstanceWrapper(getArguments()) in onViewCreated, so the key strings must match what it
     * expects.
     */
    public static ValidationMapFragment newInstance(Country country, City city, Area area, List<Street> streets, Address address, Location coordinates, String typedAddress, MapTrackingOrigin origin, MapType type, boolean showAddresses) {
        ValidationMapFragment validationMapFragment = new ValidationMapFragment();
        Bundle args = new Bundle();
        // Copying guarantees an ArrayList for the cast below and turns a null list into an empty
        // one.
        List<Street> streetsList = streets != null ? new ArrayList<>(streets) : new ArrayList<>();
        args.putSerializable("extra_country", country);
        args.putSerializable("extra_city", city);
        args.putSerializable("extra_street", (ArrayList<Street>) streetsList);
        args.putSerializable("area", area);
        args.putParcelable("coordinates", coordinates);
        args.putSerializable("extra_address", address);
        args.putSerializable("address_typed", typedAddress);
        args.putSerializable("MAP_TRACKING_ORIGIN", origin);
        args.putSerializable("map_type", type);
        args.putSerializable(PARAM_VISIBLE_ADDRESSES, showAddresses);
        validationMapFragment.setArguments(args);
        return validationMapFragment;
    }

    /**
     * Shorter overload. Country, city, area and the typed address are null, and the change-address
     * button is allowed.
     */
    public static ValidationMapFragment newInstance(List<Street> streets, Address address, Location coordinates, MapTrackingOrigin origin, MapType type){
        return newInstance(
                null,
                null,
                null,
                streets,
                address,
                coordinates,
                null,
                origin,
                type,
                true
        );
    }

    /**
     * Only a movement reason equal to 1 switches the reverse geocoding panel to its loading state;
     * other values are ignored. The observer is tied to the fragment's lifecycle.
     */
    private void observeCameraMovementStarted() {
        final Observer<Integer> observer = reason -> {
            if (reason.intValue() == 1) {
                showReverseGeocodingLoading();
            }
        };

        peyaMap.getLasMovementReason().observe(this, observer);
    }

    /**
     * Each gesture-driven camera update is passed to presenter.onCameraIdle, which decides what to
     * geocode next.
     */
    private void observeGestureMovement() {
        final Observer<MapCameraUpdate> observer = mapCameraUpdate -> presenter.onCameraIdle(mapCameraUpdate);

        peyaMap.getMapCameraUpdateByGesture().observe(this, observer);
    }

    @Override
    public void initializeInjector() {
    }

    /**
     * Starts from the shared result intent holding the camera coordinates and adds the address
     * plus the reverse geocoding result, which may be null. It then returns RESULT_OK and finishes
     * the activity.
     */
    @Override
    public void confirmAddress(Address address, @Nullable ReverseGeoCodedAddress geoCodedAddress, boolean trackingOpionSelected, boolean mapTracking) {
        Intent intent = setResult(trackingOpionSelected, mapTracking);
        intent.putExtra("extra_address", address);
        intent.putExtra("reverse_result", geoCodedAddress);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void confirmLocation(boolean trackingOpionSelected, boolean mapTracking) {
        Intent intent = setResult(trackingOpionSelected, mapTracking);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Builds the base result intent shared by the confirm methods. It reads the camera centre as a
     * (latitude, longitude) Pair, so the map must already be ready.
     */
    private Intent setResult(boolean trackingOpionSelected, boolean mapTracking) {
        Intent intent = new Intent();
        intent.putExtra("coordinates", new Pair(peyaMap.getCameraLatitude(), peyaMap.getCameraLongitude()));
        intent.putExtra("map_tracking_option_selected", trackingOpionSelected);
        intent.putExtra("map_tracking_map_clicked", mapTracking);
        return intent;
    }

    /**
     * The cast to Parcelable selects the putExtra(String, Parcelable) overload for the street.
     */
    @Override
    public void confirmStreet(Street street, @Nullable ReverseGeoCodedAddress geoCodedAddress, boolean trackingOptionSelected, boolean mapTracking) {

        Intent intent = setResult(trackingOptionSelected, mapTracking);
        intent.putExtra("extra_street", (Parcelable) street);
        intent.putExtra("reverse_result", geoCodedAddress);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void disabledConfirm() {
        // runOnUiThread posts the visibility change to the main thread when the caller is on
        // another thread.
        getActivity().runOnUiThread(() -> confirmMapButton.setVisibility(View.GONE));
    }

    @Override
    public void enabledConfirm() {
        getActivity().runOnUiThread(() -> confirmMapButton.setVisibility(View.VISIBLE));
    }

    @Override
    public Coordinates getCameraCoordinates() {
        return peyaMap.getCameraCoordinates();
    }

    /**
     * The booleans are derived from the arguments. For example, isAddress false and street null
     * give address_typed true, extra_address false and search_for_location true. A non-null street
     * sets search_for_location to false.
     */
    @Override
    public void gotoShopList(boolean isAddress, boolean fromAreas, Street street) {
        Intent intent = new Intent();
        intent.putExtra("address_typed", !isAddress);
        intent.putExtra("extra_address", isAddress);
        intent.putExtra("came_from_areas", fromAreas);
        intent.putExtra("search_for_location", (street == null && !isAddress));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void hideNote() {
        noteRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void hidePin() {
        imageViewPin.setVisibility(View.GONE);
    }

    @Override
    public void hideSearchText() {
        addressMatchedButton.setVisibility(View.GONE);
    }

    @Override
    public void loadButtonText(String text) {
        confirmMapButton.setText(text);
    }

    @Override
    public void loadMapLayout(boolean address, boolean buttonHasText) {
        // Title and subtitle are shown only when address is true; buttonHasText does not affect
        // the layout here.
        titleMessageTextView.setVisibility(address ? View.VISIBLE : View.GONE);
        subTitleMessageTextView.setVisibility(address ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMenu() {
        activityInteraction.loadMenu();
    }

    @Override
    public void loadNoteMapLayout(String note) {
        noteRelativeLayout.setVisibility(View.VISIBLE);
        notificaionTextView.setText(note);
    }

    @Override
    public void loadPeyaMap() {
        mapView.getMapAsync(this);
    }

    /**
     * Formats "street, area", so "Main" and "Centro" give "Main, Centro". With reverse geocoding
     * on and no door number, the text goes into the reverse panel with the subtitle and edit
     * button hidden. Otherwise it is shown on the matched-address button.
     */
    @Override
    public void loadSearchText(boolean reverseGeocode, String streetName, String areaName, boolean doorNumber) {

        final String address = String.format("%s, %s", streetName, areaName);
        if (reverseGeocode && !doorNumber) {
            reverseSubtitleContainer.setVisibility(View.GONE);
            showReverseGeocoding(true);
            showReverseGeocodingStartResult(address, false);
        } else {
            addressMatchedButton.setVisibility(View.VISIBLE);
            addressMatchedButton.setText(address);
        }
    }

    @Override
    public void loadStreets(List<Street> streets, String areaName) {
        // The presenter is handed to the adapter, so row actions reach it directly. Each call
        // creates a new adapter and adds another divider decoration to the same RecyclerView.
        streetsMapAdapter = new StreetsMapAdapter(getContext(), streets, fontsUtil, areaName, presenter);
        streetsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        streetsRecyclerView.setAdapter(streetsMapAdapter);
        streetsRecyclerView.setVisibility(View.VISIBLE);
        streetsRecyclerView.addItemDecoration(new ItemDividerHelper(getContext(), getResources().getDimensionPixelSize(R.dimen.four_standard_size), true));
        getItemSize(streets);
    }

    @Override
    public void loadUserAddressLayout(Address address, String areaName) {
        titleMessageTextView.setVisibility(View.VISIBLE);
        subTitleMessageTextView.setVisibility(View.VISIBLE);
        subTitleMessageTextView.setText(R.string.map_validate_sub_title);
        addressMatchedButton.setVisibility(View.VISIBLE);
        // Shows "street door, area", for example "Main 123, Centro".
        addressMatchedButton.setText(String.format("%s %s, %s", address.getStreet(), address.getDoorNumber(), areaName));
    }

    @Override
    public void loadUserMapLayout(boolean isTrackingMap) {
        titleMessageTextView.setVisibility(View.VISIBLE);
        subTitleMessageTextView.setVisibility(View.VISIBLE);
        // The change-address button appears only when the creating arguments allowed it.
        changeAddressButton.setVisibility(showAddressesButton ? View.VISIBLE : View.GONE);
        subTitleMessageTextView.setText(R.string.map_validate_user_sub_title);
        showReverseGeocoding(isTrackingMap);
    }

    @Override
    public void moveCameraToLocation(double latitude, double longitude) {
        peyaMap.moveCameraToCoordinates(latitude, longitude);
    }

    @Override
    public Location obtainCurrentMapCoordinates() {
        // Returns null before onMapReady, so callers must handle a missing location.
        return peyaMap != null?new Location(peyaMap.getCameraLatitude(),peyaMap.getCameraLongitude()):null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code, result code and data are bundled into one wrapper for the presenter to
        // interpret.
        getPresenter().onActivityResult(new SearchInstanceWrapper(requestCode, resultCode, data));
    }

    @Override
    public void onAreaSelected(Country country, City city, Area area) {
        //currently not needed
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ValidationMapFragmentListener) context;
            activityInteraction = (SearchActivityInteraction) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.change_address_button)
    void onChangeAddressClick() {
        // Cancels without data, so the caller receives no location and can let the user pick
        // another address.
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.close_image_view)
    void onCloseNoteClick() {
        noteRelativeLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.confirm_location)
    void onConfirmClick() {
        getPresenter().onConfirm();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before presenter.start(this), so views the presenter touches during
        // start already exist. The second callback slot receives this fragment, which is how
        // onPinDown is reached; the first slot is left null.
        View view = inflater.inflate(R.layout.validation_map_fragment, container, false);
        ButterKnife.bind(this, view);
        getPresenter().start(this);
        validationMapViewGroup.setCallback(null, this);
        fontsUtil.setTypefaceRegular(titleMessageTextView);
        fontsUtil.setTypefaceRegular(subTitleMessageTextView);
        // getArguments() is expected to be non-null, which holds when the fragment is built
        // through newInstance.
        showAddressesButton = getArguments().getBoolean(PARAM_VISIBLE_ADDRESSES, false);
        return view;
    }

    @Override
    public void onCitySelected(Country country, City city) {

    }

    @Override
    public void onCountrySelected(Country country) {

    }

    @Override
    public void onDestroy() {
        // Map resources are released before the fragment's own destroy. The null check covers the
        // case where the view was never bound.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host references stops later callbacks from reaching a detached activity.
        activityInteraction = null;
        listener = null;
    }

    @Override
    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onMapReady(PeyaMap map) {
        // peyaMap must be assigned before the presenter is told, because the presenter's follow-up
        // calls read the camera through it.
        this.peyaMap = new ValidationMap(map);
        getPresenter().onMapReady();
    }

    @Override
    public void onPause() {

        if (mapView != null) {
            mapView.onPause();
        }

        // The interaction counter is reported only when the activity is really finishing, not on
        // every pause. If the map never loaded, an empty counter is sent instead.
        if (getActivity().isFinishing()) {
            MapInteractionCounter mapInteractionCount = null != peyaMap ? peyaMap.getMapInteractionCounter() : new MapInteractionCounter();
            getPresenter().isClosing(mapInteractionCount);
        }
        super.onPause();
    }

    @Override
    public void onPinDown() {
        // Pin drops before the map is ready are ignored.
        if (peyaMap != null) {
            getPresenter().onPinDown(peyaMap.getCameraLatitude(), peyaMap.getCameraLongitude());
        }
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }

    @OnClick(R.id.reverse_geocoding_modify_btn)
    void onReverseResultEditClick() {
        presenter.prepareDoorNumberEdition();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSelectCity(Country country, City city) {
//        currently not needed
    }

    @Override
    public void onSelectCountry(Country country) {
//        currently not needed
    }

    @Override
    public void onStart() {
        super.onStart();
        // The drawer is locked while the fragment is started and unlocked again in onStop. Both
        // calls are skipped if the host cast failed.
        if (activityInteraction != null) {
            activityInteraction.lockDrawer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (activityInteraction != null) {
            activityInteraction.unlockDrawer();
        }
    }

    @Override
    public void onStreetTypeSelected(StreetType streetType) {
//        currently not needed
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map view must receive onCreate with the saved state before any other lifecycle call.
        // The presenter then reads the creation arguments.
        mapView.onCreate(savedInstanceState);
        getPresenter().onCreate(new MapInstanceWrapper(getArguments()));
    }

    @Override
    public void requestCountryAndCityForOptions() {
//        currently not needed
    }

    @Override
    public void searchForMyLocation() {
        // Resolves to the private gotoShopList, which returns only search_for_location = true.
        gotoShopList();
    }

    @Override
    public void setParentTitle(String titleBasedOnType) {
        // listener is dereferenced directly, so this must only be called while attached to a host
        // implementing the listener.
        listener.changeParentTitle(titleBasedOnType);
    }

    @Override
    public void setupReverseGeocodeMapObservers() {
        // Both observers are attached only once the map exists.
        if (peyaMap != null) {
            observeGestureMovement();
            observeCameraMovementStarted();
        }
    }

    @Override
    public void showEditDoorNumberDialog(ReverseGeoCodedAddress reverseResult) {
        // getFragmentManager() returns null when the fragment is not attached, in which case no
        // dialog is shown. Both dialog outcomes are routed back to the presenter.
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            EditDoorNumberDialog.Companion.newInstance(true, reverseResult, new EditDoorNumberDialogListener() {
                @Override
                public void onCancel(boolean wasAnAddressPreviouslySelected) {
                    presenter.onEditNumberCanceled(wasAnAddressPreviouslySelected);
                }

                @Override
                public void onDoorNumberEditionConfirm(@Nullable ReverseGeoCodedAddress reverseGeocodedAddress, boolean newAddressSelected) {
                    presenter.onDoorNumberEdition(reverseGeocodedAddress, newAddressSelected);
                }
            }).show(fragmentManager, EditDoorNumberDialog.class.getSimpleName());
        }
    }

    @Override
    public void showPin() {
        imageViewPin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReverseGeocoding(boolean show) {
        // The reverse geocoding panel and the control info area are mutually exclusive. The
        // subtitle is forced visible when showing but is not hidden when hiding.
        reverseGeocodingContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        controlInfoContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            subTitleMessageTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showReverseGeocodingLoading() {
        editDoorNumberButton.setVisibility(View.GONE);
        reverseGeocodingProgress.setVisibility(View.VISIBLE);
        reverseSubtitleContainer.setVisibility(View.VISIBLE);
        reverseGeocodingTextView.setText(searchingText);
        reverseGeocodingTextView.setTextAppearance(getContext(), R.style.text_view_secondary_regular_fourteen);
        // Confirm stays disabled until showReverseGeocodingResult or
        // showReverseGeocodingStartResult enables it again.
        confirmMapButton.setEnabled(false);
    }

    @Override
    public void showReverseGeocodingResult(@Nullable ReverseGeoCodedAddress address) {
        // A null result is ignored, which leaves the panel in whatever state it was, possibly
        // loading.
        if (address != null) {
            reverseGeocodingProgress.setVisibility(View.GONE);
            editDoorNumberButton.setVisibility(View.VISIBLE);
            // Missing parts become empty strings. Street "Main" with no door number gives "Main "
            // and the edit button reads the add label instead of the edit label.
            String addressString = (address.getStreetName() != null ? address.getStreetName() : "") + " " + (address.getDoorNumber() != null ? address.getDoorNumber() : "");
            setReverseGeocodingResult(addressString, R.style.text_view_primary_bold_fourteen);
            editDoorNumberButton.setText(address.getDoorNumber() != null ? R.string.reverse_geocoding_edit : R.string.reverse_geocoding_add);
            confirmMapButton.setEnabled(true);
            editDoorNumberButton.setEnabled(true);
        }
    }

    @Override
    public void showReverseGeocodingStartResult(String address, boolean forceVisibility) {
        reverseGeocodingProgress.setVisibility(View.GONE);
        // The edit button is made visible and then hidden a few lines below, so the net effect is
        // hidden.
        editDoorNumberButton.setVisibility(View.VISIBLE);
        setReverseGeocodingResult(address, R.style.text_view_primary_bold_fourteen);
        editDoorNumberButton.setVisibility(View.GONE);
        confirmMapButton.setEnabled(true);
        // The subtitle row appears only when forceVisibility is true.
        reverseSubtitleContainer.setVisibility(forceVisibility ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showUnavailableReverseAddress() {
        // Confirm and the edit button are both disabled. The edit button is still made visible,
        // showing it in a disabled state.
        confirmMapButton.setEnabled(false);
        setReverseGeocodingResult(getString(R.string.map_location_reverse_geocoding_not_available_address), R.style.text_view_primary_bold_fourteen);
        editDoorNumberButton.setEnabled(false);
        reverseGeocodingProgress.setVisibility(View.GONE);
        editDoorNumberButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaterToast(String message) {
        // Shows the message and hides confirm, both on the main thread.
        getActivity().runOnUiThread(() -> {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            confirmMapButton.setVisibility(View.GONE);
        });
    }

    private void gotoShopList() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("search_for_location", true);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
    }

    private void setReverseGeocodingResult(String geocodingResult, int style) {
        reverseGeocodingTextView.setText(geocodingResult);
        reverseGeocodingTextView.setTextAppearance(getContext(), style);
    }

    /**
     * Always the same Koin-provided instance set in the constructor.
     */
    @Override
    protected ValidationMapContract.Presenter getPresenter() {
        return presenter;
    }

    /**
     * Implemented by the host activity and used only by setParentTitle to change the parent's
     * title.
     */
    public interface ValidationMapFragmentListener {
        void changeParentTitle(String titleBasedOnType);
    }
}
