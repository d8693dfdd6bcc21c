/*
 * Exposes the title TextView and the RecyclerView of layout_cuisine_view, and holds one bindable
 * String title that a subclass writes into the text view. No bound value is written to
 * listCuisineItem; the field only gives typed access to the list. The static inflate overloads
 * build the layout and binding together, bind wraps an already inflated view, and overloads
 * without a component pass the default binding component to the deprecated ones.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renretix.home.R;

/**
 * Typed handle on layout_cuisine_view.
 */
public abstract class LayoutCuisineViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCuisineTitle;

  @NonNull
  public final RecyclerView listCuisineItem;

  /**
   * Holds the last value passed to setTitle, or null until setTitle is called.
   */
  @Bindable
  protected String mTitle;

  /**
   * The views come from the subclass after it has looked them up by id, and each is assigned once.
   */
  protected LayoutCuisineViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCuisineTitle,
      RecyclerView listCuisineItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCuisineTitle = textCuisineTitle;
    this.listCuisineItem = listCuisineItem;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutCuisineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCuisineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCuisineViewBinding>inflateInternal(inflater, R.layout.layout_cuisine_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCuisineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCuisineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached and without parent layout parameters.
    return ViewDataBinding.<LayoutCuisineViewBinding>inflateInternal(inflater, R.layout.layout_cuisine_view, null, false, component);
  }

  public static LayoutCuisineViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCuisineViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCuisineViewBinding)bind(component, view, R.layout.layout_cuisine_view);
  }
}
