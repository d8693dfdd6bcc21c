/*
 * Abstract data binding for layout activity_country_selection_v2. It holds the
 * CustomPrimaryToolbar and the RecyclerView as final fields and declares no bindable variable. Its
 * inflate and bind factories pass the default binding component and this layout's id to
 * ViewDataBinding, so the concrete subclass for that layout is what they return.
 */
package com.renretix.useraccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;

import com.renretix.useraccount.R;

public abstract class ActivityCountrySelectionV2Binding extends ViewDataBinding {
  @NonNull
  public final CustomPrimaryToolbar collapsingToolbar;

  @NonNull
  public final RecyclerView countryList;

  protected ActivityCountrySelectionV2Binding(Object _bindingComponent, View _root, int _localFieldCount, CustomPrimaryToolbar collapsingToolbar, RecyclerView countryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.countryList = countryList;
  }

  @NonNull
  public static ActivityCountrySelectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityCountrySelectionV2Binding>inflateInternal(inflater, R.layout.activity_country_selection_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCountrySelectionV2Binding bind(@NonNull View view) {
    // The cast expects view to be the root of an inflated activity_country_selection_v2 tree.
    return (ActivityCountrySelectionV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_country_selection_v2);
  }
}
