/*
 * Assigns the five sort buttons of a FilterSortView from the source view when constructed, and
 * sets them back to null on unbind. It must be built on the UI thread once the view tree exists.
 * Unbind works once: it drops the target before clearing the fields, so a second call finds no
 * target and throws IllegalStateException.
 */
package com.renretix.shoplist.filters;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;

/**
 * findRequiredViewAsType throws if an id is absent from the layout or the view has another type.
 */
public class FilterSortView_ViewBinding implements Unbinder {
    private FilterSortView target;

    @UiThread
    public FilterSortView_ViewBinding(FilterSortView target, View source) {
        this.target = target;
        // Field names and ids differ: btnFilterBestRated comes from btnSortingBestScore,
        // btnFilterClosest from btnSortingNearest, btnFilterQuickest from btnSortingDeliveryTime
        // and btnFilterDeliveryCost from btnSortingDeliveryCost.
        target.btnFilterSuggested = Utils.findRequiredViewAsType(source, R.id.btnSortingSuggested, "field 'btnFilterSuggested'", FilterSortButton.class);
        target.btnFilterBestRated = Utils.findRequiredViewAsType(source, R.id.btnSortingBestScore, "field 'btnFilterBestRated'", FilterSortButton.class);
        target.btnFilterClosest = Utils.findRequiredViewAsType(source, R.id.btnSortingNearest, "field 'btnFilterClosest'", FilterSortButton.class);
        target.btnFilterQuickest = Utils.findRequiredViewAsType(source, R.id.btnSortingDeliveryTime, "field 'btnFilterQuickest'", FilterSortButton.class);
        target.btnFilterDeliveryCost = Utils.findRequiredViewAsType(source, R.id.btnSortingDeliveryCost, "field 'btnFilterDeliveryCost'", FilterSortButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterSortView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first is what makes any later unbind throw instead of clearing
            // the fields again.
            this.target = null;
            target.btnFilterSuggested = null;
            target.btnFilterBestRated = null;
            target.btnFilterClosest = null;
            target.btnFilterQuickest = null;
            target.btnFilterDeliveryCost = null;
        }
    }
}
