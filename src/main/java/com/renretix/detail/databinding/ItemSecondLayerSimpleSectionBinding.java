/*
 * Declares the typed handle for the item_second_layer_simple_section layout: two TextView
 * references fixed at construction and four bindable values (onClick, quantityProducts,
 * showQuantityProducts, title) whose setters a subclass implements. The static inflate and bind
 * methods go through ViewDataBinding with that layout id, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). Getters return the last stored value, or null before
 * any set.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.R;

public abstract class ItemSecondLayerSimpleSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView textQuantityProducts;

  @NonNull
  public final TextView textTitle;

  /**
   * Protected so the concrete setters can store here. Each value stays null until its setter runs,
   * and the getters return it unchanged.
   */
  @Bindable
  protected View.OnClickListener onClick;

  @Bindable
  protected String quantityProducts;

  @Bindable
  protected Boolean showQuantityProducts;

  @Bindable
  protected String title;

  /**
   * The two TextViews are kept in final public fields, so callers can reach them directly.
   */
  protected ItemSecondLayerSimpleSectionBinding(Object _bindingComponent, View _root, int
      _localFieldCount, TextView textQuantityProducts, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textQuantityProducts = textQuantityProducts;
    this.textTitle = textTitle;
  }

  /**
   * The setter is abstract, so the subclass decides how a change reaches the views.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return onClick;
  }

  public abstract void setQuantityProducts(@Nullable String quantityProducts);

  @Nullable
  public String getQuantityProducts() {
    return quantityProducts;
  }

  public abstract void setShowQuantityProducts(@Nullable Boolean showQuantityProducts);

  @Nullable
  public Boolean getShowQuantityProducts() {
    return showQuantityProducts;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true, the inflated view is added
   * to root.
   */
  @NonNull
  public static ItemSecondLayerSimpleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSecondLayerSimpleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemSecondLayerSimpleSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSecondLayerSimpleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSecondLayerSimpleSectionBinding>inflateInternal(inflater, R.layout.item_second_layer_simple_section, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSecondLayerSimpleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is not attached
    // anywhere.
    return ViewDataBinding.<ItemSecondLayerSimpleSectionBinding>inflateInternal(inflater, R.layout.item_second_layer_simple_section, null, false, component);
  }

  @Deprecated
  public static ItemSecondLayerSimpleSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding registered for R.layout.item_second_layer_simple_section and casts the
    // result to this type.
    return (ItemSecondLayerSimpleSectionBinding)bind(component, view, R.layout.item_second_layer_simple_section);
  }
}
