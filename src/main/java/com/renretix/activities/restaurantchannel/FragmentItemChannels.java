/*
 * Shows one channel's shops as a paged list. onAttach injects the adapter, renderers and dialog
 * manager. onCreate builds a RestaurantChannelPresenter from the arguments, Koin lookups and
 * fields of the host activity, with this fragment as its view. onCreateView binds renderer, paging
 * and empty-view callbacks to the presenter and asks it to load. The presenter then drives the
 * screen through the View methods: it switches between loading view, empty or error view and list,
 * and opens a shop's detail or a pre-order dialog. onResume calls start, and onDestroy reports
 * leaving and unsubscribes.
 */
package com.renretix.activities.restaurantchannel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.BaseActivity;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.components.rendereradapter.RendererAdapter;
import com.renretix.baseui.deprecated.navigation.NavigationCommandI;
import com.renretix.commons.flows.shopping.ShopDetailFlows;
import com.renretix.gtmtracking.shoplist.ShopListDispatcher;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.Shop;
import com.renretix.services.core.connection.ConnectionManagerProvider;
import com.renretix.services.restaurantmanager.paging.PagingManager;
import com.renretix.services.restaurantmanager.restaurantforchannelmanager.RestaurantsForChannelManager;
import com.renretix.shoplist.cells.shop.ShopRenderer;
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer;
import com.renretix.shoplist.component.CustomEmptyView;
import com.renretix.shoplist.dialogs.PreOrderDialogManager;
import com.renretix.shoplist.ui.presenter.tasks.UpdateFavoriteTask;
import com.renretix.shoplist.ui.vo.VerticalUIModel;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

/**
 * The shop list of one channel: the shops are drawn by the shop and header renderers, paging asks
 * the presenter for the next page and a tapped shop opens its detail (or the pre-order dialog).
 */
public class FragmentItemChannels extends Fragment implements RestaurantChannelContract.View, PreOrderDialogManager.PreOrderDialogListener {

    @Inject
    NavigationCommandI navigationUtils;
    @Inject
    RendererAdapter rendererAdapter;
    @Inject
    ShopRenderer shopRenderer;
    @Inject
    ShopsHeaderRenderer shopsHeaderRenderer;
    @Inject
    PreOrderDialogManager preOrderDialogManager;

    /**
     * Only ever assigned through setPresenter; onCreate does not keep the presenter it builds, so
     * every use below relies on setPresenter having run by onCreateView.
     */
    private RestaurantChannelContract.Presenter presenter;
    private RecyclerView recyclerView;
    private View loadingView;
    private CustomEmptyView emptyView;

    public static FragmentItemChannels newInstance(Bundle arguments) {
        FragmentItemChannels fragment = new FragmentItemChannels();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((RenreTix) requireActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a RestaurantChannelActivity, and its injected initialDataManager,
        // shopListConverter, currentState and verticalTextManager must already be set, since they
        // go straight into the presenter.
        RestaurantChannelActivity activity = (RestaurantChannelActivity) requireActivity();
        // The arguments are the extras put in by RestaurantChannelActivity.getIntent:
        // "channel_selected" is a Serializable Channel and "channel_query" a Parcelable.
        // requireArguments throws when the fragment has no arguments at all.
        Channel channel = (Channel) requireArguments().getSerializable("channel_selected");
        RestaurantsForFilterQueryParameters queryParameters = requireArguments().getParcelable("channel_query");
        // This one PagingManager goes both to the connection chain of the channel manager and to
        // the presenter, so both read and move the same paging state.
        PagingManager pagingManager = new PagingManager();
        ConnectionManagerProvider connectionManagerProvider = KoinJavaComponent.get(ConnectionManagerProvider.class);
        new RestaurantChannelPresenter(KoinJavaComponent.get(Session.class),
                new RestaurantChannelTrackingWrapper(KoinJavaComponent.get(ShopListDispatcher.class), channel.getKeyName()),
                KoinJavaComponent.get(UpdateFavoriteTask.class),
                activity.initialDataManager.getChannels(), activity.initialDataManager.getLauncherVerticals(),
                new RestaurantsForChannelManager(channel, connectionManagerProvider.getRestaurantsForChannelConnectionManagerChainOfResponsability(pagingManager)),
                queryParameters, this, activity.shopListConverter, pagingManager, channel, activity.currentState,
                activity.verticalTextManager, KoinJavaComponent.get(CheckoutStateRepository.class));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_channels, container, false);
        recyclerView = view.findViewById(R.id.rv_channel_shops);
        loadingView = view.findViewById(R.id.view_channel_loading);
        emptyView = view.findViewById(R.id.view_channel_empty);
        // Renderer callbacks are Kotlin functions, hence the Unit.INSTANCE returns. A shop tap and
        // a favourite toggle both go to the presenter keyed by the shop id.
        shopRenderer.onClick((clickedView, shopId, position, zone) -> {
            presenter.onRecyclerViewListClicked(shopId, position);
            return Unit.INSTANCE;
        });
        shopRenderer.onFavourite((shopId, favourite) -> {
            presenter.updateFavoriteByUser(shopId, favourite);
            return Unit.INSTANCE;
        });
        rendererAdapter.addRenderer(shopRenderer);
        rendererAdapter.addRenderer(shopsHeaderRenderer);
        rendererAdapter.onGetPagingLayout(() -> R.layout.row_paging_double);
        rendererAdapter.onGetErrorLayout(() -> R.layout.error_cell);
        // When the list nears its end the adapter asks the presenter for the next page. Whether it
        // keeps asking follows the hasMorePages flag passed back through setItems or updateItems.
        rendererAdapter.onLoadMore(() -> {
            presenter.retrieveNextPage();
            return Unit.INSTANCE;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(rendererAdapter);
        emptyView.setCustomViewEvent(v -> presenter.onEmptyButtonTapped());
        // Runs on every view creation: asks for a fresh load and records that the user entered the
        // channel.
        presenter.needRefreshRestaurants();
        presenter.userDidEnterToChannel();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onDestroy() {
        // Done in onDestroy rather than onDestroyView, so the presenter lives as long as the
        // fragment, not just its view.
        presenter.userWillLeaveChannel();
        presenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void setPresenter(RestaurantChannelContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void goBack() {
        requireActivity().onBackPressed();
    }

    @Override
    public void goToUnavailableService() {
        ((BaseActivity) requireActivity()).goToUnavailableService();
    }

    @Override
    public void hideLoadingIndicator() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void loadRestaurants(List<Object> items, boolean hasMorePages) {
        // Passes items to updateItems and leaves the loading and empty views as they are, unlike
        // showRestaurants, which hides both and uses setItems.
        rendererAdapter.updateItems(items, hasMorePages, false, true);
    }

    @Override
    public void showErrorMessage() {
        hideLoadingIndicator();
        // Hides the loading view first, then switches the shared empty view to its ERROR look
        // before showing it; showNoRestaurantMessage does the same with NO_RESULT_HOME.
        emptyView.reloadForEmptyEnum(CustomEmptyView.CustomEmptyEnum.ERROR);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingIndicator() {
        // The empty view is hidden first so that only the loading view shows, whatever state came
        // before.
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoRestaurantMessage() {
        hideLoadingIndicator();
        emptyView.reloadForEmptyEnum(CustomEmptyView.CustomEmptyEnum.NO_RESULT_HOME);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPickUpPointDialog(Shop shop, Vertical vertical) {
        // Differs from the pre-order advice dialog only by the extra true argument to loadDialog.
        // Both pass this fragment as listener, so the dialog's result returns through
        // onFinishPreOrderDialog.
        preOrderDialogManager.loadDialog(getChildFragmentManager(), shop, vertical, this, true);
    }

    @Override
    public void showPreorderAdviceDialog(Shop shop, Vertical vertical) {
        preOrderDialogManager.loadDialog(getChildFragmentManager(), shop, vertical, this);
    }

    @Override
    public void showRestaurants(List<Object> items, RestaurantAvailableSearchFilters filters, VerticalUIModel verticalUIModel, boolean hasMorePages) {
        hideLoadingIndicator();
        emptyView.setVisibility(View.GONE);
        rendererAdapter.setItems(items, hasMorePages, false, true);
    }

    @Override
    public void showShopDetail(Shop shop, boolean isPickUpPoint) {
        // Starts the shop detail flow looked up through Koin, setting the builder's pick-up flag
        // from isPickUpPoint.
        KoinJavaComponent.get(ShopDetailFlows.class).startShopDetail(requireActivity(), shop, 8, builder -> builder.withPickUp(isPickUpPoint));
    }

    @Override
    public void onFinishPreOrderDialog(Shop shop) {
        // Called by the pre-order dialog manager, since this fragment was passed to it as
        // listener; the presenter decides what follows.
        presenter.onFinishPreOrderDialog(shop);
    }
}
