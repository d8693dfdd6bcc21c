/*
 * Gives typed access to the item_banner_launcher layout, which contains a banner ImageView and a
 * shimmer placeholder layout. It has two bindable variables: a flag that decides whether the
 * shimmer shows, and a click listener. The setters are abstract, so a subclass turns new values
 * into view updates, while the getters only read the stored fields. All static inflate and bind
 * overloads pass this layout's id to ViewDataBinding, and the shorter forms use DataBindingUtil's
 * default component.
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

public abstract class ItemBannerLauncherBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageLauncherBanner;

  /**
   * The placeholder view whose visibility the subclass drives from mShowShimmer.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLauncherBanner;

  /**
   * A primitive field, so it starts as false until setShowShimmer is called.
   */
  @Bindable
  protected boolean mShowShimmer;

  /**
   * The subclass attaches this listener to the root view, not to the banner image.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnAction;

  /**
   * The image and shimmer views are resolved from the mapped layout before construction.
   */
  protected ItemBannerLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageLauncherBanner,
      com.facebook.shimmer.ShimmerFrameLayout shimmerLauncherBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLauncherBanner = imageLauncherBanner;
    this.shimmerLauncherBanner = shimmerLauncherBanner;
  }

  public abstract void setShowShimmer(@Nullable boolean showShimmer);

  @Nullable
  public boolean getShowShimmer() {
    return mShowShimmer;
  }

  public abstract void setOnAction(@Nullable android.view.View.OnClickListener onAction);

  @Nullable
  public android.view.View.OnClickListener getOnAction() {
    return mOnAction;
  }

  @NonNull
  public static ItemBannerLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBannerLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the banner's root is added to root immediately.
    return ViewDataBinding.<ItemBannerLauncherBinding>inflateInternal(inflater, R.layout.item_banner_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBannerLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<ItemBannerLauncherBinding>inflateInternal(inflater, R.layout.item_banner_launcher, null, false, component);
  }

  public static ItemBannerLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerLauncherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_banner_launcher.
    return (ItemBannerLauncherBinding)bind(component, view, R.layout.item_banner_launcher);
  }
}
