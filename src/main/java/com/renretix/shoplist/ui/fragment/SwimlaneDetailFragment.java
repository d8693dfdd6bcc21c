/*
 * Shows one swimlane's list of shops in a pull-to-refresh list and passes user actions on to a
 * SwimlaneDetailPresenter. newInstance puts the swimlane code, vertical and tracking data in the
 * arguments bundle. onCreateView binds the views, starts the presenter with this fragment as its
 * view and, if arguments exist, calls init with those three values; a pull from the top repeats
 * that call. The presenter answers through the view methods, which fill or refresh the adapter,
 * switch the last cell between paging and error, or show the empty view. Shop clicks, favourite
 * toggles and pre-order dialog results go back to the presenter.
 */
package com.renretix.shoplist.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.components.layoutmanager.NpaLinearLayoutManager;
import com.renretix.baseui.components.layouts.NestedScrollCustomSwipeToRefreshLayout;
import com.renretix.baseui.components.recyclerview.NestedScrollingRecyclerView;
import com.renretix.baseui.deprecated.pager.PagedCellState;
import com.renretix.baseui.deprecated.pager.PagedViewModel;
import com.renretix.baseui.deprecated.pager.PagingCallback;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.commons.flows.shopping.ShopDetailFlows;
import com.renretix.listadapters.callbacks.FavouritesOnClickCallback;
import com.renretix.listadapters.homerestaurantlistadapter.ShopListItemClickListener;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.shoplist.component.CustomEmptyView;
import com.renretix.shoplist.dialogs.PreOrderDialogManager;
import com.renretix.shoplist.ui.adapter.SwimlanePartnerAdapter;
import com.renretix.shoplist.ui.presenter.SwimlaneDetailPresenter;
import com.renretix.shoplist.ui.presenter.contact.SwimlaneDetailContract;
import com.renretix.shoplist.ui.vo.PartnersViewModel;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * One instance serves as the presenter's view, as the adapter's paging, favourite and item-click
 * callbacks, and as the pre-order dialog listener. That is why loadItems passes this three times.
 */
public class SwimlaneDetailFragment extends BaseMVPFragment implements SwimlaneDetailContract.View, PagingCallback, FavouritesOnClickCallback, ShopListItemClickListener, PreOrderDialogManager.PreOrderDialogListener {

    @Inject
    PreOrderDialogManager preOrderDialogManager;
    @BindView(com.mobmedianet.appetito24.R.id.swipe_refresh_layout)
    protected NestedScrollCustomSwipeToRefreshLayout refreshLayout;
    @BindView(com.mobmedianet.appetito24.R.id.swimlane_recycler_view)
    protected NestedScrollingRecyclerView recyclerView;
    @Inject
    protected SwimlanePartnerAdapter adapter;
    @Inject
    protected SwimlaneDetailPresenter presenter;
    @BindView(R.id.home_empty_view)
    protected CustomEmptyView customEmptyView;

    private View clickedView;
    /**
     * Resolved through Koin when getValue() is first called, apart from the Dagger-injected
     * fields.
     */
    private Lazy<ShopDetailFlows> shopDetailFlowsLazy = KoinJavaComponent.inject(ShopDetailFlows.class);

    /**
     * Swipes start out allowed only from the top. showErrorCell widens this to both directions,
     * and showPagingCell narrows it back.
     */
    private void initSwipeToRefresh() {
        refreshLayout.setColorSchemeResources(com.renretix.shoplist.R.color.red, com.renretix.shoplist.R.color.red, com.renretix.shoplist.R.color.red, com.renretix.shoplist.R.color.red);
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        refreshLayout.setOnRefreshListener(direction -> {
            // Turns the spinner off as soon as a pull is handled. Nothing else in this class
            // resets it.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // A top pull reloads from the start using the same argument keys as onCreateView. Any
            // other direction can occur only after showErrorCell has allowed BOTH, and it asks for
            // the next page.
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                getPresenter().init(getArguments().getString("swimlane_code"), (Vertical) getArguments().getSerializable("swimlane_vertical"), (TrackingSwimlane) getArguments().getSerializable("swimlane_tracking_data"));
            } else {
                getPresenter().pagingInvoked();
            }
        });
    }

    /**
     * The three keys written here are the ones read back in onCreateView and on refresh. The
     * vertical and tracking data go in as Serializable values and are cast back to their types
     * when read.
     */
    public static SwimlaneDetailFragment newInstance(final String code, Vertical vertical, final TrackingSwimlane trackingSwimlane) {
        SwimlaneDetailFragment fragment = new SwimlaneDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("swimlane_code", code);
        bundle.putSerializable("swimlane_vertical", vertical);
        bundle.putSerializable("swimlane_tracking_data", trackingSwimlane);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void gotoRestaurantDetail(final Shop shop) {
        // Opens the shop detail flow from the hosting activity. requireActivity throws if the
        // fragment is not attached.
        shopDetailFlowsLazy.getValue().startShopDetail(requireActivity(), shop, Integer.valueOf(8));
    }

    @Override
    public void hideErrorView() {
        customEmptyView.setVisibility(View.GONE);
    }

    /**
     * Gets the Dagger UI component from the application object, which must be a RenreTix for the
     * cast to succeed. Until this has run, presenter, adapter and preOrderDialogManager are null.
     */
    @Override
    public void initializeInjector() {
        ((RenreTix) getActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void loadEmptyResultView(Retriable retriable) {
        customEmptyView.reloadForEmptyEnum(CustomEmptyView.CustomEmptyEnum.NO_RESULT_HOME);
        customEmptyView.setVisibility(View.VISIBLE);
        // Here the empty view's action leaves the screen through the activity's back handling
        // instead of retrying.
        customEmptyView.setCustomViewEvent(() -> SwimlaneDetailFragment.this.getActivity().onBackPressed());
    }

    @Override
    public void loadItems(List<PagedViewModel> items, TrackingSwimlane trackingSwimlane) {
        // Sets a new layout manager and re-attaches the adapter on every call before handing it
        // the items.
        recyclerView.setLayoutManager(new NpaLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.loadItems(items, this, this, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.swimlane_detail_fragment, container, false);
        // The views are bound before the presenter starts, because the view methods it calls use
        // refreshLayout, recyclerView and customEmptyView.
        ButterKnife.bind(this, view);
        getPresenter().start(this);
        // Only a fragment built with newInstance has arguments. Without them the presenter is
        // started, but no first load is requested.
        if (getArguments() != null) {
            getPresenter().init(getArguments().getString("swimlane_code"), (Vertical) getArguments().getSerializable("swimlane_vertical"), (TrackingSwimlane) getArguments().getSerializable("swimlane_tracking_data"));
        }
        initSwipeToRefresh();
        return view;
    }

    @Override
    public void onError(ErrorDialogConfiguration config, Retriable retriable) {
        customEmptyView.reloadForEmptyEnum(CustomEmptyView.CustomEmptyEnum.ERROR);
        customEmptyView.setVisibility(View.VISIBLE);
        // Passes the retriable straight to the empty view as its action.
        customEmptyView.setCustomViewEvent(retriable);
    }

    @Override
    public void onFavouriteClick(final long shopCode, final boolean isFavourite) {
        getPresenter().updateFavoriteByUser(shopCode, isFavourite);
    }

    @Override
    public void onFinishPreOrderDialog(Shop shop) {
        getPresenter().onFinishPreOrderDialog(shop);
    }

    @Override
    public void onItemClicked(final View cardView, final int position, final String deliveryZoneCode) {
        clickedView = cardView;
        // Expects the item at the clicked position to be a PartnersViewModel; the cast fails for
        // any other item type.
        PartnersViewModel item = (PartnersViewModel) adapter.getItem(position);
        presenter.gotoRestaurantDetail(item, position, deliveryZoneCode);
    }

    @Override
    public void pagingInvoked() {
        getPresenter().pagingInvoked();
    }

    @Override
    public void showErrorCell() {
        // Allows pulls from the bottom while the last cell shows an error, so pulling up calls
        // pagingInvoked again.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        adapter.setLastCellState(PagedCellState.ERROR);
    }

    @Override
    public void showPagingCell() {
        // Goes back to top-only pulls while the last cell shows paging progress, so a bottom pull
        // cannot ask for another page.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        adapter.setLastCellState(PagedCellState.PAGING);
    }

    @Override
    public void showPreOrderDialog(final Shop shop, Vertical vertical) {
        // Shows the dialog in the child fragment manager with this fragment as its listener, so
        // the result arrives in onFinishPreOrderDialog.
        preOrderDialogManager.loadDialog(getChildFragmentManager(), shop, vertical, this);
    }

    @Override
    public void updateItems(List<PagedViewModel> items) {
        adapter.updateItems(items);
    }

    @Override
    protected SwimlaneDetailContract.Presenter getPresenter() {
        // Returns the Dagger-injected field, which is null until initializeInjector has run.
        return presenter;
    }
}
