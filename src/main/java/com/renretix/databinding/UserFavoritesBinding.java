/*
 * Declares the typed binding for the user_favorites layout. It holds the toolbar, the favorites
 * RecyclerView and the SwipeRefreshLayout as final fields, and it keeps a bindable
 * FavoritesViewModel for a subclass to apply. Each inflate or bind overload that takes no
 * component argument passes DataBindingUtil's default component and forwards to the deprecated
 * overload. The deprecated overloads hand the layout id to ViewDataBinding. setViewModel is
 * abstract, so the concrete class decides how a new model leads to a rebind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renretix.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.favorites.FavoritesViewModel;

public abstract class UserFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final CustomPrimaryToolbar customPrimaryToolbar;
  @NonNull
  public final RecyclerView favoritesRecycler;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @Bindable
  protected FavoritesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already looked up from the inflated tree.
   */
  protected UserFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPrimaryToolbar customPrimaryToolbar, RecyclerView favoritesRecycler,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customPrimaryToolbar = customPrimaryToolbar;
    this.favoritesRecycler = favoritesRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Nullable
  public FavoritesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FavoritesViewModel viewModel);

  @NonNull
  public static UserFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static UserFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the
    // inflated view is added to root.
    return ViewDataBinding.<UserFavoritesBinding>inflateInternal(inflater, R.layout.user_favorites, root, attachToRoot, component);
  }
  @NonNull
  public static UserFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static UserFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree gets no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<UserFavoritesBinding>inflateInternal(inflater, R.layout.user_favorites, null, false, component);
  }
  public static UserFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static UserFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on that view coming from
    // user_favorites.
    return (UserFavoritesBinding)bind(component, view, R.layout.user_favorites);
  }
}
