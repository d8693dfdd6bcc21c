/*
 * Shows a row of payment-method icons in a LinearLayout and a delivery-time TextView whose text,
 * content description and visibility come from bound values. Each setter records one dirty bit and
 * requests a rebind. executeBindings swaps out the bits under the instance lock and reapplies only
 * the affected views. Visibility depends only on onlyText: true shows the text view, while false
 * or null hides it. The constructor receives both views by position from mapBindings and calls
 * invalidateAll so that the first pass covers all four values.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.shoplist.cells.shopcategory.grocerieslist.model.IconUiModel;

import java.util.List;

public class LayoutPaymentMethodContainerBindingImpl extends LayoutPaymentMethodContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is resolved by id, because both views are located by slots 0 and 1, so no id
        // table is needed.
        sViewsWithIds = null;
    }

    /**
     * -1L has every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public LayoutPaymentMethodContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the card container, which is also the root, and 1 is the delivery-time
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutPaymentMethodContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.cardContainer.setTag(null);
        this.textDeliveryTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask tested in executeBindings (0x14, 0x11, 0x18, 0x12),
                // so the next pass touches every binding.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for a known id throws ClassCastException; an unknown id
        // returns false and changes nothing.
        if (132 == variableId) {
            setIcons((List<IconUiModel>) variable);
        }
        else if (120 == variableId) {
            setContentDescription((String) variable);
        }
        else if (119 == variableId) {
            setOnlyText((Boolean) variable);
        }
        else if (7 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcons(@Nullable List<IconUiModel> Icons) {
        // The list reference is stored as given; later changes made inside the list do not set a
        // dirty bit.
        this.icons = Icons;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setContentDescription(@Nullable String ContentDescription) {
        this.contentDescription = ContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setOnlyText(@Nullable Boolean OnlyText) {
        this.onlyText = OnlyText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base receives a local field count of 0, so no observable fields exist to report
        // changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that races with this pass sets a
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<IconUiModel> icons = this.icons;
        java.lang.String contentDescription = this.contentDescription;
        java.lang.Boolean onlyText = this.onlyText;
        java.lang.String text = this.text;
        int onlyTextInt = 0;
        boolean isOnlyText = false;

        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox maps a null onlyText to false, so a missing value hides the text view.
            isOnlyText = androidx.databinding.ViewDataBinding.safeUnbox(onlyText);
            if((dirtyFlags & 0x14L) != 0) {
                if(isOnlyText) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // text shown only when onlyText is true, otherwise GONE
            onlyTextInt = isOnlyText ? 0 : 8;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // 0x11 is invalidate-all or icons, so changing only the text or the description leaves
            // the icon row untouched.
            com.renretix.shoplist.cells.shopcategory.grocerieslist.model.ViewExtensionKt.setIcon(this.cardContainer, icons);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDeliveryTime, text);
        }
        // The description is applied only when it or invalidate-all is dirty and the build SDK
        // level is at least 4; otherwise the view keeps its current description.
        if ((dirtyFlags & 0x12L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.textDeliveryTime.setContentDescription(contentDescription);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: setOnlyText(null) sets 0x4; 0x4 & 0x14 is nonzero, safeUnbox gives false,
            // onlyTextInt becomes 8, and the text view is set to GONE.
            this.textDeliveryTime.setVisibility(onlyTextInt);
        }
    }
    /* flag mapping
        flag 0 (0x1L): icons
        flag 1 (0x2L): contentDescription
        flag 2 (0x4L): onlyText
        flag 3 (0x8L): text
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): onlyText is false
        flag 6 (0x40L): onlyText is true
    flag mapping end*/
}
