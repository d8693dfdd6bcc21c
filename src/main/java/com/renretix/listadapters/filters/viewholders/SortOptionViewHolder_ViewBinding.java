// Generated code from Butter Knife. Do not modify!
package com.renretix.listadapters.filters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the sorting option's name text and tick image into the holder, and clears them on unbind.
 */
public class SortOptionViewHolder_ViewBinding implements Unbinder {
  private SortOptionViewHolder target;

  @UiThread
  public SortOptionViewHolder_ViewBinding(SortOptionViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of the wrong class, makes the lookup throw with the field named in
    // the message.
    target.textViewSortingOptionName = Utils.findRequiredViewAsType(source, R.id.textViewHomeSortingOptionName, "field 'textViewSortingOptionName'", TextView.class);
    target.imageViewHomeSortingOptionTick = Utils.findRequiredViewAsType(source, R.id.imageViewHomeSortingOptionTick, "field 'imageViewHomeSortingOptionTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortOptionViewHolder target = this.target;
    // Guards against a second unbind; the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, both of the holder's view fields are null.
    target.textViewSortingOptionName = null;
    target.imageViewHomeSortingOptionTick = null;
  }
}
