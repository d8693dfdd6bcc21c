// Generated code from Butter Knife. Do not modify!
package com.renretix.listadapters.newsfeed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a news feed category's title and its inner RecyclerView into the holder when it is built,
 * and nulls both on unbind. Each id must exist in the layout with the given view type.
 */
public class NewsfeedViewHolder_ViewBinding implements Unbinder {
  private NewsfeedViewHolder target;

  @UiThread
  public NewsfeedViewHolder_ViewBinding(NewsfeedViewHolder target, View source) {
    this.target = target;

    // The quoted strings only label the field in the error thrown for a missing or mistyped view.
    target.title = Utils.findRequiredViewAsType(source, R.id.newsfeed_category_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newsfeed_category_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsfeedViewHolder target = this.target;
    // The first unbind clears target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
