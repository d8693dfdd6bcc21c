// Generated code from Butter Knife. Do not modify!
package com.renretix.presenters.checkout.viewholders;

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
 * Fills the holder's title field from its view and empties it again on unbind.
 */
public class CheckOutTitleViewHolder_ViewBinding implements Unbinder {
  private CheckOutTitleViewHolder target;

  @UiThread
  public CheckOutTitleViewHolder_ViewBinding(CheckOutTitleViewHolder target, View source) {
    this.target = target;

    // Throws if the view has no R.id.title or that view is not a TextView. The quoted field name
    // is used in the error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutTitleViewHolder target = this.target;
    // A second unbind fails at once, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
