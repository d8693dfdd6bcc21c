/*
 * Shows one order-in-progress card in one of two footers. The status footer shows the state,
 * restaurant and time window. The review footer shows the restaurant name, and appears for a
 * recently finished order when the rider review test flag is on. Every tap reports to
 * OnItemEventListener with a rating value: a single tap on the card sends NO_SELECTED, and the two
 * review images send NEGATIVE or POSITIVE. bindView must run before any touch, because it sets the
 * listener, the order and the gesture detector that these paths use.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.orderstatus;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretix.R;
import com.renretix.commons.flows.reviews.ReviewFlows;
import com.renretix.listadapters.homerestaurantlistadapter.ItemDisplayUtils;
import com.renretix.models.models.orderstatus.OrderInProgress;
import com.renretix.models.utils.DateFormatter;

public class EvaluateOrderViewHolder extends RecyclerView.ViewHolder implements GestureDetector.OnGestureListener {

    @BindView(R.id.orderInProgressFooterVariant)
    LinearLayout orderInProgressNewDesignLayout;

    @BindView(R.id.textViewStateFooter)
    TextView textViewStateNewUi;

    @BindView(R.id.textViewRestaurantNameFooter)
    TextView textViewRestaurantNameNewUi;

    @BindView(R.id.imageViewClockFooter)
    ImageView imageViewClockNewUi;

    @BindView(R.id.textViewTimeFooter)
    TextView textViewTimeNewUi;

    @BindView(R.id.textViewOptionFooter)
    TextView textViewOptionNewUi;

    @BindView(R.id.orderInProgressFooterReview)
    LinearLayout orderInProgressReview;

    private GestureDetector gestureDetector;
    private OrderInProgress orderInProgress;
    private OnItemEventListener clickListener;
    /**
     * Fixed at construction. Together with the order's recently finished state, it chooses which
     * footer loadViewAbTest shows.
     */
    private boolean abTestRiderReview;

    /**
     * Width share for ItemDisplayUtils.containerWidth: more than one item gives 90, and otherwise
     * 100.
     */
    private final float WIDTH_LIST_SIZE = 90f;
    private final float WIDTH_SINGLE_SIZE = 100f;

    public EvaluateOrderViewHolder(View itemView, DisplayMetrics metrics, int count, boolean abTestRiderReview) {
        super(itemView);
        this.abTestRiderReview = abTestRiderReview;
        itemView.getLayoutParams().width = ItemDisplayUtils.containerWidth(metrics, getItemWidthPercentage(count)) - ItemDisplayUtils.getEndPadding(itemView.getContext(), count);
    }

    /**
     * Both strings are parsed with a pattern whose 'Z' is a literal and reformatted to HH:mm. For
     * example, 18:30 and 19:05 fill the two slots of str_from_to_time.
     */
    private String getTime(OrderInProgress orderInProgress) {
        final String fromTime = DateFormatter.formatStrDate(orderInProgress.getFrom(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "HH:mm");
        final String toTime = DateFormatter.formatStrDate(orderInProgress.getTo(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "HH:mm");
        return String.format(textViewTimeNewUi.getResources().getString(R.string.str_from_to_time), fromTime, toTime);
    }

    private void loadViewAbTest() {
        // Each branch hides one footer and shows the other, so a recycled holder never shows both.
        if (orderInProgress.getRecentlyFinished() && abTestRiderReview) {
            orderInProgressNewDesignLayout.setVisibility(View.GONE);
            orderInProgressReview.setVisibility(View.VISIBLE);
            final TextView restaurantName = orderInProgressReview.findViewById(R.id.textViewReviewRestaurantNameFooter);
            restaurantName.setText(orderInProgress.getRestaurantName());
        } else {
            orderInProgressReview.setVisibility(View.GONE);
            orderInProgressNewDesignLayout.setVisibility(View.VISIBLE);
            textViewStateNewUi.setText(orderInProgress.getStateDescription());
            textViewRestaurantNameNewUi.setText(orderInProgress.getRestaurantName());
            textViewTimeNewUi.setText(getTime(orderInProgress));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        // Returning true claims every touch that reaches the card, so the gesture detector alone
        // decides what counts as a tap.
        itemView.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return true;
        });
    }

    public void bindView(OrderInProgress orderInProgress, OnItemEventListener clickListener) {
        ButterKnife.bind(this, itemView);
        this.orderInProgress = orderInProgress;
        this.clickListener = clickListener;

        // A new detector is created on each bind, and it calls back into this holder.
        gestureDetector = new GestureDetector(itemView.getContext(), this);
        setListener();
        loadViewAbTest();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // These return values only change what onTouchEvent returns, and setListener ignores that
        // result.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // A plain tap carries NO_SELECTED, so the listener can tell it apart from a review choice.
        clickListener.onItemClick(orderInProgress, ReviewFlows.PolarRating.NO_SELECTED.getValue());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @OnClick(R.id.imageViewNegativeReviewFooter)
    public void onClickNegativeReview() {
        clickListener.onItemClick(orderInProgress, ReviewFlows.PolarRating.NEGATIVE.getValue());
    }

    @OnClick(R.id.imageViewPositiveReviewFooter)
    public void onClickPositiveReview() {
        clickListener.onItemClick(orderInProgress, ReviewFlows.PolarRating.POSITIVE.getValue());
    }

    /**
     * Receives the order and one of the ReviewFlows.PolarRating values.
     */
    public interface OnItemEventListener {
        void onItemClick(OrderInProgress orderInProgress, int ratingSelected);
    }

    private float getItemWidthPercentage(int count) {
        return count > 1 ? WIDTH_LIST_SIZE : WIDTH_SINGLE_SIZE;
    }

}
