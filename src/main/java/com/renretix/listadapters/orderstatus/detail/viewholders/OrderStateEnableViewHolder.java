/*
 * Fills one order-state row with four things: the state's description, its time shown as hours and
 * minutes, a connecting line on every row except the last, and a logistic-map link. The link is
 * visible only when the order type is LOGISTIC and the state is DISPATCHED or ARRIVED, compared by
 * upper-casing both sides. Tapping the link forwards to the listener given at construction.
 */
package com.renretix.listadapters.orderstatus.detail.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renretix.R;
import com.renretix.converters.orderstatus.detail.OrderStatusStateViewModel;
import com.renretix.models.models.orderstatus.OrderStatusState;
import com.renretix.models.utils.DateFormatter;

public class OrderStateEnableViewHolder extends BaseOrderStateViewHolder {

    @BindView(R.id.textViewStateTitle)
    TextView textViewStateTitle;
    @BindView(R.id.textViewStateTime)
    TextView textViewStateTime;
    @BindView(R.id.imageViewLine)
    ImageView imageViewLine;
    @BindView(R.id.textViewLogisticMap)
    TextView textViewLogisticMap;

    private String typeOrder;
    private ListenerClickLogistic listenerClickLogistic;

    public OrderStateEnableViewHolder(View itemView, String typeOrder, ListenerClickLogistic listenerClickLogistic) {
        super(itemView);
        this.typeOrder = typeOrder;
        this.listenerClickLogistic = listenerClickLogistic;
    }

    private void loadView(OrderStatusStateViewModel orderStatusStateViewModel, boolean isLastItem) {
        setTitle(orderStatusStateViewModel);
        // A null time sets the field to blank so it does not keep the text from a row this
        // recycled holder showed before.
        if (orderStatusStateViewModel.getOrderStatusState().getTime() != null) {
            textViewStateTime.setText(DateFormatter.formatStrDate(orderStatusStateViewModel.getOrderStatusState().getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "HH:mm"));
        } else {
            textViewStateTime.setText("");
        }
        setImageLine(isLastItem);
        setVisibilityTextViewActionLogistic(orderStatusStateViewModel.getOrderStatusState());
    }

    private boolean conditionVisibilityTextViewActionLogistic(OrderStatusState orderStatusState) {
        // Throws if typeOrder or the state name is null. For example, type "logistic" with state
        // "Arrived" gives true, while type "LOGISTIC" with "DELIVERED" gives false.
        return (typeOrder.toUpperCase().equals("LOGISTIC") && ((orderStatusState.getName().toUpperCase().equals("DISPATCHED") || (orderStatusState.getName().toUpperCase().toUpperCase().equals("ARRIVED")))));
    }

    private void setVisibilityTextViewActionLogistic(OrderStatusState orderStatusState) {
        if (conditionVisibilityTextViewActionLogistic(orderStatusState)) {
            textViewLogisticMap.setVisibility(View.VISIBLE);
        } else {
            textViewLogisticMap.setVisibility(View.GONE);
        }
    }

    private void setTitle(OrderStatusStateViewModel orderStatusStateViewModel) {
        textViewStateTitle.setText(orderStatusStateViewModel.getOrderStatusState().getDescription());
    }

    private void setImageLine(boolean isLastItem) {
        // The line links this state to the next one, so the last row hides it, and GONE also frees
        // the space it took.
        if (!isLastItem) {
            imageViewLine.setVisibility(View.VISIBLE);
        } else {
            imageViewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(Object object, boolean isLastItem) {
        // The cast throws ClassCastException if the adapter passes anything other than an
        // OrderStatusStateViewModel.
        loadView((OrderStatusStateViewModel) object, isLastItem);
    }

    @OnClick(R.id.textViewLogisticMap)
    public void textViewLogisticMapClick() {
        listenerClickLogistic.clickLogisticTextView();
    }
}
