/*
 * Exposes the expanded search screen's views, including a nested binding for the empty-search
 * image layout, together with four bindable values: an empty message, two visibility switches and
 * a filter click listener. The getters return the stored values immediately, while the abstract
 * setters leave storing and rebinding to a subclass. Instances come from inflating
 * R.layout.search_expanded_view or from binding an existing root. The overloads without a
 * component forward to the component-taking ones, so each path reaches either inflateInternal or
 * the three-argument bind.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.activities.customviews.headers.CustomSearchBar;
import com.renretix.baseui.components.layouts.CustomSwipeToRefreshLayout;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.home.ui.component.ShopListLoaderView;
import com.renretix.home.ui.component.empty.EmptySearchView;
import com.renretix.shoplist.view.customviews.FilterButtonView;

public abstract class SearchExpandedViewBinding extends ViewDataBinding {
  @NonNull
  public final ShopListLoaderView homeLoader;

  @NonNull
  public final RecyclerView lastSearchRecyclerView;

  /**
   * This is a child binding, not a view, so its views are reached through getRoot() and its own
   * fields.
   */
  @NonNull
  public final LayoutEmptySearchImageBinding noSearchLayout;

  @NonNull
  public final RecyclerView resultsRecyclerView;

  @NonNull
  public final FrameLayout scrSearch;

  @NonNull
  public final EmptySearchView searchEmptyView;

  @NonNull
  public final CustomSearchBar searchExtendedBar;

  @NonNull
  public final FilterButtonView searchFilterButton;

  @NonNull
  public final CustomSwipeToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomPrimaryToolbar toolbar;

  @Bindable
  protected String emptyMessage;

  /**
   * Held as a Boolean, so null is a legal value, and the implementation unboxes null to false,
   * which hides the included layout.
   */
  @Bindable
  protected Boolean showSearchHint;

  /**
   * Null here also unboxes to false in the implementation, which sets the filter button to
   * View.GONE.
   */
  @Bindable
  protected Boolean showFilter;

  /**
   * The implementation installs this on the filter button, and null clears any click handler
   * there.
   */
  @Bindable
  protected View.OnClickListener onFilter;

  /**
   * The arguments arrive in the order the implementation reads them from its bindings array, so
   * the two RecyclerView parameters must not be swapped.
   */
  protected SearchExpandedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShopListLoaderView homeLoader, RecyclerView lastSearchRecyclerView,
      LayoutEmptySearchImageBinding noSearchLayout, RecyclerView resultsRecyclerView,
      FrameLayout scrSearch, EmptySearchView searchEmptyView, CustomSearchBar searchExtendedBar,
      FilterButtonView searchFilterButton, CustomSwipeToRefreshLayout swipeRefreshLayout,
      CustomPrimaryToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLoader = homeLoader;
    this.lastSearchRecyclerView = lastSearchRecyclerView;
    this.noSearchLayout = noSearchLayout;
    // Marks noSearchLayout as contained in this binding, so rebind requests from the child go
    // through this one. The field must be assigned first because the call reads it.
    setContainedBinding(this.noSearchLayout);
    this.resultsRecyclerView = resultsRecyclerView;
    this.scrSearch = scrSearch;
    this.searchEmptyView = searchEmptyView;
    this.searchExtendedBar = searchExtendedBar;
    this.searchFilterButton = searchFilterButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SearchExpandedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchExpandedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding built for search_expanded_view also builds the child binding for the included
    // layout.
    return ViewDataBinding.<SearchExpandedViewBinding>inflateInternal(inflater, R.layout.search_expanded_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchExpandedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchExpandedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is not attached to any view.
    return ViewDataBinding.<SearchExpandedViewBinding>inflateInternal(inflater, R.layout.search_expanded_view, null, false, component);
  }

  public static SearchExpandedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SearchExpandedViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, so the view is expected to be a
    // search_expanded_view root.
    return (SearchExpandedViewBinding)bind(component, view, R.layout.search_expanded_view);
  }

  @Nullable
  public String getEmptyMessage() {
    return emptyMessage;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * only after the next pass.
   */
  public abstract void setEmptyMessage(@Nullable String emptyMessage);

  @Nullable
  public Boolean getShowFilter() {
    return showFilter;
  }

  /**
   * Null is accepted and treated as false when the filter button's visibility is computed.
   */
  public abstract void setShowFilter(@Nullable Boolean showFilter);

  @Nullable
  public Boolean getShowSearchHint() {
    return showSearchHint;
  }

  /**
   * Null is accepted and treated as false when the included layout's visibility is computed.
   */
  public abstract void setShowSearchHint(@Nullable Boolean showSearchHint);

  @Nullable
  public View.OnClickListener getOnFilter() {
    return onFilter;
  }

  /**
   * The new listener reaches the button only on the next pass.
   */
  public abstract void setOnFilter(@Nullable View.OnClickListener onFilter);
}
