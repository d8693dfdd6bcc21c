/*
 * Declares the holder for the orders screen layout: five view references fixed in the constructor,
 * a bindable view model field, and static methods that inflate or bind R.layout.orders_fragment. A
 * subclass supplies setOrders, and getOrders returns the stored model. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one,
 * which calls inflateInternal or bind.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.baseui.components.layouts.NestedScrollCustomSwipeToRefreshLayout;
import com.renretix.userorders.viewmodels.BaseOrdersViewModel;

public abstract class OrdersFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout ordersEmptyLayoutFragment;

    @NonNull
    public final RecyclerView ordersRecyclerView;

    @NonNull
    public final NestedScrollCustomSwipeToRefreshLayout ordersSwipeRefreshLayout;

    @NonNull
    public final RelativeLayout scrOrder;

    @NonNull
    public final TextView textViewNoOrderHeaderFragment;

    /**
     * Protected so the subclass setter can write it. It stays null until setOrders is called, and
     * getOrders then returns null.
     */
    @Bindable
    protected BaseOrdersViewModel ordersViewModel;

    /**
     * _localFieldCount is the number of observable fields this binding tracks, passed unchanged to
     * ViewDataBinding. The view arguments are stored in the order given, so a subclass must pass
     * them in this parameter order.
     */
    protected OrdersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ordersEmptyLayoutFragment, RecyclerView ordersRecyclerView
        , NestedScrollCustomSwipeToRefreshLayout ordersSwipeRefreshLayout, RelativeLayout scrOrder
        , TextView textViewNoOrderHeaderFragment) {
            super(_bindingComponent, _root, _localFieldCount);
        this.ordersEmptyLayoutFragment = ordersEmptyLayoutFragment;
        this.ordersRecyclerView = ordersRecyclerView;
        this.ordersSwipeRefreshLayout = ordersSwipeRefreshLayout;
        this.scrOrder = scrOrder;
        this.textViewNoOrderHeaderFragment = textViewNoOrderHeaderFragment;
    }

    @Nullable
    public BaseOrdersViewModel getOrders() {
        return ordersViewModel;
    }

    public abstract void setOrders(@Nullable BaseOrdersViewModel Orders);

    @NonNull
    public static OrdersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Even when attachToRoot is false, a non-null root lets LayoutInflater give the inflated
        // root view layout params for that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrdersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object o) {
            return inflateInternal(inflater, R.layout.orders_fragment, root, attachToRoot, o);
    }

    @NonNull
    public static OrdersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrdersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object o) {
            // Inflates with no parent and no attachment, so the root view gets no layout params
            // from a parent.
            return inflateInternal(inflater, R.layout.orders_fragment, null, false, o);
    }

    public static OrdersFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrdersFragmentBinding bind(@NonNull View view, @Nullable Object o) {
        // The view must come from the orders_fragment layout. The result is cast to this type.
        return (OrdersFragmentBinding)bind(o, view, R.layout.orders_fragment);
    }
}
