/*
 * Implements the payment-method button binding by recording which variables changed in a bit mask
 * and applying only those on the next rebind. The name goes to the TextView and the listener goes
 * onto the root LinearLayout. Each setter stores the value, sets its bit under the object's lock
 * and requests a rebind. executeBindings reads and clears the mask under the same lock, then
 * updates each view whose bit, or the full-refresh bit, is set. setVariable lets generic code set
 * either variable by its BR id.
 */
package com.renretix.home.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.renretix.home.BR;
import com.renretix.home.R;

public class FilterPaymentMethodButtonBindingImpl extends FilterPaymentMethodButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the TextView needs an id entry, at slot 1. The root sits at slot 0 of the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvFilterPaymentMethodName, 1);
    }
    public FilterPaymentMethodButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a two-slot array: the root and the name
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FilterPaymentMethodButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root view's tag before setRootTag stores this binding on it.
        this.llFilterPaymentMethodButtonMain.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the first executeBindings fills both views even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both masks in executeBindings include it (0x4 & 0x5
                // = 0x4, 0x4 & 0x6 = 0x4), so both views are updated.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some value has not reached the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so callers can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.paymentMethodName == variableId) {
            setPaymentMethodName((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentMethodName(@Nullable java.lang.String PaymentMethodName) {
        this.mPaymentMethodName = PaymentMethodName;
        // OR keeps bits that other setters set since the last pass. The lock pairs with the
        // read-and-clear in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentMethodName);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a setter that runs after this point sets a
        // fresh bit and gets another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentMethodName = mPaymentMethodName;
        android.view.View.OnClickListener onClick = mOnClick;

        // 0x5 is the name bit 0x1 plus the full-refresh bit 0x4. After only setOnClick the mask is
        // 0x2, and 0x2 & 0x5 = 0, so the text is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterPaymentMethodName, paymentMethodName);
        }

        // 0x6 is the listener bit 0x2 plus the full-refresh bit 0x4. A null listener is passed
        // through as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.llFilterPaymentMethodButtonMain.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentMethodName
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
