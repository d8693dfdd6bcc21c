/*
 * Typed handle for the logger_fwf_fragment layout: an item count text, a progress bar, a list and
 * a search field, plus a bindable FwfViewModel. Every static inflate and bind method passes
 * R.layout.logger_fwf_fragment to ViewDataBinding; the mapper builds the concrete subclass for
 * that layout, which is why results are cast to this type.
 */
package com.renretix.logger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.logger.R;
import com.renretix.logger.businesslogic.viewmodels.fwf.FwfViewModel;

public abstract class FwfBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the AndroidX appcompat SearchView, not the framework widget, so code that uses this
   * field needs the appcompat type.
   */
  @NonNull
  public final SearchView search;

  /**
   * Only the subclass's setViewModel writes this field, so getViewModel returns null until a view
   * model is set.
   */
  @Bindable
  protected FwfViewModel mViewModel;

  /**
   * All four views arrive already located from the subclass, in the order itemCount, progress,
   * recyclerView, search; a changed order would assign views to the wrong fields.
   */
  protected FwfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemCount, ProgressBar progress, RecyclerView recyclerView, SearchView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCount = itemCount;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  public abstract void setViewModel(@Nullable FwfViewModel viewModel);

  @Nullable
  public FwfViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
   * variants.
   */
  @NonNull
  public static FwfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return (FwfBinding)ViewDataBinding.inflateInternal(inflater, R.layout.logger_fwf_fragment, null, false, component);
  }

  @NonNull
  public static FwfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FwfBinding)ViewDataBinding.inflateInternal(inflater, R.layout.logger_fwf_fragment, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view, and the cast succeeds only if the mapper recognises its layout
   * and its tag.
   */
  public static FwfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FwfBinding bind(@NonNull View view, @Nullable Object component) {
    return (FwfBinding)bind(component, view, R.layout.logger_fwf_fragment);
  }
}
