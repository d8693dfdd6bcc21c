/*
 * Shows the live tracking map for one order and connects the tracking presenter to
 * OrderStatusMapTrackingWrapper. Startup runs in order: onCreateView reads the ids and starts the
 * presenter; the user avatar loads; the map is requested; then onMapReady inflates the marker
 * views, gives the wrapper the map and this fragment as listener, and asks the presenter for
 * tracking. Tracking results go to initMarkers. The wrapper calls back here to set marker icons
 * from the inflated views and to create the rider or restaurant animator. Pause and resume tell
 * the presenter to hide or show the map.
 */
package com.renretix.activities.orderstatus.tracking;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.common.base.Strings;
import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.dialogs.FragmentWithLoading;
import com.renretix.activities.dialogs.RetriableErrorDialog;
import com.renretix.baseui.components.views.imageview.RoundedImageView;
import com.renretix.baseui.utils.ActivityActions;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.tracking.OrderStatusTracking;
import com.renretix.orderstatusnew.detail.fragments.MapCreationInterface;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.orderstatus.tracking.OrderStatusTrackingInterface;
import com.renretix.presenters.orderstatus.tracking.OrderStatusTrackingPresenter;
import com.renretix.utils.imageloader.ImageLoader;
import com.renretix.utils.imageloader.Target;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class OrderStatusTrackingFragment extends FragmentWithLoading implements OrderStatusTrackingInterface.View, OnMapReadyCallback, MapCreationInterface {
    private String businessType;
    @Inject
    protected Session session;
    @Inject
    CurrentState currentState;
    protected GoogleMap googleMap;
    @Inject
    ImageLoader imageLoader;
    private Bitmap imgAvatar;
    @Inject
    public LayoutInflaterHelper inflaterHelper;
    /**
     * Both callbacks lead to initMap, so the map is requested whether the avatar arrives or only
     * the placeholder stage is reached. onLoaded also keeps the bitmap for the home marker.
     */
    private Target loadImageTarget = new Target() {

        @Override
        public void onLoaded(Bitmap bitmapLoaded) {
            OrderStatusTrackingFragment.this.imgAvatar = bitmapLoaded;
            OrderStatusTrackingFragment.this.initMap();
        }

        @Override
        public void onPrepareLoad(Drawable errorPlaceHolderDrawable) {
            OrderStatusTrackingFragment.this.initMap();
        }
    };
    @Inject
    OrderStatusMapTrackingWrapper mapTrackingWrapper;
    private SupportMapFragment mapTrackingWrapperFragment;
    private long orderId;
    @Inject
    OrderStatusTrackingPresenter presenter;
    private long shopId;
    private View viewHome;
    private View viewRestaurant;
    private View viewRider;

    private void initMap() {
        this.mapTrackingWrapperFragment.getMapAsync(this);
    }

    private void initUI() {
        loadImgAvatar();
    }

    /**
     * imgAvatar stays null when no avatar was loaded, so the image view then gets a null bitmap.
     * viewHome already exists here, because setViewMarkers runs in onMapReady before the wrapper
     * can call onMarkLoaded.
     */
    private void loadImageMarker() {
        ((RoundedImageView) this.viewHome.findViewById(R.id.imgUser)).setImageBitmap(this.imgAvatar);
    }

    private void loadImgAvatar() {
        // With no avatar URL, the map is requested at once instead of waiting for the image
        // loader.
        if (!Strings.isNullOrEmpty(this.session.getUserAvatar())) {
            this.imageLoader.load(this.session.getUserAvatar()).into(this.loadImageTarget);
        } else {
            initMap();
        }
    }

    /**
     * The argument keys match the activity's intent extras and are read back in onCreateView.
     */
    public static OrderStatusTrackingFragment newInstance(long order_id, long shop_id, String business_type) {
        Bundle args = new Bundle();
        args.putLong("order_id", order_id);
        args.putLong("extra_shop_id", shop_id);
        args.putString("extra_business_type", business_type);
        OrderStatusTrackingFragment fragment = new OrderStatusTrackingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These views are never added to a layout. They are kept so the setMarker callbacks can render
     * them into marker icons and createAnimation callbacks can build the animator from them.
     */
    private void setViewMarkers() {
        this.viewHome = this.inflaterHelper.inflate(R.layout.marker_home, getActivity());
        this.viewRestaurant = this.inflaterHelper.inflate(R.layout.marker_restaurant, getActivity());
        this.viewRider = this.inflaterHelper.inflate(R.layout.marker_rider, getActivity());
    }

    @Override
    public void animateRider(List<OrderStatusTracking.Points> driverPositions) {
        this.mapTrackingWrapper.animateMarkers(driverPositions);
    }

    @Override
    public void createAnimationRestaurant() {
        // Called by the wrapper after it places a restaurant marker without a rider, so the
        // animator is built from the restaurant view.
        this.mapTrackingWrapper.createAnimatorMarker(this.viewRestaurant);
    }

    @Override
    public void createAnimationRider() {
        this.mapTrackingWrapper.createAnimatorMarker(this.viewRider);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initializeInjectorFragment() {
        ((RenreTix) getActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_status_tracking, container, false);
        ButterKnife.bind(this, view);
        this.mapTrackingWrapperFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.tracking_map);
        // A restored state takes precedence over the arguments. An absent key falls back to the argument.
        if (savedInstanceState != null) {
            this.orderId = savedInstanceState.getLong("order_id", getArguments().getLong("order_id"));
            this.shopId = savedInstanceState.getLong("extra_shop_id", getArguments().getLong("extra_shop_id"));
            this.businessType = savedInstanceState.getString("extra_business_type", getArguments().getString("extra_business_type"));
        } else {
            this.orderId = getArguments().getLong("order_id");
            this.shopId = getArguments().getLong("extra_shop_id");
            this.businessType = getArguments().getString("extra_business_type");
        }
        initUI();
        // The presenter starts before the map is ready; the first getTracking call waits until
        // onMapReady.
        getInstancePresenter().initPresenter(this, this.orderId, this.shopId, this.businessType);
        return view;
    }

    @Override
    public void onError(ErrorDialogConfiguration config, Retriable retriable) {
        RetriableErrorDialog dialog = RetriableErrorDialog.newInstance(config);
        dialog.setRetriable(retriable);
        // The Retriable lets the dialog rerun the request that failed.
        dialog.show(getChildFragmentManager(), String.valueOf(ActivityActions.DIALOG_ERROR));
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.googleMap = map;
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        // A value of exactly 0.0 in either latitude or longitude counts as no known position, so
        // the camera stays where it is. Otherwise the camera jumps to that point at zoom 11 until
        // tracking bounds take over.
        if (this.currentState.getLatitude() != 0.0d && this.currentState.getLongitude() != 0.0d) {
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.currentState.getLatitude(), this.currentState.getLongitude()), 11.0f));
        }
        // The marker views are inflated and the wrapper gets the map before getTracking, because
        // showTracking and the marker callbacks use both. The null argument means no earlier rider
        // position is known.
        setViewMarkers();
        this.mapTrackingWrapper.setData(this.googleMap, this);
        getInstancePresenter().getTracking(null);
    }

    @Override
    public void onMarkLoaded() {
        loadImageMarker();
    }

    @Override
    public void onPause() {
        super.onPause();
        getInstancePresenter().hideMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        getInstancePresenter().viewMap();
    }

    @Override
    public void reloadTracking() {
        // Sends the rider's last animated position, or null if animateMarkers has not yet received
        // any segment.
        getInstancePresenter().getTracking(this.mapTrackingWrapper.getLastLocationGoogle());
    }

    @Override
    public void setMarkerHome(@NotNull Marker mrk) {
        // Renders viewHome as it is now, including any avatar set by onMarkLoaded, into the marker
        // icon.
        mrk.setIcon(this.mapTrackingWrapper.getBitmapDescriptor(this.viewHome));
    }

    @Override
    public void setMarkerRestaurant(@NotNull Marker mrk) {
        mrk.setIcon(this.mapTrackingWrapper.getBitmapDescriptor(this.viewRestaurant));
    }

    @Override
    public void setMarkerRider(@NotNull Marker mrk) {
        mrk.setIcon(this.mapTrackingWrapper.getBitmapDescriptor(this.viewRider));
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getContext());
    }

    @Override
    public void showTracking(OrderStatusTracking trackingResp) {
        // Passes false for isPickUpOrder. So a response with all three points draws every marker,
        // and any other response frames only currentState's point, which must be "lat,lng" text.
        this.mapTrackingWrapper.initMarkers(trackingResp, this.currentState.getPoint(), false);
    }

    @Override
    public OrderStatusTrackingInterface.Presenter getInstancePresenter() {
        return this.presenter;
    }
}
