/*
 * Binds the shop detail extended screen. It locates its views and one included layout, keeps eight
 * variables, and forwards them to that included binding and a button. Each setter stores its
 * value, sets one bit in mDirtyFlags, notifies the property id and asks for a rebind.
 * executeBindings later takes and clears the flags under the object lock and pushes only the
 * values whose own bit, or the full-rebind bit 0x200, is set. The included binding is invalidated,
 * given the lifecycle owner and executed along with this one, and its changes mark bit 0x1 through
 * onFieldChange.
 */
package com.renretix.detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.detail.BR;

public class ActivityShopDetailExtendedBindingImpl extends ActivityShopDetailExtendedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for the eight binding slots; slot 1 holds the included
        // scrollable_content layout, whose binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"scrollable_content"},
            new int[] {3},
            new int[] {com.renretix.detail.R.layout.scrollable_content});
        // Slots 4 to 7 are views found by resource id, and the remaining slots come from layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renretix.detail.R.id.save_toolbar_container, 4);
        sViewsWithIds.put(com.renretix.detail.R.id.bottom_container, 5);
        sViewsWithIds.put(com.renretix.detail.R.id.frameLayout, 6);
        sViewsWithIds.put(com.renretix.detail.R.id.free_delivery_progress_container, 7);
    }

    public ActivityShopDetailExtendedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of eight views indexed by slot, which
        // the private constructor casts to the parent's field types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityShopDetailExtendedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the included binding is watched as field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.renretix.baseui.components.views.buttonanimator.CustomViewButtonAnimator) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.renretix.detail.databinding.ScrollableContentBinding) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then stores this binding on the root view.
        this.buttonSeeMyOrderAnimator.setTag(null);
        this.coordinatorContainer.setTag(null);
        this.parentContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with the full-rebind bit, so the first pass
        // applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 instead of OR-ing drops any single bits, which is harmless
                // because every mask in executeBindings includes 0x200.
                mDirtyFlags = 0x200L;
        }
        // The included layout is invalidated too, so its own views are refreshed when
        // executeBindingsOn runs it.
        scrollableContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is set here or the included binding reports pending work; the
            // lock is released before asking it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scrollableContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller learns the variable is not part of this layout; a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.noResultSuggestionsAdapter == variableId) {
            setNoResultSuggestionsAdapter((com.renretix.detail.views.adapter.NoResultsSuggestionAdapter) variable);
        }
        else if (BR.empty == variableId) {
            setEmpty((java.lang.Boolean) variable);
        }
        else if (BR.onSeeMyOrderOnClick == variableId) {
            setOnSeeMyOrderOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.localSuggestions == variableId) {
            setLocalSuggestions((java.lang.Boolean) variable);
        }
        else if (BR.suggestions == variableId) {
            setSuggestions((java.lang.Boolean) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.renretix.detail.views.adapter.ProductsAdapter) variable);
        }
        else if (BR.noResultToastText == variableId) {
            setNoResultToastText((java.lang.String) variable);
        }
        else if (BR.columnCount == variableId) {
            setColumnCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoResultSuggestionsAdapter(@Nullable com.renretix.detail.views.adapter.NoResultsSuggestionAdapter NoResultSuggestionsAdapter) {
        // The field is written before the lock and the bit after. executeBindings reads the fields
        // only after clearing the flags, so a value set during a pass gets its bit again and is
        // applied next time. Example: this setter sets 0x2, which only the 0x202 mask tests.
        this.mNoResultSuggestionsAdapter = NoResultSuggestionsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.noResultSuggestionsAdapter);
        super.requestRebind();
    }
    @Override
    public void setEmpty(@Nullable java.lang.Boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }
    @Override
    public void setOnSeeMyOrderOnClick(@Nullable android.view.View.OnClickListener onSeeMyOrderOnClick) {
        this.mOnSeeMyOrderOnClick = onSeeMyOrderOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onSeeMyOrderOnClick);
        super.requestRebind();
    }
    @Override
    public void setLocalSuggestions(@Nullable java.lang.Boolean LocalSuggestions) {
        this.mLocalSuggestions = LocalSuggestions;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.localSuggestions);
        super.requestRebind();
    }
    @Override
    public void setSuggestions(@Nullable java.lang.Boolean Suggestions) {
        this.mSuggestions = Suggestions;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.suggestions);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.renretix.detail.views.adapter.ProductsAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setNoResultToastText(@Nullable java.lang.String noResultToastText) {
        this.mNoResultToastText = noResultToastText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.noResultToastText);
        super.requestRebind();
    }
    @Override
    public void setColumnCount(@Nullable java.lang.Integer ColumnCount) {
        this.mColumnCount = ColumnCount;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.columnCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps the included binding on the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        scrollableContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeScrollableContent((com.renretix.detail.databinding.ScrollableContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScrollableContent(com.renretix.detail.databinding.ScrollableContentBinding ScrollableContent, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1, which makes hasPendingBindings return
        // true; specific property ids return false.
        if (fieldId == BR._all) {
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
            // Snapshot and clear under the lock, so setters running meanwhile add bits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied into locals once, so every check below uses the same values.
        com.renretix.detail.views.adapter.NoResultsSuggestionAdapter noResultSuggestionsAdapter = mNoResultSuggestionsAdapter;
        java.lang.Boolean empty = mEmpty;
        android.view.View.OnClickListener onSeeMyOrderOnClick = mOnSeeMyOrderOnClick;
        java.lang.Boolean localSuggestions = mLocalSuggestions;
        java.lang.Boolean suggestions = mSuggestions;
        com.renretix.detail.views.adapter.ProductsAdapter adapter = mAdapter;
        java.lang.String noResultToastText = mNoResultToastText;
        java.lang.Integer columnCount = mColumnCount;

        // Each mask pairs one variable's bit with 0x200. Example: after setAdapter alone the flags
        // are 0x40, so only the 0x240 check passes and only the adapter is forwarded; after
        // invalidateAll, 0x200 passes all eight checks.
        if ((dirtyFlags & 0x208L) != 0) {
            this.buttonSeeMyOrderAnimator.setOnClickListener(onSeeMyOrderOnClick);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.scrollableContent.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.scrollableContent.setColumnCount(columnCount);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.scrollableContent.setEmpty(empty);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // localSuggestions is forwarded as the included binding's showSuggestion value, while
            // suggestions goes to setSuggestions below.
            this.scrollableContent.setShowSuggestion(localSuggestions);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.scrollableContent.setNoResultToastText(noResultToastText);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.scrollableContent.setSuggestionProductAdapter(noResultSuggestionsAdapter);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.scrollableContent.setSuggestions(suggestions);
        }
        // Runs the included binding's pending work after the values above have been set on it, so
        // it applies them in the same pass.
        executeBindingsOn(scrollableContent);
    }
    // bit 0: scrollableContent, bits 1-8: variables, bit 9: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
