/*
 * Binds the drop-off notes layout to a DropOffNotesViewModel using a set of dirty bits. A bit is
 * raised when the view model is replaced or when one of its three LiveData values (notes, notes
 * error message, has-error) changes, and executeBindings then pushes only the affected values into
 * the notes field. Each LiveData occupies a local slot 0 to 2, registered during executeBindings,
 * so its changes arrive in onFieldChange, which maps the slot to its bit. The accept button's
 * click goes through one callback that forwards to the view model's onAcceptClick.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

/**
 * Implements the callback listener so the accept button's click, wrapped in mCallback2, comes back
 * to _internalCallbackOnClick here.
 */
public class ActivityDropOffNotesBindingImpl extends ActivityDropOffNotesBinding implements com.renretix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's slot in the bindings array that mapBindings fills; slots 3 to 5
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorContainer, 3);
        sViewsWithIds.put(com.renretix.raf.R.id.customPrimaryToolbar, 4);
        sViewsWithIds.put(R.id.tvSubtitle, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits per the flag mapping at the end: 0x1 notes, 0x2 error message, 0x4 has-error, 0x8 view
     * model, 0x10 full refresh; the all-ones start is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityDropOffNotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 2 are the root, notes field and accept button, found through their
        // binding tags, and 3 to 5 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDropOffNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, the LiveData slots 0 to 2 that onFieldChange
        // switches on.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.renretix.baseui.components.views.CustomPrimaryToolbar) bindings[4]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.btnAccept.setTag(null);
        this.etNotesField.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.renretix.generated.callback.OnClickListener(this, 1);
        // The full-refresh bit alone covers every mask in executeBindings, including the one that
        // installs the click listener, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and LiveData observers raise and
        // executeBindings reads and clears, so no bit set in between is lost.
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other returns false and leaves the binding
        // untouched.
        if (6 == variableId) {
            setViewModel((com.renretix.location.checkout.DropOffNotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renretix.location.checkout.DropOffNotesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask except 0x10, so a new view model re-reads all three LiveData
            // values, the change watcher and the required flag, but does not reinstall the click
            // listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotes((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNotesErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotes(androidx.lifecycle.LiveData<java.lang.String> ViewModelNotes, int fieldId) {
        // Only fieldId 0 raises the bit and returns true, telling the base class a rebind is
        // needed; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotesErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelNotesErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass raises
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNotesGetValue = null;
        java.lang.String viewModelNotesErrorMessageGetValue = null;
        boolean viewModelHasErrorGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNotes = null;
        android.text.TextWatcher viewModelGetChangeWatcher = null;
        com.renretix.location.checkout.DropOffNotesViewModel viewModel = this.mViewModel;
        boolean viewModelGetRequired = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNotesErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasError = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 is notes, view model and full refresh. Example: a new notes value alone
            // gives dirtyFlags 0x1; 0x1 & 0x19 is nonzero so the notes are re-read, while 0x1 &
            // 0x1a and 0x1 & 0x1c are zero, leaving error text and error state untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.notes
                    viewModelNotes = viewModel.getNotes();
                }
                // Runs even with a null LiveData so slot 0 stops observing the one from an earlier
                // view model.
                updateLiveDataRegistration(0, viewModelNotes);
                if (viewModelNotes != null) {
                    // read viewModel.notes.getValue()
                    viewModelNotesGetValue = viewModelNotes.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.notesErrorMessage
                    viewModelNotesErrorMessage = viewModel.getNotesErrorMessage();
                }
                updateLiveDataRegistration(1, viewModelNotesErrorMessage);
                if (viewModelNotesErrorMessage != null) {
                    // read viewModel.notesErrorMessage.getValue()
                    viewModelNotesErrorMessageGetValue = viewModelNotesErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasError
                    viewModelHasError = viewModel.getHasError();
                }
                updateLiveDataRegistration(2, viewModelHasError);
                // read viewModel.hasError.getValue()
                viewModelHasErrorGetValue = ViewDataBinding.safeUnbox(viewModelHasError != null ? viewModelHasError.getValue() : null);
            }
            // Change watcher and required flag are plain reads, not LiveData, so they refresh only
            // on a new view model or full refresh; with no view model they stay null and false.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.changeWatcher
                    viewModelGetChangeWatcher = viewModel.getChangeWatcher();
                    // read viewModel.required
                    viewModelGetRequired = viewModel.getRequired();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on full refresh; it need not be replaced because the callback reads
            // mViewModel at click time.
            this.btnAccept.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.etNotesField.setTextChangedListener(viewModelGetChangeWatcher);
            com.renretix.extensions.BindingAdapterKt.setHintResource(this.etNotesField, 0, viewModelGetRequired);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.etNotesField.setText(viewModelNotesGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.etNotesField.setErrorMessage(viewModelNotesErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.etNotesField.setHasError(viewModelHasErrorGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.renretix.location.checkout.DropOffNotesViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Works on a local copy so a view model cleared on another thread cannot turn null between
        // the check and the call; with none set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onAcceptClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.notes
        flag 1 (0x2L): viewModel.notesErrorMessage
        flag 2 (0x4L): viewModel.hasError
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
