/*
 * Declares the typed binding for the suggestions layout. It holds four nullable bindable variables
 * with getters, abstract setters for a subclass to implement, and a public RecyclerView reference.
 * Each static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.layout_suggestions, and the overloads without a component pass DataBindingUtil's
 * default component.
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

public abstract class LayoutSuggestionsBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected java.lang.Boolean mLoading;
    /**
     * Like mLoading above, each variable is a nullable wrapper or String that the getters return
     * as stored, null included.
     */
    @Bindable
    protected java.lang.Boolean mEmpty;
    @Bindable
    protected java.lang.Boolean mShowTitle;
    @Bindable
    protected java.lang.String mEmptyMessage;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The RecyclerView is supplied by the
     * subclass, which takes it from the mapped views.
     */
    protected LayoutSuggestionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView suggestionSearchRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestionSearchRecyclerView = suggestionSearchRecyclerView;
    }

    /**
     * Setters are abstract so the subclass decides which dirty bit each one sets and whether it
     * requests a rebind.
     */
    public abstract void setLoading(@Nullable java.lang.Boolean Loading);
    @Nullable
    public java.lang.Boolean getLoading() { return mLoading; }

    public abstract void setEmpty(@Nullable java.lang.Boolean Empty);
    @Nullable
    public java.lang.Boolean getEmpty() { return mEmpty; }
    public abstract void setShowTitle(@Nullable java.lang.Boolean ShowTitle);
    @Nullable
    public java.lang.Boolean getShowTitle() { return mShowTitle; }
    public abstract void setEmptyMessage(@Nullable java.lang.String EmptyMessage);
    @Nullable
    public java.lang.String getEmptyMessage() { return mEmptyMessage; }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView suggestionSearchRecyclerView;

    @NonNull
    public static LayoutSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent forces attachToRoot to false here, whatever the caller would want.
        return ViewDataBinding.<LayoutSuggestionsBinding>inflateInternal(inflater, R.layout.layout_suggestions, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root, and the binding is
        // returned either way.
        return ViewDataBinding.<LayoutSuggestionsBinding>inflateInternal(inflater, R.layout.layout_suggestions, root, attachToRoot, component);
    }

    public static LayoutSuggestionsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSuggestionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from layout_suggestions, which is the
        // layout id passed to bind.
        return (LayoutSuggestionsBinding)bind(component, view, R.layout.layout_suggestions);
    }
}
