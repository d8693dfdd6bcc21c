/*
 * Abstract data binding for layout component_four_digit_code_v2. It holds four LabeledEditText
 * fields, digit1 to digit4, and declares no bindable variable. Its inflate and bind factories pass
 * the default binding component and this layout's id to ViewDataBinding, so the result is the
 * concrete subclass for that layout.
 */
package com.renretix.useraccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.components.views.edittext.LabeledEditText;

import com.renretix.useraccount.R;

public abstract class ComponentFourDigitCodeV2Binding extends ViewDataBinding {
  @NonNull
  public final LabeledEditText digit1;

  @NonNull
  public final LabeledEditText digit2;

  @NonNull
  public final LabeledEditText digit3;

  @NonNull
  public final LabeledEditText digit4;

  /**
   * _localFieldCount comes from the subclass and sets how many observed fields it tracks. The four
   * views are stored as passed.
   */
  protected ComponentFourDigitCodeV2Binding(Object _bindingComponent, View _root, int _localFieldCount, LabeledEditText digit1, LabeledEditText digit2, LabeledEditText digit3, LabeledEditText digit4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
  }

  @NonNull
  public static ComponentFourDigitCodeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the tree is returned
    // detached.
    return ViewDataBinding.<ComponentFourDigitCodeV2Binding>inflateInternal(inflater, R.layout.component_four_digit_code_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentFourDigitCodeV2Binding bind(@NonNull View view) {
    // The cast expects view to be the root of an inflated component_four_digit_code_v2 tree.
    return (ComponentFourDigitCodeV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_four_digit_code_v2);
  }
}
