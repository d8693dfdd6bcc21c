/*
 * Renders a confirmed order row: the base class fills the shared shop and order fields, then this
 * subclass fills an action area with either a single track button or a pair of review and repeat
 * buttons. Which set appears depends on the order having logistics, being active and carrying a
 * non-empty code. In the second case the review and repeat buttons are each made live or faded
 * from the order's review state and the shop's willingness to take new orders. Every click goes to
 * the OrderItemCallback given at construction, carrying the order data captured when the row was
 * bound.
 */
package com.renretix.userorders.oldversion.adapter.viewholders;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.renretix.R;
import com.renretix.baseui.utils.ImageSvgUtils;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.models.utils.PizzaPizzaHelper;
import com.renretix.userorders.oldversion.adapter.viewmodels.ConfirmedOrderViewModel;
import com.renretix.userorders.oldversion.callbacks.OrderItemCallback;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

public class ConfirmedOrderViewHolder extends OrderViewHolder {

    /**
     * Receives every button click; the click lambdas capture the order bound at that moment, so
     * listeners are set again on each bind of a recycled holder.
     */
    private OrderItemCallback callback;

    @BindView(R.id.track_button)
    protected Button trackButton;

    @BindView(R.id.repeat_button)
    protected Button repeatButton;

    @BindView(R.id.review_button)
    protected Button reviewButton;

    public ConfirmedOrderViewHolder(View itemView, ImageLoader imageLoader, FontsUtil fontsUtil, ShopUtils shopUtils, OrderItemCallback callback) {
        super(itemView, imageLoader, shopUtils, fontsUtil);
        this.callback = callback;
    }

    @Override
    public void bindView(Object item) {
        // Super runs first so the shared fields are filled even when the item is not a
        // ConfirmedOrderViewModel; in that case the buttons keep whatever state the previous bind
        // left on them.
        super.bindView(item);
        if (item instanceof ConfirmedOrderViewModel) {
            ConfirmedOrderViewModel viewModel = (ConfirmedOrderViewModel) item;
            loadButtons(viewModel.getOrdersListData(), viewModel.getPosition());
        }
    }

    private void loadButtons(final OrdersListData ordersListData, int position) {
        // The container is shown on every confirmed bind, and both branches below set each
        // button's visibility explicitly, because a recycled holder may still carry the previous
        // row's button state.
        buttonsContainer.setVisibility(View.VISIBLE);
        // Tracking takes priority: a trackable order shows only the track button and skips the
        // review and repeat setup entirely.
        if (isTrackeable(ordersListData)) {
            ImageSvgUtils.loadDrawable(itemView.getContext(), R.drawable.ic_track_order, R.color.red, trackButton, ImageSvgUtils.ImageSvgUtilsPosition.START);
            trackButton.setVisibility(View.VISIBLE);
            repeatButton.setVisibility(View.GONE);
            reviewButton.setVisibility(View.GONE);
            trackButton.setOnClickListener(view -> callback.onTrackOrderClick(ordersListData));
        } else {
            trackButton.setVisibility(View.GONE);
            repeatButton.setVisibility(View.VISIBLE);
            reviewButton.setVisibility(View.VISIBLE);
            loadCommentButton(ordersListData);
            loadRepeatButton(ordersListData, position);
        }
    }

    /**
     * All three conditions must hold; for example, an active order with logistics but a null or
     * empty code is not trackable and gets review and repeat buttons instead.
     */
    private boolean isTrackeable(OrdersListData ordersListData) {
        return ordersListData.isOrderWithLogistics()
                && ordersListData.isActive()
                && !Strings.isNullOrEmpty(ordersListData.getCode());
    }

    /**
     * The button is faded and inert when reviews are not accepted and none exists. It is live
     * "add" when reviews are accepted and none exists, and "see" whenever a review already exists.
     */
    private void loadCommentButton(final OrdersListData ordersListData) {
        if (!ordersListData.isAcceptsReview() && ordersListData.getReview() == null) {
            ImageSvgUtils.loadDrawable(itemView.getContext(), R.drawable.ic_review, R.color.light_red_alpha_forty, reviewButton, ImageSvgUtils.ImageSvgUtilsPosition.START);
            reviewButton.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.light_red_alpha_forty));
            reviewButton.setText(itemView.getContext().getString(R.string.my_orders_add_comment));
            // Clearing the listener matters because a recycled holder could still hold a previous
            // row's add or see listener.
            reviewButton.setOnClickListener(null);
        } else if (ordersListData.isAcceptsReview() && ordersListData.getReview() == null) {
            ImageSvgUtils.loadDrawable(itemView.getContext(), R.drawable.ic_review, R.color.red, reviewButton, ImageSvgUtils.ImageSvgUtilsPosition.START);
            reviewButton.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
            reviewButton.setText(itemView.getContext().getString(R.string.my_orders_add_comment));
            reviewButton.setOnClickListener(view -> callback.onSendReviewClick(ordersListData));
        } else if (ordersListData.getReview() != null) {
            ImageSvgUtils.loadDrawable(itemView.getContext(), R.drawable.ic_review, R.color.red, reviewButton, ImageSvgUtils.ImageSvgUtilsPosition.START);
            reviewButton.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
            reviewButton.setText(itemView.getContext().getString(R.string.my_orders_see_comment));
            reviewButton.setOnClickListener(view -> callback.onSeeReviewClick(ordersListData));
        }
    }

    private void loadRepeatButton(final OrdersListData ordersListData, int position) {
        // Repeat is live only when the shop accepts new orders and the PizzaPizzaHelper check is
        // false; otherwise it gets the faded colour and its listener is cleared.
        boolean isPP = PizzaPizzaHelper.getPizzaPizzaHelper().isPizzaPizza(ordersListData.getShop());
        if (ordersListData.getShop().acceptsNewOrders() && !isPP) {
            ImageSvgUtils.loadDrawable(itemView.getContext(), R.drawable.ic_order, R.color.red, repeatButton, ImageSvgUtils.ImageSvgUtilsPosition.START);
            repeatButton.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
            // The adapter position is passed along so the callback knows which row was tapped.
            repeatButton.setOnClickListener(view -> callback.onRepeatOrderClick(ordersListData, position));
        } else {
            ImageSvgUtils.loadDrawable(itemView.getContext(), R.drawable.ic_order, R.color.light_red_alpha_forty, repeatButton, ImageSvgUtils.ImageSvgUtilsPosition.START);
            repeatButton.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.light_red_alpha_forty));
            repeatButton.setOnClickListener(null);
        }
    }
}
