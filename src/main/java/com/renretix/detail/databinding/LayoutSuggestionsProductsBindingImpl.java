/*
 * Binds a product-suggestion layout made of a ConstraintLayout root, a RecyclerView list and a
 * title text view. showSuggestion sets the visibility of the root. suggestionProductAdapter is
 * handed, together with the list and the constant 2, to BindingAdapterKt.setProductAdapter.
 * Setters mark bits 0x1 and 0x2, invalidateAll marks 0x4, and executeBindings consumes the flags
 * under the lock and updates only the affected views.
 */
package com.renretix.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.detail.BR;
import com.renretix.detail.R;

public class LayoutSuggestionsProductsBindingImpl extends LayoutSuggestionsProductsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title is looked up by id, into slot 2; mapBindings fills the root in slot 0 and
        // the list in slot 1 without the id map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_title_suggestion_product, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSuggestionsProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSuggestionsProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, since no child bindings or observables are watched.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.listSuggestionProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass set both the adapter and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, and both masks in executeBindings include it
                // (0x5, 0x6).
                mDirtyFlags = 0x4L;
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
        // Returns false only for an id other than showSuggestion and suggestionProductAdapter; a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.showSuggestion == variableId) {
            setShowSuggestion((java.lang.Boolean) variable);
        }
        else if (BR.suggestionProductAdapter == variableId) {
            setSuggestionProductAdapter((com.renretix.detail.views.adapter.NoResultsSuggestionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSuggestion(@Nullable java.lang.Boolean ShowSuggestion) {
        this.mShowSuggestion = ShowSuggestion;
        synchronized(this) {
            // showSuggestion uses bit 0x1, which the 0x5 mask tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showSuggestion);
        super.requestRebind();
    }
    @Override
    public void setSuggestionProductAdapter(@Nullable com.renretix.detail.views.adapter.NoResultsSuggestionAdapter SuggestionProductAdapter) {
        this.mSuggestionProductAdapter = SuggestionProductAdapter;
        synchronized(this) {
            // The adapter uses bit 0x2, which the 0x6 mask tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.suggestionProductAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock lets a setter that runs during the pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showSuggestion = mShowSuggestion;
        com.renretix.detail.views.adapter.NoResultsSuggestionAdapter suggestionProductAdapter = mSuggestionProductAdapter;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowSuggestion = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowSuggestionViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox treats a null showSuggestion as false.
            androidxDatabindingViewDataBindingSafeUnboxShowSuggestion = androidx.databinding.ViewDataBinding.safeUnbox(showSuggestion);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowSuggestion) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // For example, true gives VISIBLE, while false or null gives GONE.
            androidxDatabindingViewDataBindingSafeUnboxShowSuggestionViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxShowSuggestion) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x6 is the adapter's bit 0x2 or the full bit 0x4, so a change to showSuggestion alone
        // (0x1) does not call setProductAdapter again.
        if ((dirtyFlags & 0x6L) != 0) {
            com.renretix.detail.views.extensions.BindingAdapterKt.setProductAdapter(this.listSuggestionProduct, suggestionProductAdapter, 2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The visibility is set on the root, so hiding it also hides the title and the list
            // together.
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowSuggestionViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showSuggestion
        flag 1 (0x2L): suggestionProductAdapter
        flag 2 (0x4L): null
    flag mapping end*/
}
