/*
 * Exposes the five views of the fragment_auto_complete layout as final fields, plus static
 * factories that inflate that layout or wrap an existing view. Each inflate or bind overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload. That overload passes R.layout.fragment_auto_complete to the library, so
 * DataBinderMapperImpl can choose FragmentAutoCompleteBindingImpl for it.
 */
package com.renretix.location_flows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.renretix.location_flows.R;
import com.renretix.location_flows.view.customviews.BlueMessageCard;

public abstract class FragmentAutoCompleteBinding extends ViewDataBinding {
  @NonNull
  public final BlueMessageCard emptyNote;

  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final RecyclerView resultRecycler;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final TextInputLayout searchBoxInputLayout;

  /**
   * Subclasses pass views already found in the inflated hierarchy. _localFieldCount is the number
   * of observable fields the subclass tracks, and FragmentAutoCompleteBindingImpl passes 0.
   */
  protected FragmentAutoCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlueMessageCard emptyNote, ConstraintLayout parentConstraint, RecyclerView resultRecycler,
      EditText searchBox, TextInputLayout searchBoxInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyNote = emptyNote;
    this.parentConstraint = parentConstraint;
    this.resultRecycler = resultRecycler;
    this.searchBox = searchBox;
    this.searchBoxInputLayout = searchBoxInputLayout;
  }

  @NonNull
  public static FragmentAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoCompleteBinding>inflateInternal(inflater, R.layout.fragment_auto_complete, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view has no parent and is not attached, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentAutoCompleteBinding>inflateInternal(inflater, R.layout.fragment_auto_complete, null, false, component);
  }

  public static FragmentAutoCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl builds FragmentAutoCompleteBindingImpl for this
    // layout id. It throws if the view's tag is not "layout/fragment_auto_complete_0" or if the
    // view has no tag.
    return (FragmentAutoCompleteBinding)bind(component, view, R.layout.fragment_auto_complete);
  }
}
