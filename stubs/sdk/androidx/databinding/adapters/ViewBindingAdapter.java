// Stand-in for the androidx data-binding runtime, written for this project.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Static adapters for View attributes that the generated bindings call directly. */
public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /** android:background given as a Drawable; null clears the background. */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
