/*
 * Declares the binding object for the item_menu_pictures_right layout: public references to its
 * views, four observable variables whose setters the subclass implements, and static factories
 * that inflate or bind that layout. In the subclass, only the add button, the progress bar, the
 * badge text and one unnamed inner container follow these variables; the other views are exposed
 * for callers to fill in directly. Factories without a component argument use DataBindingUtil's
 * default component and route through ViewDataBinding to create the concrete binding.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.R;
import com.renretix.detail.views.component.deliveryfeefree.DeliveryFeeFreeLayout;

public abstract class ItemMenuPicturesRightBinding extends ViewDataBinding {
  /**
   * Receives the onOneClickToAdd listener and is disabled whenever loading is true.
   */
  @NonNull
  public final Button buttonOneClickToAdd;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final RelativeLayout clickableContainer;

  /**
   * The layout's root view, at binding index 0.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DeliveryFeeFreeLayout deliveryFeeFreeLayout;

  @NonNull
  public final RelativeLayout detailPriceContainer;

  @NonNull
  public final ImageView imageViewStar;

  @NonNull
  public final ImageView ivMenuProductImage;

  @NonNull
  public final View menuProductTopLine;

  @NonNull
  public final ConstraintLayout mostPopularContainer;

  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * Visible only while loading is true; otherwise set to GONE, so it takes no space.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Shows counter as a decimal string, with a null counter shown as 0.
   */
  @NonNull
  public final TextView textBadge;

  @NonNull
  public final TextView textViewMostPopular;

  @NonNull
  public final TextView textViewSeePrice;

  @NonNull
  public final TextView tvMenuProductAltPrice;

  @NonNull
  public final TextView tvMenuProductDescription;

  @NonNull
  public final TextView tvMenuProductMainPrice;

  @NonNull
  public final TextView tvMenuProductName;

  @NonNull
  public final TextView tvMenuProductPriceFrom;

  @NonNull
  public final TextView tvPricePerUnit;

  @NonNull
  public final View vMenuProductBottomLine;

  /**
   * Null is shown as 0 in textBadge.
   */
  @Bindable
  protected Integer counter;

  /**
   * Null counts as false: progress bar gone, button enabled.
   */
  @Bindable
  protected Boolean loading;

  @Bindable
  protected View.OnClickListener onOneClickToAdd;

  /**
   * Null counts as false, which hides the unnamed container at binding index 2 with GONE.
   */
  @Bindable
  protected Boolean showOnClickToAdd;

  /**
   * The subclass passes views from its binding array in the same order as these parameters;
   * swapping two views of the same type would still compile but wire the wrong view to a field.
   */
  protected ItemMenuPicturesRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonOneClickToAdd, CardView cardImage,
      RelativeLayout clickableContainer, LinearLayout container,
      DeliveryFeeFreeLayout deliveryFeeFreeLayout, RelativeLayout detailPriceContainer,
      ImageView imageViewStar, ImageView ivMenuProductImage, View menuProductTopLine,
      ConstraintLayout mostPopularContainer, ConstraintLayout nameLayout, ProgressBar progressBar,
      TextView textBadge, TextView textViewMostPopular, TextView textViewSeePrice,
      TextView tvMenuProductAltPrice, TextView tvMenuProductDescription,
      TextView tvMenuProductMainPrice, TextView tvMenuProductName, TextView tvMenuProductPriceFrom,
      TextView tvPricePerUnit, View vMenuProductBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOneClickToAdd = buttonOneClickToAdd;
    this.cardImage = cardImage;
    this.clickableContainer = clickableContainer;
    this.container = container;
    this.deliveryFeeFreeLayout = deliveryFeeFreeLayout;
    this.detailPriceContainer = detailPriceContainer;
    this.imageViewStar = imageViewStar;
    this.ivMenuProductImage = ivMenuProductImage;
    this.menuProductTopLine = menuProductTopLine;
    this.mostPopularContainer = mostPopularContainer;
    this.nameLayout = nameLayout;
    this.progressBar = progressBar;
    this.textBadge = textBadge;
    this.textViewMostPopular = textViewMostPopular;
    this.textViewSeePrice = textViewSeePrice;
    this.tvMenuProductAltPrice = tvMenuProductAltPrice;
    this.tvMenuProductDescription = tvMenuProductDescription;
    this.tvMenuProductMainPrice = tvMenuProductMainPrice;
    this.tvMenuProductName = tvMenuProductName;
    this.tvMenuProductPriceFrom = tvMenuProductPriceFrom;
    this.tvPricePerUnit = tvPricePerUnit;
    this.vMenuProductBottomLine = vMenuProductBottomLine;
  }

  /**
   * Implemented in the subclass, which marks the counter as dirty and schedules a rebind.
   */
  public abstract void setCounter(@Nullable Integer counter);

  @Nullable
  public Integer getCounter() {
    return counter;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return loading;
  }

  public abstract void setOnOneClickToAdd(@Nullable View.OnClickListener onOneClickToAdd);

  @Nullable
  public View.OnClickListener getOnOneClickToAdd() {
    return onOneClickToAdd;
  }

  public abstract void setShowOnClickToAdd(@Nullable Boolean showOnClickToAdd);

  @Nullable
  public Boolean getShowOnClickToAdd() {
    return showOnClickToAdd;
  }

  /**
   * The view is attached to root only when attachToRoot is true; a non-null root still supplies
   * layout parameters when it is not attached.
   */
  @NonNull
  public static ItemMenuPicturesRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMenuPicturesRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuPicturesRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.<ItemMenuPicturesRightBinding>inflateInternal(inflater, R.layout.item_menu_pictures_right, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMenuPicturesRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuPicturesRightBinding>inflateInternal(inflater, R.layout.item_menu_pictures_right, root, attachToRoot, component);
  }

  /**
   * Uses the default component, matching the inflate overloads without a component argument.
   */
  public static ItemMenuPicturesRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuPicturesRightBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against R.layout.item_menu_pictures_right and narrows the
    // result to this type.
    return (ItemMenuPicturesRightBinding)bind(component, view, R.layout.item_menu_pictures_right);
  }
}
