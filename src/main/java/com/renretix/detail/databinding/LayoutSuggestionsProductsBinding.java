/*
 * Declares the typed binding for the product-suggestion layout. It holds a nullable Boolean that
 * sets visibility and a NoResultsSuggestionAdapter, both with getters and abstract setters, plus
 * public references to a RecyclerView and a title TextView. Each static inflate and bind overload
 * ends in inflateInternal or bind with R.layout.layout_suggestions_products, and the overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.R;

public abstract class LayoutSuggestionsProductsBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected java.lang.Boolean mShowSuggestion;
    /**
     * Like mShowSuggestion above, the adapter is held as nullable and returned by its getter
     * exactly as stored.
     */
    @Bindable
    protected com.renretix.detail.views.adapter.NoResultsSuggestionAdapter mSuggestionProductAdapter;

    /**
     * The two views are supplied by the subclass, which casts them from the mapped views;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected LayoutSuggestionsProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listSuggestionProduct
        , android.widget.TextView textTitleSuggestionProduct
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listSuggestionProduct = listSuggestionProduct;
        this.textTitleSuggestionProduct = textTitleSuggestionProduct;
    }

    /**
     * The setters are abstract so the subclass decides the dirty bit each one sets and when a
     * rebind is requested.
     */
    public abstract void setShowSuggestion(@Nullable java.lang.Boolean ShowSuggestion);
    @Nullable
    public java.lang.Boolean getShowSuggestion() { return mShowSuggestion; }

    public abstract void setSuggestionProductAdapter(@Nullable com.renretix.detail.views.adapter.NoResultsSuggestionAdapter SuggestionProductAdapter);
    @Nullable
    public com.renretix.detail.views.adapter.NoResultsSuggestionAdapter getSuggestionProductAdapter() { return mSuggestionProductAdapter; }

    /**
     * Marked non-null because the subclass takes both views from the mapped slots of the layout.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listSuggestionProduct;
    @NonNull
    public final android.widget.TextView textTitleSuggestionProduct;

    @NonNull
    public static LayoutSuggestionsProductsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSuggestionsProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSuggestionsProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent forces attachToRoot to false here.
        return ViewDataBinding.<LayoutSuggestionsProductsBinding>inflateInternal(inflater, R.layout.layout_suggestions_products, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSuggestionsProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSuggestionsProductsBinding>inflateInternal(inflater, R.layout.layout_suggestions_products, root, attachToRoot, component);
    }

    public static LayoutSuggestionsProductsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSuggestionsProductsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from layout_suggestions_products, which is the layout
        // id passed to bind.
        return (LayoutSuggestionsProductsBinding)bind(component, view, R.layout.layout_suggestions_products);
    }
}
