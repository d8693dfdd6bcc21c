/*
 * Typed holder for layout_banner_carousel that exposes a RecyclerView and a ShimmerFrameLayout and
 * has no bindable variables. Callers get an instance from inflate or bind and then work with the
 * two views directly. Nothing in this class links the two views, so any switching between the list
 * and the placeholder is left to the caller.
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

public abstract class LayoutBannerCarouselBinding extends ViewDataBinding {
  /**
   * List view from slot 1 of the subclass's binding array, handed over already cast.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerBanner;

  /**
   * Placeholder view from slot 2; it is a child of the frame root, not the root itself.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;

  /**
   * The subclass passes both views in after mapBindings has found them by id.
   */
  protected LayoutBannerCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerBanner,
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerBanner = recyclerBanner;
    this.shimmerContainer = shimmerContainer;
  }

  @NonNull
  public static LayoutBannerCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component inflate with optional parent; attachToRoot decides whether the view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this class ends here with the layout_banner_carousel id.
    return ViewDataBinding.<LayoutBannerCarouselBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_banner_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the caller places the returned root into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Deprecated explicit-component variant that does not attach the result.
    return ViewDataBinding.<LayoutBannerCarouselBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_banner_carousel, null, false, component);
  }

  public static LayoutBannerCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast holds only for views inflated from layout_banner_carousel.
    return (LayoutBannerCarouselBinding)bind(component, view, com.renretix.detail.R.layout.layout_banner_carousel);
  }
}
