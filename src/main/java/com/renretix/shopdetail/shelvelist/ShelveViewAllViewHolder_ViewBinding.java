// Generated code from Butter Knife. Do not modify!
package com.renretix.shopdetail.shelvelist;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills ShelveViewAllViewHolder.itemsQuantity from the item view and clears it on unbind.
 */
public class ShelveViewAllViewHolder_ViewBinding implements Unbinder {
  private ShelveViewAllViewHolder target;

  @UiThread
  public ShelveViewAllViewHolder_ViewBinding(ShelveViewAllViewHolder target, View source) {
    this.target = target;

    // Throws if the item view has no R.id.itemsQuantity or that view is not a TextView.
    target.itemsQuantity = Utils.findRequiredViewAsType(source, R.id.itemsQuantity, "field 'itemsQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelveViewAllViewHolder target = this.target;
    // Unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the holder's itemsQuantity is null, so the holder must not touch it again.
    target.itemsQuantity = null;
  }
}
