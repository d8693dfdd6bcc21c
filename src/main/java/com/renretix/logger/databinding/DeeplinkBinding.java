/*
 * Typed handle for the logger_deeplink_fragment layout: a title text, a dropdown and a list, plus
 * a bindable DeeplinkViewModel. Every static inflate and bind method passes
 * R.layout.logger_deeplink_fragment to ViewDataBinding, and the mapper returns a
 * DeeplinkBindingImpl for it, which is why each result is cast to this type.
 */
package com.renretix.logger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.logger.R;
import com.renretix.logger.businesslogic.viewmodels.deeplink.DeeplinkViewModel;

public abstract class DeeplinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final Spinner dropdown;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the subclass's setViewModel writes this field, so getViewModel returns null until a view
   * model is set.
   */
  @Bindable
  protected DeeplinkViewModel mViewModel;

  /**
   * The views arrive already located, so this class never searches the hierarchy; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected DeeplinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryTitle, Spinner dropdown, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = categoryTitle;
    this.dropdown = dropdown;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable DeeplinkViewModel viewModel);

  @Nullable
  public DeeplinkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
   * variants.
   */
  @NonNull
  public static DeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return (DeeplinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.logger_deeplink_fragment, null, false, component);
  }

  @NonNull
  public static DeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DeeplinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.logger_deeplink_fragment, root, attachToRoot, component);
  }

  /**
   * The cast succeeds only if the mapper recognises the view's layout and its tag.
   */
  public static DeeplinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeeplinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeeplinkBinding)bind(component, view, R.layout.logger_deeplink_fragment);
  }
}
