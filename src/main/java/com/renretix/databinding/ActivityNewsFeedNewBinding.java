/*
 * Gives typed handles on the four views of the activity_news_feed_new layout: a toolbar, a
 * swipe-to-refresh container, the feed RecyclerView and an empty-state view. The layout declares
 * no variables, so this class only locates views. Callers read the final fields and drive the
 * views themselves. Every inflate and bind overload ends in the base class with this layout's
 * resource ID.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewsFeedNewBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final android.view.View emptyLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNewsFeed;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.renretix.baseui.components.views.CustomPrimaryToolbar toolbar;

  /**
   * Arguments are in alphabetical order, and the implementation must pass the views in that same
   * order.
   */
  protected ActivityNewsFeedNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View emptyLayout,
      androidx.recyclerview.widget.RecyclerView rvNewsFeed,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      com.renretix.baseui.components.views.CustomPrimaryToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.rvNewsFeed = rvNewsFeed;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNewsFeedNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsFeedNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsFeedNewBinding>inflateInternal(inflater, com.renretix.R.layout.activity_news_feed_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller has to install getRoot()
   * itself. With no parent, the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityNewsFeedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsFeedNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsFeedNewBinding>inflateInternal(inflater, com.renretix.R.layout.activity_news_feed_new, null, false, component);
  }

  /**
   * The view must be the root of an already inflated copy of this layout.
   */
  public static ActivityNewsFeedNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsFeedNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewsFeedNewBinding)bind(component, view, com.renretix.R.layout.activity_news_feed_new);
  }
}
