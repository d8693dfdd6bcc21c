/*
 * Concrete binding for the document row: it stores the document and the view model, tracks which
 * of them changed in a bitmask, and on rebind installs a click listener that hands the current
 * document to the view model's onItemClick. The setters set a dirty bit, notify the property id
 * and request a rebind. executeBindings takes and clears the mask under the lock before acting on
 * it. Only the initial-invalidation bit leads to view work, so the listener is attached once and
 * reads mDocument and mViewModel when clicked rather than capturing them.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DocumentsAllianceItemBindingImpl extends DocumentsAllianceItemBinding implements com.renretix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public DocumentsAllianceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, so mapBindings fills a one-slot array; there are no
        // includes, and no id lookups because both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DocumentsAllianceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the view's layout tag once it has been mapped, and setRootTag then links this
        // binding to the root view.
        this.alliancesDocumentItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.renretix.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so that the first executeBindings attaches the click listener, which was
        // created just above with source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than ORing into it. For example, a pending 0x1 from
                // setDocument becomes just 0x4, and the 0x4 bit is the only one executeBindings
                // checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, including 0x1 or 0x2 alone, even though
            // executeBindings only does view work for 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 112: document, 6: viewModel
        if (112 == variableId) {
            setDocument((com.renretix.models.models.loyalty.LoyaltyDocument) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocument(@Nullable com.renretix.models.models.loyalty.LoyaltyDocument Document) {
        // The field is written before the flag and before the rebind request, so the next
        // executeBindings and any click see the new document; the lock guards only mDirtyFlags.
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding tracks no observable fields (local field count 0), so field changes never
        // trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask in one locked step, so a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renretix.models.models.loyalty.LoyaltyDocument document = mDocument;
        com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel viewModel = mViewModel;
        // Document and view model are read but never written to views. A mask of 0x5 attaches the
        // listener, while 0x1 or 0x2 alone does nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.alliancesDocumentItem.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.renretix.models.models.loyalty.LoyaltyDocument document = mDocument;
        com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // When the view model is null the click is ignored. A null document is still forwarded
        // when the view model exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(document);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): document
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
