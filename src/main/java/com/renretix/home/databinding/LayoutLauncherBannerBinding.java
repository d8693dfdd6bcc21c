/*
 * Typed binding for layout_launcher_banner that hands callers the banner RecyclerView, a
 * ScrollingPagerIndicator and a showIndicator flag. The subclass implements the setter by storing
 * mShowIndicator and scheduling a rebind, and the getter reads the stored value back. Static
 * inflate and bind overloads fill in DataBindingUtil's default component when none is given and
 * pass this layout's id to ViewDataBinding.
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

public abstract class LayoutLauncherBannerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLauncherBanner;

  @NonNull
  public final ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator rvIndicator;

  @Bindable
  protected boolean mShowIndicator;

  protected LayoutLauncherBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvLauncherBanner,
      ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator rvIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLauncherBanner = rvLauncherBanner;
    this.rvIndicator = rvIndicator;
  }

  public abstract void setShowIndicator(@Nullable boolean showIndicator);

  @Nullable
  public boolean getShowIndicator() {
    return mShowIndicator;
  }

  @NonNull
  public static LayoutLauncherBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLauncherBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutLauncherBannerBinding>inflateInternal(inflater, R.layout.layout_launcher_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLauncherBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLauncherBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<LayoutLauncherBannerBinding>inflateInternal(inflater, R.layout.layout_launcher_banner, null, false, component);
  }

  public static LayoutLauncherBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLauncherBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_launcher_banner for the cast to hold.
    return (LayoutLauncherBannerBinding)bind(component, view, R.layout.layout_launcher_banner);
  }
}
