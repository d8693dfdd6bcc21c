/*
 * Binds the activity_psp_flow layout and exposes its RecyclerView as pspList. The overloads
 * without a component forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent(). Those twins reach ViewDataBinding.inflateInternal or bind
 * with the activity_psp_flow layout id.
 */
package com.renretix.payment.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.renretix.payment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPspFlowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView pspList;

  /**
   * Takes the list view already found in the inflated hierarchy; _localFieldCount passes through
   * to ViewDataBinding, and this class adds no bindable variables.
   */
  protected ActivityPspFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pspList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pspList = pspList;
  }

  @NonNull
  public static ActivityPspFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPspFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout parameters
    // and returns the view detached.
    return ViewDataBinding.<ActivityPspFlowBinding>inflateInternal(inflater, com.renretix.payment.R.layout.activity_psp_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPspFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPspFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view has no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ActivityPspFlowBinding>inflateInternal(inflater, com.renretix.payment.R.layout.activity_psp_flow, null, false, component);
  }

  public static ActivityPspFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPspFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding finds for view and the activity_psp_flow layout id to
    // this type.
    return (ActivityPspFlowBinding)bind(component, view, com.renretix.payment.R.layout.activity_psp_flow);
  }
}
