/*
 * Binds the row's RadioButton, found under the itemName id, into itemRadioButton when the holder
 * is built, and nulls it on unbind. A missing view or one that is not a RadioButton throws.
 */
package com.renretix.listadapters.radiobutton;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class RadioButtonViewHolder_ViewBinding implements Unbinder {
  private RadioButtonViewHolder target;

  @UiThread
  public RadioButtonViewHolder_ViewBinding(RadioButtonViewHolder target, View source) {
    this.target = target;

    target.itemRadioButton = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioButtonViewHolder target = this.target;
    // The first unbind leaves target null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRadioButton = null;
  }
}
