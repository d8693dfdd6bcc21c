/*
 * Binds the filter_order_view layout, whose five sort buttons and their LinearLayout container are
 * set once in the protected constructor as final non-null fields. The static inflate and bind
 * overloads go through ViewDataBinding with the filter_order_view layout id. The overloads without
 * a component use DataBindingUtil.getDefaultComponent(), while the deprecated ones take the
 * component explicitly.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.home.R;

public abstract class FilterOrderViewBinding extends ViewDataBinding {
  @NonNull
  public final com.renretix.home.ui.component.sortbutton.FilterSortButton buttonSortingBestScore;

  @NonNull
  public final com.renretix.home.ui.component.sortbutton.FilterSortButton buttonSortingDeliveryCost;

  @NonNull
  public final com.renretix.home.ui.component.sortbutton.FilterSortButton buttonSortingDeliveryTime;

  @NonNull
  public final com.renretix.home.ui.component.sortbutton.FilterSortButton buttonSortingNearest;

  @NonNull
  public final com.renretix.home.ui.component.sortbutton.FilterSortButton buttonSortingSuggested;

  @NonNull
  public final android.widget.LinearLayout llOrderButtonsContainer;

  /**
   * The parameter order matches the field order, alphabetical by button with the container last. A
   * subclass passing views must keep that order, or the fields will hold the wrong buttons.
   */
  protected FilterOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.renretix.home.ui.component.sortbutton.FilterSortButton buttonSortingBestScore,
      com.renretix.home.ui.component.sortbutton.FilterSortButton buttonSortingDeliveryCost,
      com.renretix.home.ui.component.sortbutton.FilterSortButton buttonSortingDeliveryTime,
      com.renretix.home.ui.component.sortbutton.FilterSortButton buttonSortingNearest,
      com.renretix.home.ui.component.sortbutton.FilterSortButton buttonSortingSuggested,
      android.widget.LinearLayout llOrderButtonsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSortingBestScore = buttonSortingBestScore;
    this.buttonSortingDeliveryCost = buttonSortingDeliveryCost;
    this.buttonSortingDeliveryTime = buttonSortingDeliveryTime;
    this.buttonSortingNearest = buttonSortingNearest;
    this.buttonSortingSuggested = buttonSortingSuggested;
    this.llOrderButtonsContainer = llOrderButtonsContainer;
  }

  @NonNull
  public static FilterOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result is the same as calling the four-argument
    // form with getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterOrderViewBinding>inflateInternal(inflater, R.layout.filter_order_view, root, attachToRoot, component);
  }

  @NonNull
  public static FilterOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached and gets no parent layout params
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterOrderViewBinding>inflateInternal(inflater, R.layout.filter_order_view, null, false, component);
  }

  public static FilterOrderViewBinding bind(@NonNull View view) {
    // Use this on a view already inflated from filter_order_view; the cast below expects a binding
    // of this type for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterOrderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FilterOrderViewBinding)bind(component, view, R.layout.filter_order_view);
  }
}
