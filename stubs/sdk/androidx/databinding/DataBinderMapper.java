// Stand-in for the androidx data-binding runtime, written for this project.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns a layout id and its inflated root view(s) into the generated binding class. Each module
 * has one generated subclass; {@link MergedDataBinderMapper} chains them together.
 */
public abstract class DataBinderMapper {

    /** Returns the binding for a layout whose root is one view, or null if the layout is unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Returns the binding for a merge layout with several root views, or null if unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    /** Maps a root tag such as "layout/item_row_0" to its layout id, or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** Maps a BR id back to its name, or null if unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
