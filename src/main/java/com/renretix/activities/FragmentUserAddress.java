/*
 * Shows the user's saved addresses plus options to use the current location, search a new address
 * or close, inside a fragment on the back stack. User actions go to a UserAddressesPresenter taken
 * from Koin, and the presenter calls back into the view methods here. Each navigating callback
 * hands a call on the host, which must implement AddressesInteractionHome, to ExecuteMenuAction
 * with EXECUTE_CUSTOM_TIME, then pops the fragment. When the current-location option is chosen
 * with location disabled, a dialog offers the location settings instead.
 */
package com.renretix.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.FacebookSdk;
import com.renretix.R;
import com.renretix.baseui.dialogs.CustomDialogButton;
import com.renretix.baseui.dialogs.CustomDialogButtonOrientation;
import com.renretix.baseui.dialogs.CustomDialogConfiguration;
import com.renretix.activities.customviews.customdialog.CustomDialogFragment;
import com.renretix.activities.dialogs.ErrorDialog;
import com.renretix.activities.dialogs.WarningDialog;
import com.renretix.activities.search.ValidationMapManager;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.listadapters.AddressAdapterRecyclerView;
import com.renretix.listadapters.interfaces.AddressClicked;
import com.renretix.location.LocationUtils;
import com.renretix.models.enums.MapTrackingOrigin;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.presenters.useraddresses.UserAddressesContract;
import com.renretix.presenters.useraddresses.UserAddressesPresenter;
import com.renretix.shoplist.ui.interaction.ExecuteMenuAction;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class FragmentUserAddress extends BaseMVPFragment implements UserAddressesContract.View, AddressClicked {

    /**
     * Resolved through Koin in the constructor; it is also passed to the map validation as the
     * object that receives the result.
     */
    UserAddressesPresenter userAddressesPresenter;

    @BindView(com.mobmedianet.appetito24.R.id.custom_primary_toolbar)
    CustomPrimaryToolbar customPrimaryToolbar;

    //Recycler Address
    @BindView(com.mobmedianet.appetito24.R.id.addresses_recycler)
    RecyclerView addressesRecyclerView;

    @BindView(R.id.search_for_new_address_fragment_header_text)
    TextView searchNewAddressTextView;

    @BindView(R.id.my_address_title)
    TextView addressTitleTextView;

    private AddressAdapterRecyclerView adapterUserAddresses;

    ValidationMapManager validationMapManager;

    /**
     * Passed with every host call handed to ExecuteMenuAction.
     */
    private static final int EXECUTE_CUSTOM_TIME = 250;

    public FragmentUserAddress() {
        // Both collaborators come from Koin at construction, which is why initializeInjector does
        // nothing here.
        this.validationMapManager = KoinJavaComponent.<ValidationMapManager>get(ValidationMapManager.class);
        this.userAddressesPresenter = KoinJavaComponent.<UserAddressesPresenter>get(UserAddressesPresenter.class);
    }

    private void finishFragment() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private List<CustomDialogButton> getButtons() {
        List<CustomDialogButton> dialogButtonList = new ArrayList<>();
        // The single dialog button opens the system location settings.
        dialogButtonList.add(new CustomDialogButton(getString(R.string.dialog_activar_gps_button), () -> LocationUtils.gotoSettingLocation(getActivity())));
        return dialogButtonList;
    }

    public static FragmentUserAddress newInstance() {
        FragmentUserAddress fragment = new FragmentUserAddress();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setOnSearchAddressClick(View rootView) {
        LinearLayout searchByAddressLayout = rootView.findViewById(R.id.buscard_direccion_header_location);
        searchByAddressLayout.setOnClickListener(view -> getPresenter().onManualAddressOptionClick());
    }

    private void setOnSearchMyLocationClick(View rootView) {
        LinearLayout searchMyLocationLayout = rootView.findViewById(R.id.ubicacion_actual_header_location);
        searchMyLocationLayout.setOnClickListener(view -> {
            // The GPS option goes to the presenter only when a location provider is enabled.
            // Otherwise a horizontal dialog with that settings button and a cancel button is shown
            // as a child fragment.
            if (!LocationUtils.hasLocationProviderDisabled(getContext())) {
                getPresenter().onGpsOptionClick();
            } else {
                CustomDialogConfiguration customDialogConfiguration =
                        new CustomDialogConfiguration()
                                .setTitle(getString(R.string.dialog_activar_gps_title))
                                .setMessage(getString(R.string.dialog_activar_gps_message))
                                .setButtons(getButtons())
                                .setOrientation(CustomDialogButtonOrientation.HORIZONTAL)
                                .setImageResource(R.drawable.ic_turn_location)
                                .setCancelButton(true);

                CustomDialogFragment customDialogFragment = CustomDialogFragment.newInstance(customDialogConfiguration);
                customDialogFragment.show(getChildFragmentManager(), CustomDialogFragment.class.getName());
            }
        });
    }

    private void setUpCloseHeader() {
        customPrimaryToolbar.setNavigationClickListener(() -> getPresenter().onCancelOptionClick());
    }

    @Override
    public void onCancelOptionClick() {
        finishFragment();
    }

    @Override
    public void onSearchByAddressClick() {
        // The context must implement AddressesInteractionHome or this cast throws. The host is
        // read into a local before the pop, so the queued call still has it.
        AddressesInteractionHome host = (AddressesInteractionHome) getContext();
        ExecuteMenuAction executeMenuAction = new ExecuteMenuAction();
        executeMenuAction.execute(() -> host.onSearchForNewAddressClicked(), EXECUTE_CUSTOM_TIME);
        finishFragment();
    }

    @Override
    public void onSearchByAreaClick(Country country, City city) {
        AddressesInteractionHome host = (AddressesInteractionHome) getContext();
        ExecuteMenuAction executeMenuAction = new ExecuteMenuAction();
        executeMenuAction.execute(() -> host.onSearchForNewAreaClickedHeaderLocation(), EXECUTE_CUSTOM_TIME);
        finishFragment();
    }

    @Override
    public void onGpsOptionClick() {
        AddressesInteractionHome host = (AddressesInteractionHome) getContext();
        ExecuteMenuAction executeMenuAction = new ExecuteMenuAction();
        executeMenuAction.execute(() -> host.onMyLocationClick(), EXECUTE_CUSTOM_TIME);
        finishFragment();
    }

    @Override
    public void showDialogError() {
        // The error dialog is tagged with the string form of ActivityActions.DIALOG_ERROR.
        ErrorDialog.newInstance().show(getFragmentManager(), String.valueOf(ActivityActions.DIALOG_ERROR));
    }

    @Override
    public void loadSearchNewAddressText(String text) {
        searchNewAddressTextView.setText(text);
    }

    @Override
    public void gotoMapConfirm(Country country, City city, Address address) {
        // Lets ValidationMapManager decide whether the chosen address needs map confirmation,
        // tracked under the ACCOUNT origin.
        validationMapManager.mustShowMap(getActivity(), userAddressesPresenter, country, city, address, MapTrackingOrigin.ACCOUNT);
    }

    @Override
    public void gotoHome() {
        AddressesInteractionHome host = (AddressesInteractionHome) getContext();
        ExecuteMenuAction executeMenuAction = new ExecuteMenuAction();
        executeMenuAction.execute(() -> host.addressClickedGoHome(), EXECUTE_CUSTOM_TIME);
        finishFragment();
    }

    @Override
    public void showAddressNotFoundDialog() {
        WarningDialog.newInstance(getString(R.string.home_not_found_streets)).show(getFragmentManager(), String.valueOf(60));
    }

    @Override
    public void processUnavailableError() {
        ((BaseActivity) getActivity()).goToUnavailableService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_user_address, container, false);
        // Views must be bound before the presenter starts. init comes last, after the recycler has
        // its layout manager and the click listeners are set, so any view callbacks it makes find
        // them ready.
        ButterKnife.bind(this, rootView);

        getPresenter().start(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        addressesRecyclerView.setLayoutManager(layoutManager);
        addressesRecyclerView.setNestedScrollingEnabled(false);

        setUpCloseHeader();
        setOnSearchMyLocationClick(rootView);
        setOnSearchAddressClick(rootView);

        getPresenter().init();

        return rootView;
    }

    @Override
    public void setListAdapter(Session session) {
        addressesRecyclerView.setVisibility(View.VISIBLE);
        addressTitleTextView.setVisibility(View.VISIBLE);
        // Builds a new adapter over the session's saved locations on each call, with this fragment
        // receiving row clicks.
        adapterUserAddresses = new AddressAdapterRecyclerView(session.getMyLocations(), this);
        addressesRecyclerView.setAdapter(adapterUserAddresses);
    }

    @Override
    public void hideAddressesList() {
        addressesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void addressClick(Address address, int position) {
        // Row clicks go to the presenter with both the address and its position.
        getPresenter().onAddressClick(address, position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_NEW_OR_EDIT_ADDRESS with RESULT_OK tells the presenter a new address exists;
        // every other result goes to super.
        if (requestCode == ActivityActions.REQUEST_NEW_OR_EDIT_ADDRESS && resultCode == Activity.RESULT_OK) {
            getPresenter().onNewAddress();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected UserAddressesContract.Presenter getPresenter() {
        return userAddressesPresenter;
    }

    @Override
    public void initializeInjector() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Host contract: each navigating view callback casts the fragment's context to this type and
     * calls one of these methods after the fragment pops.
     */
    public interface AddressesInteractionHome {
        void onMyLocationClick();
        void addressClickedGoHome();
        void onSearchForNewAddressClicked();
        void onSearchForNewAreaClickedHeaderLocation();
    }
}
