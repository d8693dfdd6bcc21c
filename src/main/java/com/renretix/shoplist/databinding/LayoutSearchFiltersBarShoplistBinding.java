/*
 * Gives typed access to the search field and the filter button of
 * layout_search_filters_bar_shoplist, and holds four bindable values: the hint, the two click
 * listeners and whether the filter shows. Callers set these through abstract setters that the
 * concrete subclass implements by storing the value, marking a flag and scheduling a rebind. The
 * getters return the stored fields, not anything read back from the views. inflate and bind obtain
 * the binding from R.layout.layout_search_filters_bar_shoplist, adding the default component when
 * none is given.
 */
package com.renretix.shoplist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.shoplist.R;
import com.renretix.shoplist.view.customviews.FilterButtonView;

/**
 * Typed handle on layout_search_filters_bar_shoplist. The search bar of a shop list with its refine button.
 */
public abstract class LayoutSearchFiltersBarShoplistBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchBarContainer;

  /**
   * A FilterButtonView, so the subclass sets its click listener and visibility directly.
   */
  @NonNull
  public final FilterButtonView searchFiltersBarFilter;

  @Bindable
  protected String mHint;

  /**
   * The listener that the rebind puts on the filter button; null removes any listener.
   */
  @Bindable
  protected View.OnClickListener mOnFilterAction;

  /**
   * The listener that the rebind puts on the search field, which makes the whole field clickable.
   */
  @Bindable
  protected View.OnClickListener mOnSearchAction;

  /**
   * Boxed so it can be null. The rebind treats null as false and hides the filter button.
   */
  @Bindable
  protected Boolean mShowFilter;

  /**
   * Receives the search field and filter button from slots 1 and 2 of the subclass's array.
   */
  protected LayoutSearchFiltersBarShoplistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchBarContainer,
      FilterButtonView searchFiltersBarFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBarContainer = searchBarContainer;
    this.searchFiltersBarFilter = searchFiltersBarFilter;
  }

  /**
   * Storing, flagging and scheduling the rebind all happen in the subclass, so the view changes on
   * the next pass and not during this call.
   */
  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setOnFilterAction(@Nullable View.OnClickListener onFilterAction);

  @Nullable
  public View.OnClickListener getOnFilterAction() {
    return mOnFilterAction;
  }

  public abstract void setOnSearchAction(@Nullable View.OnClickListener onSearchAction);

  @Nullable
  public View.OnClickListener getOnSearchAction() {
    return mOnSearchAction;
  }

  public abstract void setShowFilter(@Nullable Boolean showFilter);

  /**
   * May return null when showFilter was never set or was cleared.
   */
  @Nullable
  public Boolean getShowFilter() {
    return mShowFilter;
  }

  @NonNull
  public static LayoutSearchFiltersBarShoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the bar is returned detached, and root only sets its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchFiltersBarShoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchFiltersBarShoplistBinding>inflateInternal(inflater, R.layout.layout_search_filters_bar_shoplist, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchFiltersBarShoplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchFiltersBarShoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<LayoutSearchFiltersBarShoplistBinding>inflateInternal(inflater, R.layout.layout_search_filters_bar_shoplist, null, false, component);
  }

  public static LayoutSearchFiltersBarShoplistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchFiltersBarShoplistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding for this layout id to this type, so the view must be inflated from this
    // layout.
    return (LayoutSearchFiltersBarShoplistBinding)bind(component, view, R.layout.layout_search_filters_bar_shoplist);
  }
}
