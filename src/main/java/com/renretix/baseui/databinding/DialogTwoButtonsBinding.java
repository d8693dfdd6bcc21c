/*
 * Gives typed access to the title, the description and the positive and negative buttons of the
 * dialog_two_buttons layout. It declares three binding variables: a TwoButtonDialogUiModel and two
 * click listeners named for the negative and positive actions. The setters are left abstract, and
 * each getter returns its stored field, null until set. Instances are made by inflating the layout
 * or by binding a view already built from it.
 */
package com.renretix.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.R;
import com.renretix.baseui.dialogs.uimodel.TwoButtonDialogUiModel;

public abstract class DialogTwoButtonsBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTwoButtonsDescription;

  @NonNull
  public final Button dialogTwoButtonsNegative;

  @NonNull
  public final Button dialogTwoButtonsPositive;

  @NonNull
  public final TextView dialogTwoButtonsTitle;

  /**
   * Protected so the implementing subclass can write it from setModel; getModel only reads it.
   */
  @Bindable
  protected TwoButtonDialogUiModel mModel;

  @Bindable
  protected View.OnClickListener mOnNegativeClick;

  @Bindable
  protected View.OnClickListener mOnPositiveClick;

  /**
   * Views must be passed in this order: description, negative button, positive button, title.
   * Swapping the two buttons would not be caught by the types.
   */
  protected DialogTwoButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTwoButtonsDescription, Button dialogTwoButtonsNegative,
      Button dialogTwoButtonsPositive, TextView dialogTwoButtonsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTwoButtonsDescription = dialogTwoButtonsDescription;
    this.dialogTwoButtonsNegative = dialogTwoButtonsNegative;
    this.dialogTwoButtonsPositive = dialogTwoButtonsPositive;
    this.dialogTwoButtonsTitle = dialogTwoButtonsTitle;
  }

  public abstract void setModel(@Nullable TwoButtonDialogUiModel model);

  @Nullable
  public TwoButtonDialogUiModel getModel() {
    return mModel;
  }

  public abstract void setOnNegativeClick(@Nullable View.OnClickListener onNegativeClick);

  @Nullable
  public View.OnClickListener getOnNegativeClick() {
    return mOnNegativeClick;
  }

  public abstract void setOnPositiveClick(@Nullable View.OnClickListener onPositiveClick);

  @Nullable
  public View.OnClickListener getOnPositiveClick() {
    return mOnPositiveClick;
  }

  @NonNull
  public static DialogTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_two_buttons; root and attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.<DialogTwoButtonsBinding>inflateInternal(inflater, R.layout.dialog_two_buttons, root, attachToRoot, component);
  }

  public static DialogTwoButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTwoButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a dialog_two_buttons layout. The result is cast to this type.
    return (DialogTwoButtonsBinding)bind(component, view, R.layout.dialog_two_buttons);
  }
}
