/*
 * Shows the user's past orders as a paged list with pull to refresh and acts as the view for
 * UserOrdersPresenter. onCreateView binds views, starts the presenter with this fragment and calls
 * init with the push flag from its arguments. The presenter then drives the screen back through
 * loadItems, updateItems, showEmptyView and the paging or error cell calls. Item taps arrive
 * through OrderItemCallback and go to the presenter, which answers with goto methods that open
 * screens via navigationUtils or Koin flows.
 */
package com.renretix.userorders.oldversion;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobmedianet.appetito24.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.dialogs.CustomDialogConfiguration;
import com.renretix.activities.customviews.customdialog.CustomDialogFragment;
import com.renretix.activities.dialogs.RetriableErrorDialog;
import com.renretix.baseui.components.layoutmanager.NpaLinearLayoutManager;
import com.renretix.baseui.components.layouts.NestedScrollCustomSwipeToRefreshLayout;
import com.renretix.baseui.deprecated.pager.PagedCellState;
import com.renretix.baseui.deprecated.pager.PagedViewModel;
import com.renretix.baseui.deprecated.pager.PagingCallback;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.commons.flows.reviews.ReviewFlows;
import com.renretix.commons.flows.shopping.ShopDetailFlows;
import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.models.models.shopping.Shop;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.shoplist.dialogs.PreOrderDialogManager;
import com.renretix.userorders.oldversion.adapter.OrdersAdapter;
import com.renretix.userorders.oldversion.callbacks.OrderItemCallback;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class OrdersFragment extends BaseMVPFragment implements UserOrdersContract.View, PagingCallback, OrderItemCallback, OldOrdersActivity.OrdersFragmentListener {
    @BindView(R.id.empty_layout)
    protected LinearLayout emptyViewLayout;
    @BindView(com.renretix.R.id.orders_recycler_view)
    protected RecyclerView ordersRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    protected NestedScrollCustomSwipeToRefreshLayout refreshLayout;
    @Inject
    protected OrdersAdapter adapter;
    @Inject
    protected UserOrdersPresenter presenter;
    @Inject
    protected PreOrderDialogManager preOrderDialogManager;
    private boolean isPush;
    /**
     * Koin resolves these flows only on the first getValue call, not when the fragment is
     * constructed.
     */
    private Lazy<ShopDetailFlows> shopDetailFlowsLazy = KoinJavaComponent.inject(ShopDetailFlows.class);
    private Lazy<ReviewFlows> reviewFlows = KoinJavaComponent.inject(ReviewFlows.class);

    private void initSwipeToRefresh() {
        refreshLayout.setColorSchemeResources(com.renretix.R.color.red, com.renretix.R.color.red, com.renretix.R.color.red, com.renretix.R.color.red);
        // Only a top swipe is allowed until showErrorCell widens this to both directions.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        refreshLayout.setOnRefreshListener(direction -> {
            // The spinner is stopped at once, so a swipe only triggers a request: top calls
            // resetLoaded, any other direction loads the next page.
            if (refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);

            if (direction == SwipyRefreshLayoutDirection.TOP) {
                getPresenter().resetLoaded();
            } else {
                getPresenter().nextPage();
            }
        });

    }

    /**
     * The push flag travels in the arguments bundle so the fragment can read it again after the
     * system recreates it.
     */
    public static OrdersFragment newInstance(boolean isPush) {
        OrdersFragment fragment = new OrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("push_order_deeplinking", isPush);
        fragment.setArguments(bundle);
        return fragment;
    }

    public OrdersFragment() {
    }

    @Override
    public void gotoRepeatOrderDetails(RepeatableOrder repeatableOrder) {
        navigationUtils.gotoRepeatOrderDetails(getActivity(), repeatableOrder, false);
    }

    @Override
    public void gotoRepeatOrderDetailsNotFound(Long shopId) {
        navigationUtils.gotoRepeatOrderDetailsNotFound(getActivity(), shopId);
    }

    @Override
    public void gotoRestaurantDetail(Shop shop, boolean fromRepeatOrder) {
        // The builder marks the shop screen as a reorder when fromRepeatOrder is set.
        shopDetailFlowsLazy.getValue().startShopDetail(requireActivity(), shop, Integer.valueOf(8), builder -> builder.withReorder(fromRepeatOrder));
    }

    @Override
    public void gotoSeeReview(OrdersListData ordersListData, boolean fromBottomSheet) {
        // Orders without a review do nothing, so getOrderHash is never called on a null review.
        if (ordersListData.getReview() != null)
            reviewFlows.getValue().goToSeeReviewOpinion(requireActivity(), ordersListData.getReview().getOrderHash(), ordersListData.getRegisteredDate(), fromBottomSheet);
    }

    @Override
    public void gotoSendReview(OrdersListData ordersListData, boolean isQuestionAvailable, String orderHash) {
        reviewFlows.getValue().goToReviewOrder(requireActivity(), ordersListData.getOrderId(), ordersListData.getRegisteredDate(), ordersListData.getRestaurantName(), ordersListData.getShop().getLogo(), orderHash, isQuestionAvailable);
    }

    @Override
    public void gotoShopList() {
        navigationUtils.gotoShopList(getActivity());
    }

    @Override
    public void gotoTrackOrder(Long orderId, Long shopId, String phone) {
        navigationUtils.gotoOrderStatusMap(getActivity(), orderId, shopId, phone);
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void loadItems(List<PagedViewModel> items) {
        // Each load resets the adapter with fresh items, passing this fragment for both callback
        // parameters, and hides the empty view; updateItems only changes items in the adapter
        // already set.
        adapter.initAdapter(items, this, this);
        ordersRecyclerView.setAdapter(adapter);
        emptyViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from a screen started here reloads the list with the stored push flag,
        // whatever the request or result code.
        getPresenter().init(isPush);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.renretix.R.layout.user_orders_fragment, container, false);
        ButterKnife.bind(this, view);

        ordersRecyclerView.setLayoutManager(new NpaLinearLayoutManager(getContext()));
        // The presenter gets this view through start before init; without arguments isPush stays
        // false and init is not called here.
        getPresenter().start(this);
        if (getArguments() != null) {
            isPush = getArguments().getBoolean("push_order_deeplinking", false);
            getPresenter().init(isPush);
        }
        initSwipeToRefresh();
        return view;
    }

    @Override
    public void onDisabledReviewClick() {
        CustomDialogConfiguration customDialogConfiguration = new CustomDialogConfiguration().setMessage(getString(com.renretix.R.string.my_orders_time_elapsed));
        CustomDialogFragment.newInstance(customDialogConfiguration).show(getChildFragmentManager(), CustomDialogFragment.class.getName());
    }

    @Override
    public void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable) {
        // The presenter's Retriable is attached to the dialog, which is shown in this fragment's
        // child manager under its class name as tag.
        RetriableErrorDialog errorDialogFragment = RetriableErrorDialog.newInstance(errorDialogConfiguration);
        errorDialogFragment.setRetriable(retriable);
        errorDialogFragment.show(getChildFragmentManager(), RetriableErrorDialog.class.getName());
    }

    @Override
    public void onNewIntent() {
        // A new intent delivered to the host activity reloads from the first page, as a top swipe
        // does.
        getPresenter().resetLoaded();
    }

    @OnClick(R.id.empty_orders_button)
    public void onNewOrderClick() {
        navigationUtils.gotoShopListReload(getActivity());
    }

    @Override
    public void onRepeatOrderClick(OrdersListData ordersListData, int position) {
        getPresenter().onRepeatOrderClick(ordersListData, position);
    }

    @Override
    public void onSeeReviewClick(OrdersListData ordersListData) {
        getPresenter().onSeeReviewClick(ordersListData);
    }

    @Override
    public void onSendReviewClick(OrdersListData ordersListData) {
        getPresenter().onSendReviewClick(ordersListData);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any progress dialog still showing is cancelled once the fragment stops.
        cancelProgressDialog();
    }

    @Override
    public void onTrackOrderClick(OrdersListData ordersListData) {
        getPresenter().onTrackOrderClick(ordersListData);
    }

    @Override
    public void pagingInvoked() {
        // Paging requests from the list use the same nextPage call as a bottom swipe.
        getPresenter().nextPage();
    }

    @Override
    protected UserOrdersContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showClosedDialog(Shop shop) {
        // The shop returned by the dialog's callback opens with fromRepeatOrder false, so not as a
        // reorder.
        preOrderDialogManager.loadDialog(getChildFragmentManager(), shop, shop.getBusinessTypeId(), associatedShop -> gotoRestaurantDetail(associatedShop, false));
    }

    @Override
    public void showEmptyView() {
        emptyViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorCell() {
        // With the error cell showing, bottom swipes are enabled so pulling up calls nextPage
        // again.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        adapter.setLastCellState(PagedCellState.ERROR);
    }

    @Override
    public void showPagingCell() {
        // Back to top-only swiping while the paging cell is shown.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        adapter.setLastCellState(PagedCellState.PAGING);
    }

    @Override
    public void updateItems(List<PagedViewModel> items) {
        adapter.updateItems(items);
    }
}
