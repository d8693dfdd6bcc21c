/*
 * Hosts a single ValidationMapFragment that validates an address or location on a map. Callers
 * build the launch intent with one of the static factories, each putting a different set of
 * extras. onCreate reads those extras, from the saved bundle on recreation or from the intent
 * otherwise, then picks a MapType from whichever values are present and passes everything to the
 * fragment. onSaveInstanceState copies the intent extras into the bundle so that both read paths
 * find the same keys.
 */
package com.renretix.activities.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.utils.view.ActivityUtils;
import com.renretix.fwf.R;
import com.renretix.models.enums.MapTrackingOrigin;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.City;
import com.renretix.models.models.location.Country;
import com.renretix.models.models.location.Street;
import com.renretix.models.models.utils.Location;
import com.renretix.presenters.map.strategies.MapType;

import java.util.ArrayList;
import java.util.List;

public class ValidationMapActivity extends BaseMVPActivity implements ValidationMapFragment.ValidationMapFragmentListener {

    @BindView(R.id.toolbar)
    CustomPrimaryToolbar headerToolbarTextView;

    /**
     * Coordinates-only entry: with no streets, address or area set, getMapType resolves to
     * LOCATION_VALIDATION.
     */
    public static Intent getIntent(final Activity activity, final Location coordinates, final MapTrackingOrigin origin) {
        Intent intent = new Intent(activity, ValidationMapActivity.class);
        intent.putExtra("coordinates", coordinates);
        intent.putExtra("MAP_TRACKING_ORIGIN", origin);

        return intent;
    }

    /**
     * Area-only entry, which getMapType resolves to LOCATION_AREA_VALIDATION.
     */
    public static Intent getIntent(final Activity activity, final Area area, final MapTrackingOrigin origin) {
        Intent intent = new Intent(activity, ValidationMapActivity.class);
        intent.putExtra("area", area);
        intent.putExtra("MAP_TRACKING_ORIGIN", origin);
        return intent;
    }

    /**
     * When streets is null the key is left out, so getMapType skips the street branch and, with an
     * area given, returns LOCATION_AREA_VALIDATION; a non-null list picks a street type by its
     * size.
     */
    public static Intent getIntent(final Activity activity, final Country country, final City city, final Area area, final ArrayList<Street> streets, final MapTrackingOrigin origin) {
        Intent intent = new Intent(activity, ValidationMapActivity.class);
        if (streets != null) intent.putExtra("extra_street", streets);
        intent.putExtra("extra_country", country);
        intent.putExtra("extra_city", city);
        intent.putExtra("area", area);
        intent.putExtra("MAP_TRACKING_ORIGIN", origin);

        return intent;
    }

    /**
     * An empty street list is always stored here, so getMapType sees a non-null list of size 0 and
     * returns ZERO_STREETS, whatever text was typed.
     */
    public static Intent getIntent(final Activity activity, final Country country, final City city, final String typedAddress, final MapTrackingOrigin origin) {
        Intent intent = new Intent(activity, ValidationMapActivity.class);
        final ArrayList<Street> streets = new ArrayList<Street>();
        intent.putExtra("extra_street", streets);
        intent.putExtra("address_typed", typedAddress);
        intent.putExtra("extra_country", country);
        intent.putExtra("extra_city", city);
        intent.putExtra("MAP_TRACKING_ORIGIN", origin);

        return intent;
    }

    /**
     * Address entry; getMapType chooses the checkout or home validation type from the origin.
     */
    public static Intent getIntent(final Activity activity, final Country country, final City city, final Address address, final MapTrackingOrigin origin) {
        Intent intent = new Intent(activity, ValidationMapActivity.class);
        intent.putExtra("extra_address", address);
        intent.putExtra("extra_country", country);
        intent.putExtra("extra_city", city);
        intent.putExtra("MAP_TRACKING_ORIGIN", origin);

        return intent;
    }

    /**
     * Checks inputs in a fixed order: streets, then address, then coordinate, then area. Whichever
     * non-null one comes first decides the type. For example, a list of three streets gives
     * MANY_STREETS even if an address is also present. With nothing set, the default is
     * ADDRESS_HOME_VALIDATION.
     */
    private MapType getMapType(final List<Street> streets, final Address address, final Location coordinate, final Area area, final MapTrackingOrigin origin) {
        if (streets != null) {
            int size = streets.size();
            if (size == 0) return MapType.ZERO_STREETS;
            if (size == 1) return MapType.ONE_STREET;
            return MapType.MANY_STREETS;
        }
        if (address != null) {
            // Any origin other than CHECKOUT, including null, falls to home validation.
            if (origin == MapTrackingOrigin.CHECKOUT) {
                return MapType.ADDRESS_CHECKOUT_VALIDATION;
            } else {
                return MapType.ADDRESS_HOME_VALIDATION;
            }
        }
        if (coordinate != null) {
            return MapType.LOCATION_VALIDATION;
        }
        if (area != null) {
            return MapType.LOCATION_AREA_VALIDATION;
        }
        return MapType.ADDRESS_HOME_VALIDATION;
    }

    @Override
    public void changeParentTitle(String title) {
      headerToolbarTextView.setTitle(title);
    }

    @Override
    protected PresenterContract getPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renretix.R.layout.odd_cities_map);

        ButterKnife.bind(this);
        // Every extra is read from the saved bundle when one exists, and from the launch intent
        // otherwise; an absent key yields null. The casts are unchecked, so a value of another
        // type under the same key fails here.
        final List<Street> streets = (List<Street>) (savedInstanceState != null ? savedInstanceState.getSerializable("extra_street") : getIntent().getSerializableExtra("extra_street"));
        final Location coordinates = (Location) (savedInstanceState != null ? savedInstanceState.getParcelable("coordinates") : getIntent().getParcelableExtra("coordinates"));
        final Address selectedAddress = (Address) (savedInstanceState != null ? savedInstanceState.getSerializable("extra_address") : getIntent().getSerializableExtra("extra_address"));
        final Country country = (Country) (savedInstanceState != null ? savedInstanceState.getSerializable("extra_country") : getIntent().getSerializableExtra("extra_country"));
        final City city = (City) (savedInstanceState != null ? savedInstanceState.getSerializable("extra_city") : getIntent().getSerializableExtra("extra_city"));
        final Area area = (Area) (savedInstanceState != null ? savedInstanceState.getSerializable("area") : getIntent().getSerializableExtra("area"));
        final String typedAddress = (String) (savedInstanceState != null ? savedInstanceState.getSerializable("address_typed") : getIntent().getSerializableExtra("address_typed"));
        // The origin is always read from the launch intent, never from the saved bundle.
        final MapTrackingOrigin origin = (MapTrackingOrigin) getIntent().getSerializableExtra("MAP_TRACKING_ORIGIN");

        // The fragment is built on every creation, but it is used only in the branch below.
        final ValidationMapFragment fragment = ValidationMapFragment.newInstance(country, city, area, streets, selectedAddress, coordinates, typedAddress, origin, getMapType(streets, selectedAddress, coordinates, area, origin), false);

        // On recreation the fragment manager restores the fragment it already holds, so a new one
        // is added only on first creation, which avoids a duplicate in the container.
        if (savedInstanceState == null) ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(),
                fragment,
                com.mobmedianet.appetito24.R.id.fragment_container);

        // Wires the toolbar's navigation action now; despite its name, this call does not simulate
        // a click.
        onToolbarClicked();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copying the extras lets onCreate read every key back from the bundle after recreation;
        // without this, those reads would all return null.
        if (getIntent().getExtras() != null) outState.putAll(getIntent().getExtras());
    }

    public void onToolbarClicked() {
      // Navigation clicks run the superclass back handling, bypassing any onBackPressed override
      // in this class.
      headerToolbarTextView.setNavigationClickListener(super::onBackPressed);
    }
}
