/*
 * Data binding class for item_autocomplete that holds a place type icon, the row's
 * ConstraintLayout and the prediction text. Each static factory resolves to ViewDataBinding with
 * this layout id and falls back to DataBindingUtil's default component.
 */
package com.renretix.location_flows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.location_flows.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract base that exposes the three views of one item_autocomplete row.
 */
public abstract class ItemAutocompleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePlaceType;

  @NonNull
  public final ConstraintLayout itemAutocompletePrediction;

  @NonNull
  public final TextView predictionText;

  /**
   * Protected, so a concrete subclass passes the views it found, and they become these final
   * fields.
   */
  protected ItemAutocompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePlaceType, ConstraintLayout itemAutocompletePrediction, TextView predictionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlaceType = imagePlaceType;
    this.itemAutocompletePrediction = itemAutocompletePrediction;
    this.predictionText = predictionText;
  }

  /**
   * For a row whose parent adds it later, pass the parent with attachToRoot false so its layout
   * params still apply.
   */
  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row's top-level layout params are dropped.
   */
  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument only selects the binding component, and the layout stays
    // item_autocomplete.
    return ViewDataBinding.<ItemAutocompleteBinding>inflateInternal(inflater, R.layout.item_autocomplete, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAutocompleteBinding>inflateInternal(inflater, R.layout.item_autocomplete, null, false, component);
  }

  /**
   * Wraps an existing item_autocomplete view instead of inflating a new one.
   */
  public static ItemAutocompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAutocompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, since ViewDataBinding.bind returns the base class.
    return (ItemAutocompleteBinding)bind(component, view, R.layout.item_autocomplete);
  }
}
