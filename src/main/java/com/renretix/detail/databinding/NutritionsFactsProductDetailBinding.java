/*
 * Binding type for nutritions_facts_product_detail that exposes the root LinearLayout as
 * layoutContainer and one bindable variable, a click listener. getOnClick returns the stored field
 * directly, while setOnClick is left to the concrete class, which marks it dirty and applies it on
 * the next pass. The static inflate and bind overloads build or wrap the layout through
 * ViewDataBinding, passing DataBindingUtil's default component when none is given.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NutritionsFactsProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutContainer;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  protected NutritionsFactsProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static NutritionsFactsProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NutritionsFactsProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NutritionsFactsProductDetailBinding>inflateInternal(inflater, com.renretix.detail.R.layout.nutritions_facts_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static NutritionsFactsProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NutritionsFactsProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag give a detached tree that the caller adds to a parent
    // itself.
    return ViewDataBinding.<NutritionsFactsProductDetailBinding>inflateInternal(inflater, com.renretix.detail.R.layout.nutritions_facts_product_detail, null, false, component);
  }

  public static NutritionsFactsProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NutritionsFactsProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (NutritionsFactsProductDetailBinding)bind(component, view, com.renretix.detail.R.layout.nutritions_facts_product_detail);
  }
}
