/*
 * Exposes the title, description and button of the dialog_generic_with_title_and_description
 * layout. It also declares two binding variables: a GenericDialogUiModel that supplies their texts
 * and a click listener for the button. The setters are abstract, and each getter returns whatever
 * was last stored, null before any set. Instances come from inflating the layout or from binding
 * an existing view of it.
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
import com.renretix.baseui.dialogs.uimodel.GenericDialogUiModel;

public abstract class DialogGenericWithTitleAndDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogGenericButton;

  @NonNull
  public final TextView dialogGenericDescription;

  @NonNull
  public final TextView dialogGenericTitle;

  @Bindable
  protected GenericDialogUiModel mModel;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogGenericWithTitleAndDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button dialogGenericButton, TextView dialogGenericDescription,
      TextView dialogGenericTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogGenericButton = dialogGenericButton;
    this.dialogGenericDescription = dialogGenericDescription;
    this.dialogGenericTitle = dialogGenericTitle;
  }

  /**
   * Implementations store the model and mark its texts for refresh on the next binding pass.
   */
  public abstract void setModel(@Nullable GenericDialogUiModel model);

  @Nullable
  public GenericDialogUiModel getModel() {
    return mModel;
  }

  /**
   * Implementations store the listener and mark only the button's click handler for refresh.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogGenericWithTitleAndDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGenericWithTitleAndDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGenericWithTitleAndDescriptionBinding>inflateInternal(inflater, R.layout.dialog_generic_with_title_and_description, root, attachToRoot, component);
  }

  public static DialogGenericWithTitleAndDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGenericWithTitleAndDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding is built for the view, so the view should come from this layout.
    return (DialogGenericWithTitleAndDescriptionBinding)bind(component, view, R.layout.dialog_generic_with_title_and_description);
  }
}
