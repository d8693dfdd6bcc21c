/*
 * Declares the typed view holder for the order status error layout. Its fields reference the
 * button, the container, the icon, two text views and the nested title layout binding, and
 * viewModel holds the bindable view model that a concrete subclass applies. The static inflate and
 * bind methods build instances for R.layout.order_status_fragment_error_layout. The non-deprecated
 * overloads pass DataBindingUtil's default binding component.
 */
package com.renretix.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderstatus.R;
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel;

public abstract class OrderStatusFragmentErrorLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSearchRestaurants;
    @NonNull
    public final ConstraintLayout clOrderStatusStateContent;
    @NonNull
    public final OrderStatusTitleLayoutBinding clOrderStatusTitle;
    @NonNull
    public final ImageView ivOrderStatusErrorIcon;
    @NonNull
    public final TextView tvOrderStatusDescription;
    @NonNull
    public final TextView tvOrderStatusSubtitle;
    @Bindable
    protected OrderStatusViewModel viewModel;

    protected OrderStatusFragmentErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSearchRestaurants, ConstraintLayout clOrderStatusStateContent,
        OrderStatusTitleLayoutBinding clOrderStatusTitle, ImageView ivOrderStatusErrorIcon,
        TextView tvOrderStatusDescription, TextView tvOrderStatusSubtitle) {
        // _localFieldCount is the number of observable slots the concrete subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearchRestaurants = btnSearchRestaurants;
        this.clOrderStatusStateContent = clOrderStatusStateContent;
        this.clOrderStatusTitle = clOrderStatusTitle;
        // Registers the nested title binding as a child, so its rebinds are coordinated through
        // this binding.
        setContainedBinding(this.clOrderStatusTitle);
        this.ivOrderStatusErrorIcon = ivOrderStatusErrorIcon;
        this.tvOrderStatusDescription = tvOrderStatusDescription;
        this.tvOrderStatusSubtitle = tvOrderStatusSubtitle;
    }

    /**
     * Abstract: the concrete subclass decides how a new view model is stored and applied.
     */
    public abstract void setViewModel(@Nullable OrderStatusViewModel viewModel);

    @Nullable
    public OrderStatusViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static OrderStatusFragmentErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderStatusFragmentErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderStatusFragmentErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<OrderStatusFragmentErrorLayoutBinding>inflateInternal(inflater, R.layout.order_status_fragment_error_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static OrderStatusFragmentErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; either way, the returned
        // binding holds the layout's own views.
        return ViewDataBinding.<OrderStatusFragmentErrorLayoutBinding>inflateInternal(inflater, R.layout.order_status_fragment_error_layout, root, attachToRoot, component);
    }

    public static OrderStatusFragmentErrorLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderStatusFragmentErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast succeeds only when the view was inflated from
        // this layout.
        return (OrderStatusFragmentErrorLayoutBinding)bind(component, view, R.layout.order_status_fragment_error_layout);
    }
}
