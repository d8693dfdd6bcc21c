/*
 * Declares the views and bindable properties of the search-suggestion layout: a recycler of recent
 * searches, a title, a shimmer loading panel and a suggestion container. It also holds nullable
 * empty, emptyMessage, loading and showTile values. Getters return the stored fields, and abstract
 * setters leave change tracking to a subclass. The bind and inflate overloads without a component
 * argument forward to the deprecated ones with DataBindingUtil's default component, which pass
 * layout_search_suggestion to the base to build or attach the binding.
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

public abstract class LayoutSearchSuggestionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView lastSearchRecyclerView;
    @NonNull
    public final TextView recentlyTitle;
    @NonNull
    public final RelativeLayout shimmerLoadingSuggestions;
    @NonNull
    public final LinearLayout suggestionContainer;
    /**
     * The Boolean wrappers can hold null as well as true or false, so the getters return null
     * until a setter stores a value.
     */
    @Bindable
    protected Boolean empty;
    @Bindable
    protected String emptyMessage;
    @Bindable
    protected Boolean loading;
    @Bindable
    protected Boolean showTile;

    /**
     * The four views arrive already resolved and are kept as final references; _localFieldCount is
     * passed to the base unchanged.
     */
    protected LayoutSearchSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView lastSearchRecyclerView, TextView recentlyTitle, RelativeLayout shimmerLoadingSuggestions,
            LinearLayout suggestionContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lastSearchRecyclerView = lastSearchRecyclerView;
        this.recentlyTitle = recentlyTitle;
        this.shimmerLoadingSuggestions = shimmerLoadingSuggestions;
        this.suggestionContainer = suggestionContainer;
    }

    /**
     * Attaches a binding to a view already inflated from this layout, using the default component.
     */
    public static LayoutSearchSuggestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is false, root supplies only layout parameters and the view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Boolean getEmpty() {
        return this.empty;
    }

    @Nullable
    public String getEmptyMessage() {
        return this.emptyMessage;
    }

    @Nullable
    public Boolean getLoading() {
        return this.loading;
    }

    @Nullable
    public Boolean getShowTile() {
        return this.showTile;
    }

    /**
     * The setters are abstract so that the implementing class can mark which property changed and
     * schedule a rebind.
     */
    public abstract void setEmpty(@Nullable Boolean empty);

    public abstract void setEmptyMessage(@Nullable String emptyMessage);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setShowTile(@Nullable Boolean showTile);

    @Deprecated
    public static LayoutSearchSuggestionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind result is cast to this type, so the view must come from
        // layout_search_suggestion.
        return ((LayoutSearchSuggestionBinding)bind(component, view, R.layout.layout_search_suggestion));
    }

    @Deprecated
    @NonNull
    public static LayoutSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((LayoutSearchSuggestionBinding)inflateInternal(inflater, R.layout.layout_search_suggestion, root, attachToRoot, component));
    }

    @NonNull
    public static LayoutSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the view is created detached and without parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false means the inflated view is never attached to a parent.
        return ((LayoutSearchSuggestionBinding)inflateInternal(inflater, R.layout.layout_search_suggestion, null, false, component));
    }
}
