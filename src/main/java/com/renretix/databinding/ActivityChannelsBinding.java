/*
 * Holds typed references to the views of the channels layout: the collapsing app bar with its
 * header images, title, call-to-action text and toolbar, plus the list, an empty-result view and a
 * loader view. It declares no bound variables, so callers use it only to reach those views. The
 * static inflate and bind methods delegate to ViewDataBinding with the channels layout resource.
 * They use DataBindingUtil's default component unless one is passed and return the concrete
 * subclass.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renretix.R;
import com.renretix.activities.customviews.CustomEmptyView;
import com.renretix.activities.helpers.helpers.ChannelLoaderHelper;

public abstract class ActivityChannelsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout activityChannelsContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView campaignDetailCta;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivHeaderBackground;

  @NonNull
  public final ConstraintLayout ivHeaderContainer;

  @NonNull
  public final ImageView ivIcChannel;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomEmptyView viewEmptyResult;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ChannelLoaderHelper viewLoader;

  /**
   * All thirteen view references are fixed at construction, since the fields are final.
   * _localFieldCount counts observed fields, and the concrete subclass passes 0 because nothing in
   * this layout is observed.
   */
  protected ActivityChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout activityChannelsContainer, AppBarLayout appBarLayout,
      TextView campaignDetailCta, CollapsingToolbarLayout collapsingToolbar,
      ImageView ivHeaderBackground, ConstraintLayout ivHeaderContainer, ImageView ivIcChannel,
      RecyclerView rvItems, Toolbar toolbar, TextView tvTitle, CustomEmptyView viewEmptyResult,
      View viewLine, ChannelLoaderHelper viewLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChannelsContainer = activityChannelsContainer;
    this.appBarLayout = appBarLayout;
    this.campaignDetailCta = campaignDetailCta;
    this.collapsingToolbar = collapsingToolbar;
    this.ivHeaderBackground = ivHeaderBackground;
    this.ivHeaderContainer = ivHeaderContainer;
    this.ivIcChannel = ivIcChannel;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewEmptyResult = viewEmptyResult;
    this.viewLine = viewLine;
    this.viewLoader = viewLoader;
  }

  @NonNull
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag but supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed to inflateInternal, which builds the binding for the
    // channels layout.
    return ViewDataBinding.<ActivityChannelsBinding>inflateInternal(inflater, R.layout.activity_channels, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityChannelsBinding>inflateInternal(inflater, R.layout.activity_channels, null, false, component);
  }

  public static ActivityChannelsBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of an inflated channels layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to the channels layout.
    return (ActivityChannelsBinding)bind(component, view, R.layout.activity_channels);
  }
}
