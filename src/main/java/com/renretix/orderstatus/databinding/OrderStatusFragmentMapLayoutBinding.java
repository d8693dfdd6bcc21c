/*
 * Declares the binding for the order status map layout: the connection-note container, the map
 * view, two progress bars, two text views and a bindable OrderStatusMapViewModel that a concrete
 * subclass sets. Static inflate and bind methods create or attach instances for
 * order_status_fragment_map_layout, using the default binding component unless one is passed in.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.components.peyamap.PeyaMapView;
import com.renretix.orderstatus.R;
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusMapViewModel;

public abstract class OrderStatusFragmentMapLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clConnectionNote;

    @NonNull
    public final PeyaMapView mapOrderStatus;

    @NonNull
    public final ProgressBar pgOrderStatusConnection;

    @NonNull
    public final ProgressBar pgOrderStatusRetry;

    @NonNull
    public final TextView tvConnectionMessage;

    @NonNull
    public final TextView tvConnectionRetry;

    @Bindable
    protected OrderStatusMapViewModel mViewModel;

    /**
     * Stores each view passed in by the subclass. _localFieldCount is the number of observable
     * fields that the subclass tracks.
     */
    protected OrderStatusFragmentMapLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clConnectionNote, PeyaMapView mapOrderStatus, ProgressBar pgOrderStatusConnection, ProgressBar pgOrderStatusRetry, TextView tvConnectionMessage, TextView tvConnectionRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clConnectionNote = clConnectionNote;
        this.mapOrderStatus = mapOrderStatus;
        this.pgOrderStatusConnection = pgOrderStatusConnection;
        this.pgOrderStatusRetry = pgOrderStatusRetry;
        this.tvConnectionMessage = tvConnectionMessage;
        this.tvConnectionRetry = tvConnectionRetry;
    }

    /**
     * Implemented by the concrete binding; the annotation allows null, which clears the model.
     */
    public abstract void setViewModel(@Nullable OrderStatusMapViewModel viewModel);

    @Nullable
    public OrderStatusMapViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OrderStatusFragmentMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderStatusFragmentMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<OrderStatusFragmentMapLayoutBinding>inflateInternal(inflater, R.layout.order_status_fragment_map_layout, null, false, component);
    }

    @NonNull
    public static OrderStatusFragmentMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent given, layout params come from root, and attachToRoot decides whether the
        // new view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderStatusFragmentMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderStatusFragmentMapLayoutBinding>inflateInternal(inflater, R.layout.order_status_fragment_map_layout, root, attachToRoot, component);
    }

    public static OrderStatusFragmentMapLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderStatusFragmentMapLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds to a view that is already inflated; the cast expects that view to come from
        // order_status_fragment_map_layout.
        return (OrderStatusFragmentMapLayoutBinding)bind(component, view, R.layout.order_status_fragment_map_layout);
    }
}
