/*
 * Gives typed access to the views of layout_swimlane_affordable: a title text, a pill container, a
 * recycler list and the binding of an included shimmer layout. Instances come from the inflate
 * overloads, which create the views, or from bind, which wraps views already inflated from this
 * layout. The overloads without a component argument pass DataBindingUtil's default component to
 * the ones that take one. Every view field is final and set once by the constructor.
 */
package com.renretix.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renretix.launcher.R;

/**
 * Typed handle on layout_swimlane_affordable.
 */
public abstract class LayoutSwimlaneAffordableBinding extends ViewDataBinding {
  @NonNull
  public final TextView textSwimLaneTitle;

  @NonNull
  public final FrameLayout pillContainer;

  @NonNull
  public final RecyclerView listOfItems;

  /**
   * Held as a binding object, not a view, so the shimmer layout's own views are reached through
   * it.
   */
  @NonNull
  public final LayoutShimmerAffordablePartnerBinding shimmerContainer;

  /**
   * Protected, so only a subclass that has already found the views can build one; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected LayoutSwimlaneAffordableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textSwimLaneTitle,
      FrameLayout pillContainer,
      RecyclerView listOfItems,
      LayoutShimmerAffordablePartnerBinding shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textSwimLaneTitle = textSwimLaneTitle;
    this.pillContainer = pillContainer;
    this.listOfItems = listOfItems;
    this.shimmerContainer = shimmerContainer;
  }

  /**
   * root and attachToRoot keep LayoutInflater's meaning: with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static LayoutSwimlaneAffordableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwimlaneAffordableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSwimlaneAffordableBinding>inflateInternal(inflater, R.layout.layout_swimlane_affordable, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static LayoutSwimlaneAffordableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwimlaneAffordableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSwimlaneAffordableBinding>inflateInternal(inflater, R.layout.layout_swimlane_affordable, null, false, component);
  }

  public static LayoutSwimlaneAffordableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSwimlaneAffordableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSwimlaneAffordableBinding)bind(component, view, R.layout.layout_swimlane_affordable);
  }
}
