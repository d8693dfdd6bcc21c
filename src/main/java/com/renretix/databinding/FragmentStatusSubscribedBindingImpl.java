/*
 * Connects a status screen's views to a PlusStatusViewModel: two LiveData texts feed a header and
 * an info text view, and three views forward clicks to the model. Setters and LiveData observers
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose mask matches. The constructor must
 * end with invalidateAll, after the callbacks exist, so the first pass attaches listeners and
 * reads both texts. Clicks go through OnClickListener objects that call back into
 * _internalCallbackOnClick with a numeric source id.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.R;
import com.renretix.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the three per-view callbacks made in the constructor
 * route each click back to this instance with their source id.
 */
public class FragmentStatusSubscribedBindingImpl extends FragmentStatusSubscribedBinding implements com.renretix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps view ids to fixed slots 6 through 11 of the twelve-slot bindings array; slots 0
        // through 5 hold the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusSubscribedHeaderLayout, 6);
        sViewsWithIds.put(R.id.statusSubscribedDiamondIcon, 7);
        sViewsWithIds.put(R.id.statusSubscribedHeaderContent, 8);
        sViewsWithIds.put(R.id.statusSubscribedLogo, 9);
        sViewsWithIds.put(R.id.statusSubscribedContentLayout, 10);
        sViewsWithIds.put(R.id.statusSubscribedMainImage, 11);
    }

    // variables
    private long mDirtyFlags = -1L;
    /**
     * Click callbacks, each carrying the source id that _internalCallbackOnClick switches on: 3
     * for terms, 1 for close, 2 for cancel subscription.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentStatusSubscribedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the six bound views plus the six views found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Views are passed in slot order; the 2 given to super is the number of observed field slots,
     * matching the LiveData registrations at ids 0 and 1 in executeBindings.
     */
    private FragmentStatusSubscribedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags on the views in slots 0 to 5 now that they are held in fields.
        this.statusSubscribedCancelSubscription.setTag(null);
        this.statusSubscribedCloseButton.setTag(null);
        this.statusSubscribedHeaderText.setTag(null);
        this.statusSubscribedInfoText.setTag(null);
        this.statusSubscribedLinearLayout.setTag(null);
        this.statusSubscribedTermsAndConditions.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Must come after the callbacks are assigned, because the first executeBindings attaches
        // them only when the full-rebind bit 0x8 is set.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 header LiveData changed, 0x2 info LiveData changed, 0x4 view model replaced,
     * 0x8 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops narrower bits, which is harmless because every
                // mask tested in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id setViewModel reports; any other id leaves
        // state untouched and returns false so the caller knows the variable is not handled here.
        if (6 == variableId) {
            setViewModel((com.renretix.plus.viewmodel.PlusStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.plus.viewmodel.PlusStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches both text masks 0xd and 0xe, so the next pass re-reads both LiveData
            // from the new model; it does not match 0x8, so listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 6 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration: 0 for header text, 1
        // for info text; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelInfoText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelHeaderText, int fieldId) {
        // Only field id 0 marks the header dirty; true tells the caller a rebind is needed, false
        // means nothing changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoText(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelInfoText, int fieldId) {
        // Same as the header handler but sets bit 0x2, which only the info mask 0xe tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelHeaderText = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelInfoText = null;
        java.lang.CharSequence viewModelHeaderTextGetValue = null;
        com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = this.mViewModel;
        java.lang.CharSequence viewModelInfoTextGetValue = null;

        // 0xf is any bit; the inner masks then decide which text to refresh.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is header change, new model or full rebind. Example: a header LiveData update
            // sets 0x1; 0x1 & 0xd is non-zero and 0x1 & 0xe is zero, so only the header is re-read
            // and set.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null ? viewModel.getHeaderText() : null
                    viewModelHeaderText = ((viewModel) != null) ? viewModel.getHeaderText() : null;
                    // Points slot 0 at the current model's LiveData so later changes arrive in
                    // onChangeViewModelHeaderText; with no model the slot is given null.
                    updateLiveDataRegistration(0, viewModelHeaderText);


                // A null model or LiveData leaves the value null, so the header view is set to
                // null text.
                if (viewModelHeaderText != null) {
                    // read viewModel.getHeaderText().getValue()
                    viewModelHeaderTextGetValue = viewModelHeaderText.getValue();
                }
            }
            // 0xe is info change, new model or full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel != null ? viewModel.getInfoText() : null
                    viewModelInfoText = ((viewModel) != null) ? viewModel.getInfoText() : null;
                    updateLiveDataRegistration(1, viewModelInfoText);


                if (viewModelInfoText != null) {
                    // read viewModel.getInfoText().getValue()
                    viewModelInfoTextGetValue = viewModelInfoText.getValue();
                }
            }
        }
        // Listeners are attached only on a full rebind. Replacing the model needs no reattach,
        // because clicks read this.mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.statusSubscribedCancelSubscription.setOnClickListener(mCallback2);
            this.statusSubscribedCloseButton.setOnClickListener(mCallback1);
            this.statusSubscribedTermsAndConditions.setOnClickListener(mCallback3);
        }
        // Uses the same mask as the read block, so the view is set only when its value was freshly
        // read above.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusSubscribedHeaderText, viewModelHeaderTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusSubscribedInfoText, viewModelInfoTextGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match the constructor's callbacks; each case checks the local copy, so a
        // click before a model is set, or after it is set to null, does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTermsAndConditionsClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from the cancel-subscription view through callback id 2.
                    viewModel.onUnsubscribeClick();
                }
                break;
            }
        }
    }
}
