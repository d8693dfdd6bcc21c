/*
 * Connects SimpleDropDownDialog's RecyclerView, header TextView and cancel Button fields to views
 * in an inflated layout and later clears them. The constructor looks up each id in the given root
 * view and checks it against the expected class, failing with the quoted field name if the view is
 * missing or of another type. unbind sets the three fields back to null and throws if called a
 * second time.
 */
package com.renretix.loyalties.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class SimpleDropDownDialog_ViewBinding implements Unbinder {
  private SimpleDropDownDialog target;

  @UiThread
  public SimpleDropDownDialog_ViewBinding(SimpleDropDownDialog target, View source) {
    this.target = target;

    // The type check applies per field, so this id must resolve to a RecyclerView, while the next
    // two ids must resolve to a TextView and a Button.
    target.itemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView_ElementPicker_ItemsSingle, "field 'itemsRecyclerView'", RecyclerView.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.textView_ElementPicker_HeaderSingle, "field 'headerTextView'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.buttonCancelarElementPickerSingle, "field 'cancelButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleDropDownDialog target = this.target;
    // target is nulled just below, so any repeated unbind stops here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsRecyclerView = null;
    target.headerTextView = null;
    target.cancelButton = null;
  }
}
