/*
 * Gives typed access to the three views of layout_filter_button_shoplist: the filter icon, the
 * text showing the selected quantity, and the label. Static inflate overloads create a fresh tree
 * from R.layout.layout_filter_button_shoplist, and bind wraps a tree built elsewhere. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or bind. The concrete subclass finds the views and
 * supplies them through the protected constructor, after which the fields never change.
 */
package com.renretix.shoplist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.shoplist.R;

/**
 * Typed handle on layout_filter_button_shoplist. The refine button of the search bar: its icon or the number of filters chosen, and its label.
 */
public abstract class LayoutFilterButtonShoplistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filterButtonFilterIcon;

  @NonNull
  public final TextView filterButtonSelectedQuantity;

  @NonNull
  public final TextView textFilterLabel;

  /**
   * The views arrive in a fixed order matching the subclass's array slots 1 to 3. Swapping two
   * TextView arguments would compile but point the fields at the wrong views.
   */
  protected LayoutFilterButtonShoplistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterButtonFilterIcon,
      TextView filterButtonSelectedQuantity,
      TextView textFilterLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButtonFilterIcon = filterButtonFilterIcon;
    this.filterButtonSelectedQuantity = filterButtonSelectedQuantity;
    this.textFilterLabel = textFilterLabel;
  }

  @NonNull
  public static LayoutFilterButtonShoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; when it is false, root only shapes
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFilterButtonShoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterButtonShoplistBinding>inflateInternal(inflater, R.layout.layout_filter_button_shoplist, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterButtonShoplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFilterButtonShoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built without a container and left detached.
    return ViewDataBinding.<LayoutFilterButtonShoplistBinding>inflateInternal(inflater, R.layout.layout_filter_button_shoplist, null, false, component);
  }

  public static LayoutFilterButtonShoplistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterButtonShoplistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout id to this type.
    return (LayoutFilterButtonShoplistBinding)bind(component, view, R.layout.layout_filter_button_shoplist);
  }
}
