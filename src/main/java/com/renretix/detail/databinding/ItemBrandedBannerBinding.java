/*
 * Declares the bindable surface of the item_branded_banner layout: a card container, a clickable
 * overlay view and a banner image, plus one click-listener variable. The static inflate and bind
 * factories give this layout's resource ID to the data-binding runtime, which returns the concrete
 * subclass. Callers then call setOnClick, and getOnClick returns the last value stored.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.R;

public abstract class ItemBrandedBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final View clickableView;

  @NonNull
  public final ImageView imageBanner;

  /**
   * Written by setOnClick, which also flags it for the next binding pass; assigning the field
   * directly leaves the overlay's listener unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Takes the three views already found in the inflated layout; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected ItemBrandedBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, View clickableView, ImageView imageBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.clickableView = clickableView;
    this.imageBanner = imageBanner;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root itself.
   */
  @NonNull
  public static ItemBrandedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBrandedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBrandedBannerBinding>inflateInternal(inflater, R.layout.item_branded_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemBrandedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBrandedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBrandedBannerBinding>inflateInternal(inflater, R.layout.item_branded_banner, null, false, component);
  }

  /**
   * Attaches a binding to views already inflated from this layout rather than inflating new ones.
   */
  public static ItemBrandedBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrandedBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBrandedBannerBinding)bind(component, view, R.layout.item_branded_banner);
  }
}
