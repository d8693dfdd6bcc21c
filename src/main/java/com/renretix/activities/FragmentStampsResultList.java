/*
 * Loads the user's stamp cards for the saved coordinates and shows them in a RecyclerView, split
 * into a section of shops that deliver to those coordinates and a section of shops that do not.
 * prepareToInvokeSearchRestos clears the current rows and calls invokeSearchRestos, which runs a
 * UserStampsTask. The task's callback rebuilds restaurantDataItems and hands them to the
 * StampsAdapter. The load runs once in onActivityCreated and again on each swipe-to-refresh. The
 * host activity must be a UserStampsActivity, since session data, logging and the empty state are
 * reached through that cast, and clicks on non-header rows open the shop detail flow.
 */
package com.renretix.activities;

import android.app.Activity;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renretix.R;
import com.renretix.activities.callbacks.OnRestaurantListItemClicked;
import com.renretix.activities.swipefragments.SwipeRefreshUserStampsListFragment;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.commons.flows.shopping.ShopDetailFlows;
import com.renretix.handlers.AppboyEventHandler;
import com.renretix.listadapters.StampsAdapter;
import com.renretix.listadapters.items.RestaurantUserStampsDataItem;
import com.renretix.models.enums.ShopDetailEnumOrigin;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.stamps.Stamp;
import com.renretix.models.models.stamps.StampInactive;
import com.renretix.models.results.UserStampsResult;
import com.renretix.models.utils.Pair;
import com.renretix.services.core.JSONClient;
import com.renretix.services.core.ServiceTaskCallback;
import com.renretix.services.usermanager.UserStampsTask;
import com.renretix.utils.Preferences;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

@Instrumented
public class FragmentStampsResultList extends BaseMVPFragment implements OnRestaurantListItemClicked {
    /**
     * Filled by initializeInjector through the Dagger UI component, together with imageLoader;
     * both are passed to every StampsAdapter built here.
     */
    @Inject
    ShopUtils shopUtils;
    @Inject
    ImageLoader imageLoader;
    /**
     * Section keys stored in the two header rows, so the adapter can tell the delivering header
     * from the non-delivering one.
     */
    private static final String SEPARATOR_DELIVERS = "delivers";
    private static final String SEPARATOR_NOT_DELIVERS = "not_delivers";
    private Shop shopClicked;
    private StampsAdapter mRestaurantesAdapter;
    private RecyclerView mRecycleView;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<Shop> shops;
    /**
     * Rows in display order, headers included; stays null until the first successful response
     * creates it.
     */
    private ArrayList<RestaurantUserStampsDataItem> restaurantDataItems;
    /**
     * Keeps the coordinates as the caller passed them, before invokeSearchRestos may replace the
     * values it sends with "0".
     */
    private String pLatitude, pLongitude;
    private UserStampsTask mUserStampsTask;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Resolved through Koin only when getValue is first called, which happens on the first row
     * click.
     */
    private Lazy<ShopDetailFlows> shopDetailFlowsLazy;

    public FragmentStampsResultList() {
        shopDetailFlowsLazy = KoinJavaComponent.inject(ShopDetailFlows.class);
    }

    /**
     * Returns no presenter; the fragment drives its own request and list.
     */
    @Override
    protected PresenterContract getPresenter() {
        return null;
    }

    private ServiceTaskCallback<UserStampsResult> mCallbackSearchRestaurants = new ServiceTaskCallback<UserStampsResult>() {
        @Override
        public void onSuccess(UserStampsResult pResult) {
            // A null result or a response code of 0 is only logged through the activity, and the
            // current rows are left as they are.
            if (pResult == null || pResult.responseCode == 0) {
                ((UserStampsActivity) getActivity()).invokeLog("GetUserStamps", "");
            } else {
                shops = pResult.getRestaurantsStamps();
                // No shops: the activity shows its empty state and the static flag shared with
                // SwipeRefreshUserStampsListFragment turns swiping off.
                if (shops.isEmpty()) {
                    ((UserStampsActivity) getActivity()).showNoStamps();
                    SwipeRefreshUserStampsListFragment.canSwipeFavorites = false;
                } else {
                    SwipeRefreshUserStampsListFragment.canSwipeFavorites = true;
                    ((UserStampsActivity) getActivity()).hideNoStamps();
                    if (restaurantDataItems == null) {
                        restaurantDataItems = new ArrayList<>();
                    }

                    // Each non-empty section gets a header holding its shop count, followed by
                    // that section's rows. Example: A (delivers, has 3), B (delivers, stamps
                    // null), C (no delivery, two inactive cards) gives header(2), A active,
                    // header(1), C expired, C expired. B still counts in the header but adds no
                    // row.
                    int countDelivers = 0;
                    boolean onlyDisDelivers = true;

                    for (Shop restaurant : shops) {
                        if (restaurant.isDeliversToCoordinates()) {
                            countDelivers++;
                        }
                    }

                    if (countDelivers > 0) {
                        onlyDisDelivers = false;
                        RestaurantUserStampsDataItem restItem = new RestaurantUserStampsDataItem(countDelivers, SEPARATOR_DELIVERS, true);
                        restaurantDataItems.add(restItem);
                        for (Shop restaurant : shops) {
                            if (restaurant.isDeliversToCoordinates() && restaurant.getStamps() != null)
                                addStampsItems(restaurant);
                        }
                    }

                    int countNoDelivers = 0;
                    for (Shop restaurant : shops) {
                        if (!restaurant.isDeliversToCoordinates()) {
                            countNoDelivers++;
                        }
                    }
                    if (countNoDelivers > 0) {
                        RestaurantUserStampsDataItem restItem = new RestaurantUserStampsDataItem(countNoDelivers, SEPARATOR_NOT_DELIVERS, true);
                        restaurantDataItems.add(restItem);
                        for (Shop restaurant : shops) {
                            if (!restaurant.isDeliversToCoordinates() && restaurant.getStamps() != null)
                                addStampsItems(restaurant);
                        }
                    }
                    // The adapter is normally already built in onViewCreated, so setData is the
                    // usual path; setRestoAdapter covers a missing adapter.
                    if (mRestaurantesAdapter == null) {
                        setRestoAdapter();
                    } else {
                        mRestaurantesAdapter.setData(restaurantDataItems);
                    }

                    // onlyDisDelivers stays true only when no shop delivers, which tells the
                    // adapter that the not-delivering header is the only one.
                    if (onlyDisDelivers) {
                        mRestaurantesAdapter.setOnlyNotDeliversHeader(true);
                    } else {
                        mRestaurantesAdapter.setOnlyNotDeliversHeader(false);
                    }
                    // The GPS flag follows the network provider alone, the same check
                    // invokeSearchRestos uses to decide whether to send real coordinates.
                    LocationManager mlocManager = (LocationManager) getActivity().getSystemService(Activity.LOCATION_SERVICE);
                    if (!mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        mRestaurantesAdapter.setGpsActivated(false);

                    } else {
                        mRestaurantesAdapter.setGpsActivated(true);
                    }
                    mRecycleView.setAdapter(mRestaurantesAdapter);
                    mRecycleView.bringToFront();
                    mRecycleView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFail() {
            // Any exception raised while showing dialog 59, for example with no attached activity,
            // is printed and swallowed.
            try {
                getActivity().showDialog(59);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRefreshToken() {
            ((UserStampsActivity) getActivity()).invokeAPPInit();
        }
    };

    /**
     * Adds one active row when the shop has more than 0 stamps, then one expired row per inactive
     * entry. Each expired Stamp takes its own count and expiration date but the shop's needed
     * value. An exception midway is printed, and rows already added stay.
     */
    private void addStampsItems(Shop restaurant) {
        try {
            if (restaurant.getStamps() != null) {
                if (restaurant.getStamps().getHas() > 0) {
                    restaurantDataItems.add(new RestaurantUserStampsDataItem(restaurant, restaurant.getStamps(), Stamp.State.ACTIVE));
                }
                if (restaurant.getStamps().getInactives() != null) {
                    for (StampInactive stampInactive : restaurant.getStamps().getInactives()) {
                        Stamp stamp = new Stamp(stampInactive.getCount(), restaurant.getStamps().getNeeded(), stampInactive.getExpirationDate());
                        restaurantDataItems.add(new RestaurantUserStampsDataItem(restaurant, stamp, Stamp.State.EXPIRATED));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the adapter with the same arguments as onViewCreated, over the current
     * restaurantDataItems.
     */
    private void setRestoAdapter() {
        mRestaurantesAdapter = new StampsAdapter(
                getActivity(),
                restaurantDataItems,
                getString(R.string.stamps_mystamps_deliversSectionMany),
                getString(R.string.stamps_mystamps_deliversSection1),
                getString(R.string.stamps_mystamps_deliversNotSectionMany),
                getString(R.string.stamps_mystamps_deliversNotSection1),
                imageLoader,
                fontsUtil,
                shopUtils,
                this
        );
    }

    public void goToRestaurantDetail(final Shop shop, View view) {
        // The last viewed shop is sent to Appboy only when that preference is on; the detail
        // screen opens either way with the MY_STAMP origin.
        if (Preferences.getUsesAppboy()) {
            AppboyEventHandler.appLastViewedRestaurant(getActivity(), shop);
        }

        final String origin = ShopDetailEnumOrigin.MY_STAMP.getValue();
        shopDetailFlowsLazy.getValue().startShopDetail(requireActivity(), shop, 8, builder -> builder.withOrigin(origin));
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    /**
     * Records "mUserStampsTask" as the activity's last called service. If the network provider is
     * off or the session has no selected city, the values sent become "0", "0". They are trimmed
     * after that, so empty strings from prepareToInvokeSearchRestos stay empty otherwise. The task
     * runs with latitude, longitude and the session country id.
     */
    public void invokeSearchRestos(String pLatitude, String pLongitude) {
        ((UserStampsActivity) getActivity()).lastServiceCalled = "mUserStampsTask";
        this.pLatitude = pLatitude;
        this.pLongitude = pLongitude;
        LocationManager mlocManager = (LocationManager) getActivity().getSystemService(Activity.LOCATION_SERVICE);
        if (!mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || ((UserStampsActivity) getActivity()).session.getSelectedCity() == null) {
            pLatitude = "0";
            pLongitude = "0";
        }

        mUserStampsTask = new UserStampsTask(getActivity(), JSONClient.DialogType.NORMAL);
        mUserStampsTask.setCallback(mCallbackSearchRestaurants);
        pLatitude = pLatitude.trim();
        pLongitude = pLongitude.trim();
        Long countryId = ((UserStampsActivity) getActivity()).session.returnCountryId();
        AsyncTaskInstrumentation.execute((AsyncTask) mUserStampsTask, pLatitude, pLongitude, countryId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated has already run at this point, so mRecycleView is set; the first load is
        // marked as not coming from a swipe.
        registerForContextMenu(mRecycleView);
        setHasOptionsMenu(false);
        prepareToInvokeSearchRestos(false);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.red, R.color.red, R.color.red);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shops = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_infocard_recyclerview, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the views are gone, the pending request and its dialog are cancelled so the
        // callback has no list to fill.
        if (mUserStampsTask != null) {
            mUserStampsTask.cancelDialog();
            mUserStampsTask.cancel(true);
        }
    }

    @Override
    public void onItemClicked(View view, int position, String deliversZone) {
        // Positions index the adapter rows, headers included, and header rows are ignored.
        RestaurantUserStampsDataItem item = this.mRestaurantesAdapter.getItem(position);
        if (!item.isHeader()) {
            this.shopClicked = item.getShop();
            goToRestaurantDetail(this.shopClicked, view);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecycleView = view.findViewById(R.id.infocard_recycler);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecycleView.setLayoutManager(mLayoutManager);
        // restaurantDataItems is still null before the first successful response, so this adapter
        // starts without data until setData is called.
        mRestaurantesAdapter = new StampsAdapter(
                getActivity(),
                restaurantDataItems,
                getString(R.string.stamps_mystamps_deliversSectionMany),
                getString(R.string.stamps_mystamps_deliversSection1),
                getString(R.string.stamps_mystamps_deliversNotSectionMany),
                getString(R.string.stamps_mystamps_deliversNotSection1),
                imageLoader,
                fontsUtil,
                shopUtils,
                this
        );
        mSwipeRefreshLayout = view.findViewById(com.mobmedianet.appetito24.R.id.swipe_refresh_layout);
        int end = getResources().getDimensionPixelSize(R.dimen.indicator_end_target);
        mSwipeRefreshLayout.setProgressViewEndTarget(true, end);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once, then the list reloads with the swipe flag
                // set.
                mSwipeRefreshLayout.setRefreshing(false);
                prepareToInvokeSearchRestos(true);
            }
        });
    }

    public void prepareToInvokeSearchRestos(boolean swipeRefresh) {
        ((UserStampsActivity) getActivity()).notUsed = swipeRefresh;
        try {
            if (restaurantDataItems != null) {
                restaurantDataItems.clear();
            }

            Pair<String, String> coord = Preferences.getCoordinates();
            if (coord == null) {
                invokeSearchRestos("", "");
            } else {
                invokeSearchRestos(coord.getFirst(), coord.getSecond());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
