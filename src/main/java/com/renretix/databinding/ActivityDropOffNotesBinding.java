/*
 * Gives typed access to the drop-off notes layout's views: the accept button, coordinator
 * container, toolbar, a labeled notes field and a subtitle. It also holds the
 * DropOffNotesViewModel bound to them. Static inflate and bind calls delegate to ViewDataBinding
 * with the drop-off notes layout resource, using DataBindingUtil's default component unless one is
 * given. They return the concrete subclass, which implements setViewModel.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.components.views.edittext.LabeledEditText;
import com.renretix.location.checkout.DropOffNotesViewModel;

public abstract class ActivityDropOffNotesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final CustomPrimaryToolbar customPrimaryToolbar;

  @NonNull
  public final LabeledEditText etNotesField;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Written by setViewModel in the concrete subclass, so getViewModel returns null until a view
   * model has been set.
   */
  @Bindable
  protected DropOffNotesViewModel mViewModel;

  /**
   * View references are stored once and, being final, never change. _localFieldCount is the number
   * of observed slots the subclass tracks.
   */
  protected ActivityDropOffNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, CoordinatorLayout coordinatorContainer,
      CustomPrimaryToolbar customPrimaryToolbar, LabeledEditText etNotesField,
      TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.coordinatorContainer = coordinatorContainer;
    this.customPrimaryToolbar = customPrimaryToolbar;
    this.etNotesField = etNotesField;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static ActivityDropOffNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag but supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDropOffNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDropOffNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit component variant; the resource is always the drop-off notes layout.
    return ViewDataBinding.<ActivityDropOffNotesBinding>inflateInternal(inflater, R.layout.activity_drop_off_notes, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDropOffNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDropOffNotesBinding>inflateInternal(inflater, R.layout.activity_drop_off_notes, null, false, component);
  }

  public static ActivityDropOffNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDropOffNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated drop-off notes layout, and the cast assumes the
    // binding found for it matches.
    return (ActivityDropOffNotesBinding)bind(component, view, R.layout.activity_drop_off_notes);
  }

  @Nullable
  public DropOffNotesViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DropOffNotesViewModel viewModel);
}
