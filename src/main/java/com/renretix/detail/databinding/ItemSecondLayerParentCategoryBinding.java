/*
 * Declares the typed handle for the item_second_layer_parent_category layout: eight view
 * references fixed at construction and five bindable values whose setters a subclass implements.
 * The static inflate and bind methods all go through ViewDataBinding with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * variants. Getters return whatever the last setter stored, or null before any set.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.baseui.components.expandablelayout.ExpandableLayout;
import com.renretix.detail.R;

public abstract class ItemSecondLayerParentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final View clickableView;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ConstraintLayout headerCollapse;

  @NonNull
  public final ImageView imageCollapseIndicator;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView recyclerViewChildren;

  @NonNull
  public final TextView textTitle;

  /**
   * Bindable values are protected so the concrete subclass's setters can store into them. Each
   * getter returns the stored value, which stays null until its setter runs.
   */
  @Bindable
  protected Boolean enable;

  @Bindable
  protected Boolean expand;

  @Bindable
  protected Boolean loading;

  @Bindable
  protected View.OnClickListener onExpand;

  @Bindable
  protected String title;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the concrete
   * subclass passes 0. Each view argument is stored in a final field and never reassigned.
   */
  protected ItemSecondLayerParentCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View clickableView, View divider, ExpandableLayout expandableLayout,
      ConstraintLayout headerCollapse, ImageView imageCollapseIndicator, ProgressBar
      loadingIndicator, RecyclerView recyclerViewChildren, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableView = clickableView;
    this.divider = divider;
    this.expandableLayout = expandableLayout;
    this.headerCollapse = headerCollapse;
    this.imageCollapseIndicator = imageCollapseIndicator;
    this.loadingIndicator = loadingIndicator;
    this.recyclerViewChildren = recyclerViewChildren;
    this.textTitle = textTitle;
  }

  /**
   * The setter is abstract, so the concrete class decides whether storing the value also causes a
   * view update.
   */
  public abstract void setEnable(@Nullable Boolean enable);

  @Nullable
  public Boolean getEnable() {
    return enable;
  }

  public abstract void setExpand(@Nullable Boolean expand);

  @Nullable
  public Boolean getExpand() {
    return expand;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return loading;
  }

  public abstract void setOnExpand(@Nullable View.OnClickListener onExpand);

  @Nullable
  public View.OnClickListener getOnExpand() {
    return onExpand;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * This overload uses DataBindingUtil's default component. With attachToRoot true, the inflated
   * view is added to root.
   */
  @NonNull
  public static ItemSecondLayerParentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSecondLayerParentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemSecondLayerParentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSecondLayerParentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSecondLayerParentCategoryBinding>inflateInternal(inflater, R.layout.item_second_layer_parent_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSecondLayerParentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is not attached
    // anywhere.
    return ViewDataBinding.<ItemSecondLayerParentCategoryBinding>inflateInternal(inflater, R.layout.item_second_layer_parent_category, null, false, component);
  }

  @Deprecated
  public static ItemSecondLayerParentCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding registered for this layout id and casts the result to this type.
    return (ItemSecondLayerParentCategoryBinding)bind(component, view, R.layout.item_second_layer_parent_category);
  }
}
