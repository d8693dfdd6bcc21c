/*
 * Gives typed access to the item_big_cuisine_view layout: a cuisine ImageView, a title TextView,
 * and two bindable variables, a CuisineItemUiModel and a click listener. The setters are abstract
 * for a subclass to implement, and the getters return the stored fields as they are. Every static
 * inflate and bind overload sends this layout's id to ViewDataBinding's inflateInternal or bind,
 * and the shorter variants use DataBindingUtil's default component.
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

public abstract class ItemBigCuisineViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageCuisine;

  @NonNull
  public final android.widget.TextView textCuisineTitle;

  /**
   * The cuisine model for this item, null until setItem is called.
   */
  @Bindable
  protected com.renretix.home.ui.component.cuisines.CuisineItemUiModel mItem;

  /**
   * The click listener for this item, null until setOnClick is called.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * The image and title views are supplied already resolved from the inflated layout.
   */
  protected ItemBigCuisineViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageCuisine,
      android.widget.TextView textCuisineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCuisine = imageCuisine;
    this.textCuisineTitle = textCuisineTitle;
  }

  public abstract void setItem(@Nullable com.renretix.home.ui.component.cuisines.CuisineItemUiModel item);

  @Nullable
  public com.renretix.home.ui.component.cuisines.CuisineItemUiModel getItem() {
    return mItem;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemBigCuisineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigCuisineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, and false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ItemBigCuisineViewBinding>inflateInternal(inflater, R.layout.item_big_cuisine_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigCuisineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigCuisineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<ItemBigCuisineViewBinding>inflateInternal(inflater, R.layout.item_big_cuisine_view, null, false, component);
  }

  public static ItemBigCuisineViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBigCuisineViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_big_cuisine_view.
    return (ItemBigCuisineViewBinding)bind(component, view, R.layout.item_big_cuisine_view);
  }
}
