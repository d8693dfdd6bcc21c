/*
 * Gives typed access to the launcher_banner layout: a RecyclerView for the banners and a
 * ScrollingPagerIndicator. No variables are declared, so after inflate or bind the caller
 * configures both views through the final fields. Every factory overload ends in the base class
 * with this layout's resource ID.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renretix.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Typed handle on launcher_banner. The banners of the launcher, one page at a time, with their page dots.
 */
public abstract class LauncherBannerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLauncherBanner;

  /**
   * Nothing here connects the indicator to rvLauncherBanner; the binding only locates it.
   */
  @NonNull
  public final ScrollingPagerIndicator rvIndicator;

  /**
   * The implementation must pass the two views in this order.
   */
  protected LauncherBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLauncherBanner,
      ScrollingPagerIndicator rvIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLauncherBanner = rvLauncherBanner;
    this.rvIndicator = rvIndicator;
  }

  @NonNull
  public static LauncherBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LauncherBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LauncherBannerBinding>inflateInternal(inflater, R.layout.launcher_banner, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching. The root's layout_ attributes then have no
   * parent to build layout params from.
   */
  @NonNull
  public static LauncherBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LauncherBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LauncherBannerBinding>inflateInternal(inflater, R.layout.launcher_banner, null, false, component);
  }

  /**
   * The view must be the root of an inflated launcher_banner layout; the cast assumes it.
   */
  public static LauncherBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LauncherBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LauncherBannerBinding)bind(component, view, R.layout.launcher_banner);
  }
}
