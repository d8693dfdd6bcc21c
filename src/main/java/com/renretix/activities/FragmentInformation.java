/*
 * Shows a shop's details on a tab, with the presenter deciding what to show. onCreateView hands
 * the presenter this view and the shop id, and the presenter then calls back into
 * resumeRestaurantInfo, loadDescription, loadMap or onShopError. The map view is created in
 * onCreateView, and the fragment forwards onResume, onPause and onDestroy to it; the map object
 * itself arrives later through onMapReady. Drawing the shop's marker needs that object, so a call
 * that comes before it draws nothing, and the presenter is told once the map is ready. The payment
 * and schedule sections are rebuilt from scratch on each shop update.
 */
package com.renretix.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.R;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.commons.location.maps.ModelsFactory;
import com.renretix.commons.location.maps.OnMapReadyCallback;
import com.renretix.commons.location.maps.PeyaMap;
import com.renretix.commons.location.maps.model.LatLng;
import com.renretix.databinding.FragmentInformationBinding;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.shopping.RestaurantSchedule;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.utils.Location;
import com.renretix.models.shop.dto.Distance;
import com.renretix.shopdetail.ShopInformationActivity;
import com.renretix.presenters.information.InformationContract;
import com.renretix.presenters.information.InformationPresenter;
import com.renretix.utils.DatePattern;
import com.renretix.utils.DatePatternKt;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * The shop's information tab: logo, name, delivery time, description, payment methods, opening
 * hours and the shop on a map. The shop id comes in the arguments.
 */
public class FragmentInformation extends BaseMVPFragment implements InformationContract.View, OnMapReadyCallback {

    /**
     * Bundle key under which newInstance stores the shop id and onCreateView reads it back.
     */
    private static final String ARG_SHOP_ID = "shopId";
    private static final float MAP_ZOOM = 15f;

    /**
     * Filled by initializeInjector from the application's Dagger UI component, and null until that
     * runs.
     */
    @Inject InformationPresenter presenter;
    @Inject ShopUtils shopUtils;
    @Inject ImageLoader imageLoader;

    /**
     * Resolved from Koin when the fragment is constructed, so Koin must already be started by
     * then.
     */
    private final ModelsFactory modelsFactory = KoinJavaComponent.get(ModelsFactory.class);
    private FragmentInformationBinding binding;
    private PeyaMap peyaMap;

    public static FragmentInformation newInstance(long shopId) {
        Bundle args = new Bundle();
        args.putLong(ARG_SHOP_ID, shopId);
        FragmentInformation fragment = new FragmentInformation();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PresenterContract getPresenter() {
        return presenter;
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) requireActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInformationBinding.inflate(inflater, container, false);
        presenter.start(this);
        // With no arguments, the presenter is initialised with shop id 0.
        presenter.init(getArguments() != null ? getArguments().getLong(ARG_SHOP_ID) : 0L);
        // The map view gets onCreate with the saved state before the map is requested
        // asynchronously; onMapReady receives it.
        binding.map.onCreate(savedInstanceState);
        binding.map.getMapAsync(this);
        presenter.resumeRestaurantInfo();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
        presenter.setFragmentVisible();
    }

    @Override
    public void onPause() {
        binding.map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        binding.map.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onMapReady(@NonNull PeyaMap map) {
        peyaMap = map;
        presenter.onMapReady();
    }

    @Override
    public void addRestaurantToMap(@Nullable Shop shop) {
        // Any missing piece, including a map that has not reached onMapReady yet, makes this a
        // no-op rather than an error.
        if (peyaMap == null || shop == null || shop.getLatitude() == null || shop.getLongitude() == null) {
            return;
        }
        LatLng position = modelsFactory.newLatLng(shop.getLatitude(), shop.getLongitude());
        peyaMap.addMarker(modelsFactory.newMarkerOptions().position(position).title(shop.getName()));
        peyaMap.moveCamera(modelsFactory.newCameraUpdateFactory().newLatLngZoom(position, MAP_ZOOM));
    }

    @Override
    public void onShopError() {
        binding.progressBarInfoFragment.setVisibility(View.GONE);
        binding.TextViewFragmentInformationNoComments.setVisibility(View.VISIBLE);
    }

    @Override
    public void resumeRestaurantInfo(@Nullable Shop shop, String pinDescription, Distance distance) {
        // The spinner is hidden even when shop is null, so an empty result does not leave it
        // spinning.
        binding.progressBarInfoFragment.setVisibility(View.GONE);
        if (shop == null) {
            return;
        }
        binding.textViewDeliveryTimeInfo.setText(shop.getDeliveryTime());
        // A missing score is shown, and passed on to the reviews screen, as 0.0.
        binding.ratingView.setRating(shop.getGeneralScore() != null ? shop.getGeneralScore() : 0.0);
        // The shop's reviews open from their count.
        int reviews = shop.getValidReviewsCount();
        // The count chooses the plural form and also fills in the number.
        binding.textViewCommentsInfo.setText(getResources().getQuantityString(R.plurals.tab_reviews_count, reviews, reviews));
        binding.textViewCommentsInfo.setOnClickListener(v -> ShopInformationActivity.Companion.startReviews(requireActivity(), shop.getId(), reviews,
                shop.getGeneralScore() != null ? shop.getGeneralScore() : 0.0));
        // With no logo, the image view keeps whatever it showed before.
        if (shop.getLogo() != null) {
            imageLoader.load(shopUtils.getLogoImageUrl(shop.getLogo())).into(binding.imageViewLogoRestoInfo);
        }
        showPaymentMethods(shop);
        showSchedules(shop);
    }

    /** The shop's payment methods under their header: those paid online, then those paid on delivery. */
    private void showPaymentMethods(Shop shop) {
        binding.textViewPaymentMethodHeader.setText(R.string.tab_information_payment_methods);
        binding.textViewInfoPaymentMethodOnlineHeader.setText(R.string.text_online_payment);
        binding.textViewInfoPaymentMethodDeliveryHeader.setText(R.string.delivery_payment_title);
        // Both lists are emptied first so that a repeated update does not append duplicate rows.
        binding.linearLayoutInfoPaymentMethodOnline.removeAllViews();
        binding.linearLayoutInfoPaymentMethodDelivery.removeAllViews();
        for (PaymentMethod method : shop.getPaymentMethods()) {
            TextView row = new TextView(requireContext());
            // The Spanish description is used when present; otherwise the method's name is shown.
            row.setText(method.getDescriptionES() != null ? method.getDescriptionES() : method.getName());
            (method.isOnline() ? binding.linearLayoutInfoPaymentMethodOnline : binding.linearLayoutInfoPaymentMethodDelivery).addView(row);
        }
        // A header shows only if its list got at least one row: a shop with two online methods and
        // none on delivery shows the online header and hides the delivery one.
        binding.linearLayoutInfoPaymentMethodOnlineHeader.setVisibility(binding.linearLayoutInfoPaymentMethodOnline.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        binding.linearLayoutInfoPaymentMethodDeliveryHeader.setVisibility(binding.linearLayoutInfoPaymentMethodDelivery.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** The opening hours of each day (1 is Sunday), "11:00 - 23:30", a day's turns one a line. */
    private void showSchedules(Shop shop) {
        TextView[] days = {binding.textView11, binding.textView22, binding.textView33, binding.textView44, binding.textView55, binding.textView66, binding.textView77};
        // Every day starts as closed, so days without a schedule entry read as closed, and so do
        // all days when the shop has no schedule.
        for (TextView day : days) {
            day.setText(R.string.information_closed_day);
        }
        if (shop.getRestaurantSchedule() == null) {
            return;
        }
        // Sorting a copy leaves the shop's own list untouched and puts each day's turns in
        // RestaurantSchedule's natural order.
        ArrayList<RestaurantSchedule> schedules = new ArrayList<>(shop.getRestaurantSchedule());
        Collections.sort(schedules);
        String[] hours = new String[days.length];
        for (RestaurantSchedule schedule : schedules) {
            // getDay must be 1 to 7, giving slots 0 to 6, which line up with the order of the days
            // array above.
            int index = schedule.getDay().intValue() - 1;
            // Only the first five characters of each formatted time are kept, as in 11:00.
            String turn = DatePatternKt.transformScheduleTime(schedule.getStart(), DatePattern.GLOBAL_DATE_FORMAT).substring(0, 5) + " - "
                    + DatePatternKt.transformScheduleTime(schedule.getEnd(), DatePattern.GLOBAL_DATE_FORMAT).substring(0, 5);
            // Turns on the same day are joined by a newline: day 2 with turns 11:00–15:00 and
            // 19:00–23:30 puts "11:00 - 15:00", a newline, then "19:00 - 23:30" in textView22.
            hours[index] = hours[index] == null ? turn : hours[index] + "\n" + turn;
        }
        for (int i = 0; i < days.length; i++) {
            if (hours[i] != null) {
                days[i].setText(hours[i]);
            }
        }
    }

    @Override
    public void loadDescription(String text) {
        binding.textViewInfoDesc.setText(text);
    }

    @Override
    public void loadMap(@Nullable Shop shop, Location currentLocation) {
        addRestaurantToMap(shop);
    }
}
