/*
 * Builds the concrete binding for the shop card layout. A static table maps each bound view and
 * the included payment-method layout to a slot in the array that mapBindings fills from the view
 * tree. The private constructor casts those slots into the parent's fields. There are no bound
 * variables, so the work is keeping the nested payment-method binding in step: invalidation,
 * pending checks, lifecycle owner and execution are all forwarded to it. Dirty state is a bit mask
 * read and written under synchronized(this).
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public class ShopcardBindingImpl extends ShopcardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root card, 1 the inner constraint layout, 2 the included binding,
        // and 3 to 7 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the view in slot 1 contains the payment-method layout, whose binding is
        // stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_payment_method_container"},
            new int[] {2},
            new int[] {R.layout.layout_payment_method_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.badge, 4);
        sViewsWithIds.put(R.id.favourite, 5);
        sViewsWithIds.put(R.id.shopperIcon, 6);
        sViewsWithIds.put(R.id.deliveryCost, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ShopcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the filled array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShopcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which onFieldChange uses for the
        // included binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.renretix.baseui.components.views.imageview.RoundedImageView) bindings[3]
            , (com.renretix.databinding.LayoutPaymentMethodContainerBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the layout tag now that this view has been mapped to its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the invalidate-all flag so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-fields flag; it replaces the all-ones value from the field
                // initializer.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, since its own flags decide what executeBindingsOn rebinds.
        paymentMethodContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for this binding, so a caller sees nested work as
        // well.
        if (paymentMethodContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this one.
        paymentMethodContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethodContainer((com.renretix.databinding.LayoutPaymentMethodContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentMethodContainer(com.renretix.databinding.LayoutPaymentMethodContainerBinding PaymentMethodContainer, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding has taken its
        // flags.
        executeBindingsOn(paymentMethodContainer);
    }
    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to 0x2 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentMethodContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
