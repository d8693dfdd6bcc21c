/*
 * Keeps the views of an address entry screen in step with an AddressFormViewModel and the
 * AddressForm it holds. A new view model, a call to invalidateAll, or a change reported by a
 * watched ObservableField, ObservableBoolean or FormField only ORs a bit into mDirtyFlags and asks
 * for a rebind. onFieldChange turns each listener slot into its bit. executeBindings then takes
 * and clears the bits under the instance lock and re-reads only the values whose masks they meet,
 * moving listeners on the way. It then writes those values into the labeled text fields, the split
 * address view and the save button, so slot numbers, bit positions and masks must agree across all
 * these methods.
 */
package com.renretix.databinding;

import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renretix.addresses.create.AddressFormViewModel;
import com.renretix.addresses.create.fileds.Fields;
import com.renretix.addresses.create.fileds.FormField;
import com.renretix.addresses.create.responsibility.AddressForm;
import com.renretix.extensions.BindingAdapterKt;
import com.renretix.raf.R;

/**
 * Each bit of mDirtyFlags marks one source as stale. Bits 0 to 31 match the listener slot of the
 * same number. Bit 32 is a newly set view model. Bits 33 to 42 are property 124 of the ALIAS,
 * STREET, NUMBER, COMPLEMENT, PHONE, CORNER, NEIGHBORHOOD, STREET_TYPE, NOTES and CITY fields, in
 * that order. Bit 43 is a full invalidation, and that makes 44 bits in all.
 */
public class AddressFormBindingImpl extends AddressFormBinding {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that mapBindings must find by view id rather than by binding tag, keyed to their
     * index in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar lands at index 13 of the array, the last of the 14 slots. executeBindings
        // never writes to it, so the only use of it here is to hand it to the base constructor.
        sViewsWithIds.put(R.id.customPrimaryToolbar, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills an array of 14 views: index 0 is the root
     * layout, 13 is the toolbar, and 1 to 12 are the views that binding expressions write to. The
     * private constructor then unpacks that array.
     */
    public AddressFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below assumes the view stored at that index has that class. A layout with a
     * different view at an index fails here with a ClassCastException while the binding is built.
     */
    private AddressFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 32 tells the base class how many listener slots to reserve, matching slots 0 to 31
        // in updateRegistration and onFieldChange. Watching one more observable means raising this
        // count, adding a case to the switch and giving it a dirty bit that the masks test.
        super(bindingComponent, root, 32
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[1]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[6]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[8]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[7]
            , (com.renretix.baseui.components.views.CustomPrimaryToolbar) bindings[13]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[9]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[10]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[5]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[11]
            , (android.widget.Button) bindings[12]
            , (com.renretix.activities.customviews.splitaddress.SplitAddressView) bindings[4]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[2]
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[3]
            );
        // mapBindings used the tags on these views to locate them, so the tags are cleared once
        // each view is held in a field. The toolbar was found by id and is not in this list.
        this.aliasField.setTag(null);
        this.aptField.setTag(null);
        this.cityField.setTag(null);
        this.cornerField.setTag(null);
        // The root CoordinatorLayout has no binding expression aimed at it; it is kept only to
        // clear its tag.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.neighborhoodField.setTag(null);
        this.notesField.setTag(null);
        this.numberField.setTag(null);
        this.phoneField.setTag(null);
        this.saveAddressButton.setTag(null);
        this.splitAddressField.setTag(null);
        this.streetField.setTag(null);
        this.streetTypeField.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last so the first executeBindings sees every view already assigned, and because bit
        // 43 is in every mask that first pass does every read and every write.
        invalidateAll();
    }

    /**
     * Marks the whole screen stale and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 43 alone is enough because every mask in
                // executeBindings contains it, so any narrower bits that were pending, or the
                // initial value of -1, would add nothing.
                mDirtyFlags = 0x80000000000L;
        }
        // Only schedules executeBindings; the flags are read and cleared there, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the change handlers and executeBindings use, so a bit set
        // on another thread is seen here.
        synchronized(this) {
            // Any set bit counts as pending work, even one that will only refresh a single error
            // message.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A zero value means the last executeBindings consumed everything and nothing has been
        // reported since.
        return false;
    }

    /**
     * Returns false for any id other than the view model's, so a caller can tell that the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            // A value of any other type than AddressFormViewModel fails this cast with a
            // ClassCastException instead of being ignored.
            setViewModel((com.renretix.addresses.create.AddressFormViewModel) variable);
        }
        else {
            // Unknown ids leave the binding untouched: no bit is set and no rebind is requested.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.addresses.create.AddressFormViewModel ViewModel) {
        // The field is written before the flag is set, so the executeBindings pass this triggers
        // reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 32 is part of every read and write mask in executeBindings, so a new model
            // refreshes the whole screen. Passing null leaves the form null, so each view gets its
            // empty default: null text, no error, max length 0, visibility 0 and a disabled-style
            // button flag of false.
            mDirtyFlags |= 0x100000000L;
        }
        // Tells callbacks registered on this binding object that its viewModel property changed;
        // this is separate from refreshing the views.
        notifyPropertyChanged(6);
        // Schedules the pass that consumes bit 32.
        super.requestRebind();
    }

    /**
     * The base class calls this when an observable registered at a slot reports a change. The slot
     * is the first argument executeBindings gave updateRegistration, and each case casts the
     * object back to the type registered there. Returning true asks for a rebind; slots with no
     * case return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every case sets the bit whose number equals its slot, so case 23 ends up setting
        // 0x800000 through its handler. A new slot needs a matching case here and matching masks
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormGetFieldFieldsALIAS((com.renretix.addresses.create.fileds.FormField) object, fieldId);
            case 1 :
                return onChangeViewModelFormGetFieldFieldsSTREET((com.renretix.addresses.create.fileds.FormField) object, fieldId);
            case 2 :
                // Slot 2 watches the holder of the whole AddressForm. Its bit is in every mask, so
                // swapping in a different form re-reads every field and the visibility flags.
                return onChangeViewModelForm((androidx.databinding.ObservableField<com.renretix.addresses.create.responsibility.AddressForm>) object, fieldId);
            case 3 :
                return onChangeViewModelFormGetFieldFieldsALIASHasError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelFormGetFieldFieldsCITYHasError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelFormGetFieldFieldsSTREETHasError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelFormGetFieldFieldsNUMBER((com.renretix.addresses.create.fileds.FormField) object, fieldId);
            case 7 :
                return onChangeViewModelFormGetFieldFieldsNEIGHBORHOODErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFormGetFieldFieldsCORNERHasError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                // Slot 9 is the only watched value not tied to one field; its bit reaches only the
                // save button.
                return onChangeViewModelFormSendFormEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelFormGetFieldFieldsCOMPLEMENT((com.renretix.addresses.create.fileds.FormField) object, fieldId);
            case 11 :
                return onChangeViewModelFormGetFieldFieldsPHONE((com.renretix.addresses.create.fileds.FormField) object, fieldId);
            case 12 :
                return onChangeViewModelFormGetFieldFieldsCORNER((com.renretix.addresses.create.fileds.FormField) object, fieldId);
            case 13 :
                return onChangeViewModelFormGetFieldFieldsNEIGHBORHOOD((com.renretix.addresses.create.fileds.FormField) object, fieldId);
            case 14 :
                return onChangeViewModelFormGetFieldFieldsPHONEHasError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelFormGetFieldFieldsCORNERErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelFormGetFieldFieldsCOMPLEMENTHasError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelFormGetFieldFieldsNUMBERErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelFormGetFieldFieldsNOTESErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelFormGetFieldFieldsNEIGHBORHOODHasError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelFormGetFieldFieldsSTREETTYPE((com.renretix.addresses.create.fileds.FormField) object, fieldId);
            case 21 :
                return onChangeViewModelFormGetFieldFieldsNOTES((com.renretix.addresses.create.fileds.FormField) object, fieldId);
            case 22 :
                return onChangeViewModelFormGetFieldFieldsPHONEErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelFormGetFieldFieldsALIASErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelFormGetFieldFieldsCITYErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelFormGetFieldFieldsCOMPLEMENTErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelFormGetFieldFieldsCITY((com.renretix.addresses.create.fileds.FormField) object, fieldId);
            case 27 :
                return onChangeViewModelFormGetFieldFieldsNUMBERHasError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeViewModelFormGetFieldFieldsSTREETTYPEErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeViewModelFormGetFieldFieldsSTREETTYPEHasError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 30 :
                return onChangeViewModelFormGetFieldFieldsNOTESHasError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 31 :
                return onChangeViewModelFormGetFieldFieldsSTREETErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Reached for a slot with no case; nothing is marked and no rebind follows.
        return false;
    }
    // field id 0 means any property changed, 124 is the hasError property
    private boolean onChangeViewModelFormGetFieldFieldsALIAS(com.renretix.addresses.create.fileds.FormField ViewModelFormGetFieldFieldsALIAS, int fieldId) {
        // Property id 0 sets bit 0, which is in all four ALIAS read masks. Title, required flag,
        // max length, watcher, error flag, error text and value are then all re-read and
        // re-applied to aliasField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Bit 33 is tested only by the outer ALIAS mask and the mask around getValue and setText.
        // So this notice re-reads and re-sets just the alias text.
        if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        // Any other property id of the field is ignored and causes no rebind.
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsSTREET(com.renretix.addresses.create.fileds.FormField ViewModelFormGetFieldFieldsSTREET, int fieldId) {
        // Bit 1 reaches every STREET read. Through them it updates both streetField and the street
        // part of splitAddressField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Bit 34 reaches only the value read, which sets the street text on streetField and on
        // splitAddressField.
        if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForm(androidx.databinding.ObservableField<com.renretix.addresses.create.responsibility.AddressForm> ViewModelForm, int fieldId) {
        // Only a change to the holder's whole value is handled. Bit 2 is in every mask, so the
        // next pass re-reads the form, every field and the visibility flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsALIASHasError(androidx.databinding.ObservableBoolean ViewModelFormGetFieldFieldsALIASHasError, int fieldId) {
        // Bit 3 leads to the form re-read, the ALIAS getField, and then only the alias error flag
        // read and setHasError.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsCITYHasError(androidx.databinding.ObservableBoolean ViewModelFormGetFieldFieldsCITYHasError, int fieldId) {
        // Bit 4 refreshes only the error flag on cityField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsSTREETHasError(androidx.databinding.ObservableBoolean ViewModelFormGetFieldFieldsSTREETHasError, int fieldId) {
        // Bit 5 refreshes the street error flag on streetField and on splitAddressField together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsNUMBER(com.renretix.addresses.create.fileds.FormField ViewModelFormGetFieldFieldsNUMBER, int fieldId) {
        // Bit 6 refreshes everything drawn from the NUMBER field, on numberField and on the door
        // number part of splitAddressField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Bit 35 reaches only the NUMBER value read, which feeds numberField's text and the split
        // view's door number.
        if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsNEIGHBORHOODErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelFormGetFieldFieldsNEIGHBORHOODErrorMessage, int fieldId) {
        // Bit 7 refreshes only the error text on neighborhoodField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsCORNERHasError(androidx.databinding.ObservableBoolean ViewModelFormGetFieldFieldsCORNERHasError, int fieldId) {
        // Bit 8 refreshes the corner error flag on cornerField and on splitAddressField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormSendFormEnable(androidx.databinding.ObservableBoolean ViewModelFormSendFormEnable, int fieldId) {
        // Bit 9 reaches only the sendFormEnable read and the call to setFakeDisabled on the save
        // button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsCOMPLEMENT(com.renretix.addresses.create.fileds.FormField ViewModelFormGetFieldFieldsCOMPLEMENT, int fieldId) {
        // COMPLEMENT values are shown in aptField. Bit 10 re-reads all of them: title, required
        // flag, max length, watcher, error flag, error text and value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Bit 36 reaches only the COMPLEMENT value read and aptField.setText.
        if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsPHONE(com.renretix.addresses.create.fileds.FormField ViewModelFormGetFieldFieldsPHONE, int fieldId) {
        // Bit 11 re-reads every PHONE value for phoneField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Bit 37 reaches only the PHONE value read and phoneField.setText.
        if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsCORNER(com.renretix.addresses.create.fileds.FormField ViewModelFormGetFieldFieldsCORNER, int fieldId) {
        // Bit 12 re-reads every CORNER value. These feed cornerField and the corner part of
        // splitAddressField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Bit 38 reaches only the CORNER value read, which is written to both cornerField and
        // splitAddressField.
        if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsNEIGHBORHOOD(com.renretix.addresses.create.fileds.FormField ViewModelFormGetFieldFieldsNEIGHBORHOOD, int fieldId) {
        // Bit 13 re-reads every NEIGHBORHOOD value for neighborhoodField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Bit 39 reaches only the NEIGHBORHOOD value read and its string conversion.
        if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsPHONEHasError(androidx.databinding.ObservableBoolean ViewModelFormGetFieldFieldsPHONEHasError, int fieldId) {
        // Bit 14 refreshes only the error flag on phoneField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsCORNERErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelFormGetFieldFieldsCORNERErrorMessage, int fieldId) {
        // Bit 15 refreshes only cornerField's error text; the split view never receives a corner
        // error message.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsCOMPLEMENTHasError(androidx.databinding.ObservableBoolean ViewModelFormGetFieldFieldsCOMPLEMENTHasError, int fieldId) {
        // Bit 16 refreshes only aptField's error flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsNUMBERErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelFormGetFieldFieldsNUMBERErrorMessage, int fieldId) {
        // Bit 17 refreshes only numberField's error text; the split view gets the NUMBER error
        // flag but not its message.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsNOTESErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelFormGetFieldFieldsNOTESErrorMessage, int fieldId) {
        // Bit 18 refreshes only notesField's error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsNEIGHBORHOODHasError(androidx.databinding.ObservableBoolean ViewModelFormGetFieldFieldsNEIGHBORHOODHasError, int fieldId) {
        // Bit 19 refreshes only neighborhoodField's error flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsSTREETTYPE(com.renretix.addresses.create.fileds.FormField ViewModelFormGetFieldFieldsSTREETTYPE, int fieldId) {
        // Bit 20 re-reads the STREET_TYPE title, required flag, error flag, error text and value
        // for streetTypeField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // Bit 40 reaches only the STREET_TYPE value read and its string conversion.
        if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsNOTES(com.renretix.addresses.create.fileds.FormField ViewModelFormGetFieldFieldsNOTES, int fieldId) {
        // Bit 21 re-reads every NOTES value for notesField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        // Bit 41 reaches only the NOTES value read and notesField.setText.
        if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsPHONEErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelFormGetFieldFieldsPHONEErrorMessage, int fieldId) {
        // Bit 22 refreshes only phoneField's error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsALIASErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelFormGetFieldFieldsALIASErrorMessage, int fieldId) {
        // Bit 23 refreshes only aliasField's error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsCITYErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelFormGetFieldFieldsCITYErrorMessage, int fieldId) {
        // Bit 24 refreshes only cityField's error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsCOMPLEMENTErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelFormGetFieldFieldsCOMPLEMENTErrorMessage, int fieldId) {
        // Bit 25 refreshes only aptField's error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsCITY(com.renretix.addresses.create.fileds.FormField ViewModelFormGetFieldFieldsCITY, int fieldId) {
        // Bit 26 re-reads the CITY title, required flag, error flag, error text and value for
        // cityField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        // Bit 42 reaches only the CITY value read and cityField.setText.
        if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsNUMBERHasError(androidx.databinding.ObservableBoolean ViewModelFormGetFieldFieldsNUMBERHasError, int fieldId) {
        // Bit 27 refreshes the NUMBER error flag on numberField and on the split view's door
        // number.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsSTREETTYPEErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelFormGetFieldFieldsSTREETTYPEErrorMessage, int fieldId) {
        // Bit 28 refreshes only streetTypeField's error text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsSTREETTYPEHasError(androidx.databinding.ObservableBoolean ViewModelFormGetFieldFieldsSTREETTYPEHasError, int fieldId) {
        // Bit 29 refreshes only streetTypeField's error flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsNOTESHasError(androidx.databinding.ObservableBoolean ViewModelFormGetFieldFieldsNOTESHasError, int fieldId) {
        // Bit 30 refreshes only notesField's error flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormGetFieldFieldsSTREETErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelFormGetFieldFieldsSTREETErrorMessage, int fieldId) {
        // Bit 31 pairs with slot 31, the highest of the 32 slots reserved in the constructor.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases. First it walks from the view model down to each field's
     * observables, reading only values whose mask meets the pending bits and moving listener
     * registrations as it goes. Then it writes those values into the views under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change reported while this pass runs sets
            // a fresh bit and causes another pass, rather than being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against a single model even if
        // setViewModel runs meanwhile.
        AddressFormViewModel viewModel = this.viewModel;
        ObservableField<AddressForm> viewModelForm = null;
        AddressForm viewModelFormGet = null;

        // Every local starts as null, false or 0. When the model, form or field is missing, these
        // defaults are what the views receive. That is also why each write below is guarded by
        // exactly the mask of the read that fills its local.
        FormField viewModelFormGetFieldFieldsALIAS = null;
        Integer viewModelFormGetFieldFieldsALIASTitle = null;
        // Holds the title after safeUnbox, which turns a null Integer into 0 instead of throwing.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsALIASTitle = 0;
        boolean viewModelFormGetFieldFieldsALIASRequired = false;
        int viewModelFormGetFieldFieldsALIASMaxLength = 0;
        TextWatcher viewModelFormGetFieldFieldsALIASChangeWatcher = null;
        ObservableBoolean viewModelFormGetFieldFieldsALIASHasError = null;
        boolean viewModelFormGetFieldFieldsALIASHasErrorGet = false;
        ObservableField<String> viewModelFormGetFieldFieldsALIASErrorMessage = null;
        String viewModelFormGetFieldFieldsALIASErrorMessageGet = null;
        String viewModelFormGetFieldFieldsALIASValue = null;

        FormField viewModelFormGetFieldFieldsSTREET = null;
        Integer viewModelFormGetFieldFieldsSTREETTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsSTREETTitle = 0;
        boolean viewModelFormGetFieldFieldsSTREETRequired = false;
        int viewModelFormGetFieldFieldsSTREETMaxLength = 0;
        TextWatcher viewModelFormGetFieldFieldsSTREETChangeWatcher = null;
        ObservableBoolean viewModelFormGetFieldFieldsSTREETHasError = null;
        boolean viewModelFormGetFieldFieldsSTREETHasErrorGet = false;
        ObservableField<String> viewModelFormGetFieldFieldsSTREETErrorMessage = null;
        String viewModelFormGetFieldFieldsSTREETErrorMessageGet = null;
        String viewModelFormGetFieldFieldsSTREETValue = null;

        FormField viewModelFormGetFieldFieldsNUMBER = null;
        Integer viewModelFormGetFieldFieldsNUMBERTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsNUMBERTitle = 0;
        boolean viewModelFormGetFieldFieldsNUMBERRequired = false;
        int viewModelFormGetFieldFieldsNUMBERMaxLength = 0;
        TextWatcher viewModelFormGetFieldFieldsNUMBERChangeWatcher = null;
        ObservableBoolean viewModelFormGetFieldFieldsNUMBERHasError = null;
        boolean viewModelFormGetFieldFieldsNUMBERHasErrorGet = false;
        ObservableField<String> viewModelFormGetFieldFieldsNUMBERErrorMessage = null;
        String viewModelFormGetFieldFieldsNUMBERErrorMessageGet = null;
        String viewModelFormGetFieldFieldsNUMBERValue = null;

        FormField viewModelFormGetFieldFieldsCOMPLEMENT = null;
        Integer viewModelFormGetFieldFieldsCOMPLEMENTTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsCOMPLEMENTTitle = 0;
        boolean viewModelFormGetFieldFieldsCOMPLEMENTRequired = false;
        int viewModelFormGetFieldFieldsCOMPLEMENTMaxLength = 0;
        TextWatcher viewModelFormGetFieldFieldsCOMPLEMENTChangeWatcher = null;
        ObservableBoolean viewModelFormGetFieldFieldsCOMPLEMENTHasError = null;
        boolean viewModelFormGetFieldFieldsCOMPLEMENTHasErrorGet = false;
        ObservableField<String> viewModelFormGetFieldFieldsCOMPLEMENTErrorMessage = null;
        String viewModelFormGetFieldFieldsCOMPLEMENTErrorMessageGet = null;
        String viewModelFormGetFieldFieldsCOMPLEMENTValue = null;

        FormField viewModelFormGetFieldFieldsPHONE = null;
        Integer viewModelFormGetFieldFieldsPHONETitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsPHONETitle = 0;
        boolean viewModelFormGetFieldFieldsPHONERequired = false;
        int viewModelFormGetFieldFieldsPHONEMaxLength = 0;
        TextWatcher viewModelFormGetFieldFieldsPHONEChangeWatcher = null;
        ObservableBoolean viewModelFormGetFieldFieldsPHONEHasError = null;
        boolean viewModelFormGetFieldFieldsPHONEHasErrorGet = false;
        ObservableField<String> viewModelFormGetFieldFieldsPHONEErrorMessage = null;
        String viewModelFormGetFieldFieldsPHONEErrorMessageGet = null;
        String viewModelFormGetFieldFieldsPHONEValue = null;

        FormField viewModelFormGetFieldFieldsCORNER = null;
        Integer viewModelFormGetFieldFieldsCORNERTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsCORNERTitle = 0;
        boolean viewModelFormGetFieldFieldsCORNERRequired = false;
        int viewModelFormGetFieldFieldsCORNERMaxLength = 0;
        TextWatcher viewModelFormGetFieldFieldsCORNERChangeWatcher = null;
        ObservableBoolean viewModelFormGetFieldFieldsCORNERHasError = null;
        boolean viewModelFormGetFieldFieldsCORNERHasErrorGet = false;
        ObservableField<String> viewModelFormGetFieldFieldsCORNERErrorMessage = null;
        String viewModelFormGetFieldFieldsCORNERErrorMessageGet = null;
        String viewModelFormGetFieldFieldsCORNERValue = null;

        // NEIGHBORHOOD, like STREET_TYPE and CITY, has no max length or watcher local. Those three
        // views never get a max length or text listener from this binding.
        FormField viewModelFormGetFieldFieldsNEIGHBORHOOD = null;
        Integer viewModelFormGetFieldFieldsNEIGHBORHOODTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsNEIGHBORHOODTitle = 0;
        boolean viewModelFormGetFieldFieldsNEIGHBORHOODRequired = false;
        ObservableBoolean viewModelFormGetFieldFieldsNEIGHBORHOODHasError = null;
        boolean viewModelFormGetFieldFieldsNEIGHBORHOODHasErrorGet = false;
        ObservableField<String> viewModelFormGetFieldFieldsNEIGHBORHOODErrorMessage = null;
        String viewModelFormGetFieldFieldsNEIGHBORHOODErrorMessageGet = null;
        String viewModelFormGetFieldFieldsNEIGHBORHOODValue = null;
        // Filled only when the value is non-null. The guard avoids calling toString on null, and
        // the view then receives null.
        String viewModelFormGetFieldFieldsNEIGHBORHOODValueToString = null;

        FormField viewModelFormGetFieldFieldsSTREETTYPE = null;
        Integer viewModelFormGetFieldFieldsSTREETTYPETitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsSTREETTYPETitle = 0;
        boolean viewModelFormGetFieldFieldsSTREETTYPERequired = false;
        ObservableBoolean viewModelFormGetFieldFieldsSTREETTYPEHasError = null;
        boolean viewModelFormGetFieldFieldsSTREETTYPEHasErrorGet = false;
        ObservableField<String> viewModelFormGetFieldFieldsSTREETTYPEErrorMessage = null;
        String viewModelFormGetFieldFieldsSTREETTYPEErrorMessageGet = null;
        String viewModelFormGetFieldFieldsSTREETTYPEValue = null;
        String viewModelFormGetFieldFieldsSTREETTYPEValueToString = null;

        FormField viewModelFormGetFieldFieldsNOTES = null;
        Integer viewModelFormGetFieldFieldsNOTESTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsNOTESTitle = 0;
        boolean viewModelFormGetFieldFieldsNOTESRequired = false;
        int viewModelFormGetFieldFieldsNOTESMaxLength = 0;
        TextWatcher viewModelFormGetFieldFieldsNOTESChangeWatcher = null;
        ObservableBoolean viewModelFormGetFieldFieldsNOTESHasError = null;
        boolean viewModelFormGetFieldFieldsNOTESHasErrorGet = false;
        ObservableField<String> viewModelFormGetFieldFieldsNOTESErrorMessage = null;
        String viewModelFormGetFieldFieldsNOTESErrorMessageGet = null;
        String viewModelFormGetFieldFieldsNOTESValue = null;

        FormField viewModelFormGetFieldFieldsCITY = null;
        Integer viewModelFormGetFieldFieldsCITYTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsCITYTitle = 0;
        boolean viewModelFormGetFieldFieldsCITYRequired = false;
        ObservableBoolean viewModelFormGetFieldFieldsCITYHasError = null;
        boolean viewModelFormGetFieldFieldsCITYHasErrorGet = false;
        ObservableField<String> viewModelFormGetFieldFieldsCITYErrorMessage = null;
        String viewModelFormGetFieldFieldsCITYErrorMessageGet = null;
        String viewModelFormGetFieldFieldsCITYValue = null;

        // The visibility ints keep the default 0, which is View.VISIBLE, when the form is null.
        // With no form, every field that the block runs for is shown.
        int viewModelFormHasFieldAndNotHiddenFieldsNEIGHBORHOOD = 0;
        int viewModelFormHasFieldFieldsALIAS = 0;
        int viewModelFormHasFieldFieldsSTREETTYPE = 0;
        int viewModelFormHasFieldFieldsCORNER = 0;
        int viewModelFormHasFieldFieldsSTREET = 0;
        int viewModelFormHasFieldFieldsNUMBER = 0;
        int viewModelFormHasFieldAndNotHiddenFieldsCITY = 0;
        int viewModelFormHasFieldFieldsCOMPLEMENT = 0;
        int viewModelFormHasFieldFieldsNOTES = 0;
        int viewModelFormHasFieldFieldsPHONE = 0;

        // Stays false when there is no form, and that false is what the save button receives.
        ObservableBoolean viewModelFormSendFormEnable = null;
        boolean viewModelFormSendFormEnableGet = false;

        // The outermost mask 0xfffffffffff covers bits 0 to 43, so any pending bit at all re-reads
        // the form holder and its current AddressForm.
        if ((dirtyFlags & 0xfffffffffffL) != 0) {

                if (viewModel != null) {
                    // read viewModel.form
                    viewModelForm = viewModel.getForm();
                }
                // Re-registers slot 2 on the current holder each pass. Passing null removes the
                // listener from a previous holder, so a replaced or cleared view model stops
                // triggering rebinds here.
                updateRegistration(2, viewModelForm);

                // A null holder, or one holding null, leaves the AddressForm null. Every field
                // block below then falls back to its defaults.
                if (viewModelForm != null) {
                    // read viewModel.form.get()
                    viewModelFormGet = viewModelForm.get();
                }

            // Runs for bits 43, 33, 32, 23, 3, 2 or 0: any ALIAS source, a new model, a new form
            // or a full invalidation.
            if ((dirtyFlags & 0x8030080000dL) != 0) {

                    if (viewModelFormGet != null) {
                        // read viewModel.form.get().getField(Fields.ALIAS)
                        viewModelFormGetFieldFieldsALIAS = viewModelFormGet.getField(Fields.ALIAS);
                    }
                    // Slot 0 follows whatever FormField the form returns for ALIAS this pass. If a
                    // new form returns another object, the listener moves to it.
                    updateRegistration(0, viewModelFormGetFieldFieldsALIAS);

                // The required flag, watcher, title and max length are re-read only on bits 43,
                // 32, 2 or 0. Property 124 and the error observables do not trigger this block.
                if ((dirtyFlags & 0x80100000005L) != 0) {
                        if (viewModelFormGetFieldFieldsALIAS != null) {
                            viewModelFormGetFieldFieldsALIASRequired = viewModelFormGetFieldFieldsALIAS.getRequired();
                            viewModelFormGetFieldFieldsALIASChangeWatcher = viewModelFormGetFieldFieldsALIAS.getChangeWatcher();
                            viewModelFormGetFieldFieldsALIASTitle = viewModelFormGetFieldFieldsALIAS.getTitle();
                            viewModelFormGetFieldFieldsALIASMaxLength = viewModelFormGetFieldFieldsALIAS.getMaxLength();
                        }
                        // safeUnbox maps a missing title to 0, so setHintResource gets 0 for a
                        // field without a title.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsALIASTitle = ViewDataBinding.safeUnbox(viewModelFormGetFieldFieldsALIASTitle);
                }
                if ((dirtyFlags & 0x8010000000dL) != 0) {
                        if (viewModelFormGetFieldFieldsALIAS != null) {
                            viewModelFormGetFieldFieldsALIASHasError = viewModelFormGetFieldFieldsALIAS.getHasError();
                        }
                        // The ObservableBoolean itself is watched at slot 3, so flipping the flag
                        // reaches onFieldChange even when the FormField sends no notice.
                        updateRegistration(3, viewModelFormGetFieldFieldsALIASHasError);
                        if (viewModelFormGetFieldFieldsALIASHasError != null) {
                            viewModelFormGetFieldFieldsALIASHasErrorGet = viewModelFormGetFieldFieldsALIASHasError.get();
                        }
                }
                // Example: if only the alias error text changes, the pass starts with 0x800000
                // (bit 23). The outer ALIAS mask 0x8030080000d matches, so getField runs, but the
                // static, hasError and value masks do not. Only this block and the matching
                // setErrorMessage write run.
                if ((dirtyFlags & 0x80100800005L) != 0) {
                        if (viewModelFormGetFieldFieldsALIAS != null) {
                            viewModelFormGetFieldFieldsALIASErrorMessage = viewModelFormGetFieldFieldsALIAS.getErrorMessage();
                        }
                        updateRegistration(23, viewModelFormGetFieldFieldsALIASErrorMessage);
                        if (viewModelFormGetFieldFieldsALIASErrorMessage != null) {
                            viewModelFormGetFieldFieldsALIASErrorMessageGet = viewModelFormGetFieldFieldsALIASErrorMessage.get();
                        }
                }
                // Bit 33 appears here and in the outer ALIAS mask only, so a property 124 notice
                // re-reads the alias value and nothing else.
                if ((dirtyFlags & 0x80300000005L) != 0) {
                        if (viewModelFormGetFieldFieldsALIAS != null) {
                            viewModelFormGetFieldFieldsALIASValue = viewModelFormGetFieldFieldsALIAS.getValue();
                        }
                }
            }
            // One STREET FormField feeds both streetField and the street part of
            // splitAddressField, so both stay in step.
            if ((dirtyFlags & 0x80580000026L) != 0) {

                    if (viewModelFormGet != null) {
                        // read viewModel.form.get().getField(Fields.STREET)
                        viewModelFormGetFieldFieldsSTREET = viewModelFormGet.getField(Fields.STREET);
                    }
                    // Slot 1 follows the STREET field of the current form, or is dropped when
                    // there is none.
                    updateRegistration(1, viewModelFormGetFieldFieldsSTREET);

                // The value mask includes bit 34 from property 124, so that notice updates the
                // street text in both views.
                if ((dirtyFlags & 0x80500000006L) != 0) {
                        if (viewModelFormGetFieldFieldsSTREET != null) {
                            viewModelFormGetFieldFieldsSTREETValue = viewModelFormGetFieldFieldsSTREET.getValue();
                        }
                }
                // The watcher read here is attached to both street views below, so edits in either
                // reach the same watcher.
                if ((dirtyFlags & 0x80100000006L) != 0) {
                        if (viewModelFormGetFieldFieldsSTREET != null) {
                            viewModelFormGetFieldFieldsSTREETTitle = viewModelFormGetFieldFieldsSTREET.getTitle();
                            viewModelFormGetFieldFieldsSTREETRequired = viewModelFormGetFieldFieldsSTREET.getRequired();
                            viewModelFormGetFieldFieldsSTREETMaxLength = viewModelFormGetFieldFieldsSTREET.getMaxLength();
                            viewModelFormGetFieldFieldsSTREETChangeWatcher = viewModelFormGetFieldFieldsSTREET.getChangeWatcher();
                        }
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsSTREETTitle = ViewDataBinding.safeUnbox(viewModelFormGetFieldFieldsSTREETTitle);
                }
                if ((dirtyFlags & 0x80100000026L) != 0) {
                        if (viewModelFormGetFieldFieldsSTREET != null) {
                            viewModelFormGetFieldFieldsSTREETHasError = viewModelFormGetFieldFieldsSTREET.getHasError();
                        }
                        // Slot 5 watches the STREET error flag directly, so a flip reaches both
                        // views without a full field refresh.
                        updateRegistration(5, viewModelFormGetFieldFieldsSTREETHasError);
                        if (viewModelFormGetFieldFieldsSTREETHasError != null) {
                            viewModelFormGetFieldFieldsSTREETHasErrorGet = viewModelFormGetFieldFieldsSTREETHasError.get();
                        }
                }
                if ((dirtyFlags & 0x80180000006L) != 0) {
                        if (viewModelFormGetFieldFieldsSTREET != null) {
                            viewModelFormGetFieldFieldsSTREETErrorMessage = viewModelFormGetFieldFieldsSTREET.getErrorMessage();
                        }
                        // Slot 31 watches the STREET error text, which only streetField displays.
                        updateRegistration(31, viewModelFormGetFieldFieldsSTREETErrorMessage);
                        if (viewModelFormGetFieldFieldsSTREETErrorMessage != null) {
                            viewModelFormGetFieldFieldsSTREETErrorMessageGet = viewModelFormGetFieldFieldsSTREETErrorMessage.get();
                        }
                }
            }
            // Visibility is recomputed only on bits 43, 32 and 2, that is, when the form or model
            // is replaced or everything is invalidated. A change inside a FormField never shows or
            // hides a view.
            if ((dirtyFlags & 0x80100000004L) != 0) {

                    if (viewModelFormGet != null) {
                        // visibility of each field
                        viewModelFormHasFieldAndNotHiddenFieldsNEIGHBORHOOD = viewModelFormGet.hasFieldAndNotHidden(Fields.NEIGHBORHOOD);
                        // CITY and NEIGHBORHOOD go through hasFieldAndNotHidden, while the other
                        // eight use hasField. Each result is an int passed straight to
                        // setVisibility.
                        viewModelFormHasFieldFieldsALIAS = viewModelFormGet.hasField(Fields.ALIAS);
                        viewModelFormHasFieldFieldsSTREETTYPE = viewModelFormGet.hasField(Fields.STREET_TYPE);
                        viewModelFormHasFieldFieldsCORNER = viewModelFormGet.hasField(Fields.CORNER);
                        viewModelFormHasFieldFieldsSTREET = viewModelFormGet.hasField(Fields.STREET);
                        viewModelFormHasFieldFieldsNUMBER = viewModelFormGet.hasField(Fields.NUMBER);
                        viewModelFormHasFieldAndNotHiddenFieldsCITY = viewModelFormGet.hasFieldAndNotHidden(Fields.CITY);
                        viewModelFormHasFieldFieldsCOMPLEMENT = viewModelFormGet.hasField(Fields.COMPLEMENT);
                        viewModelFormHasFieldFieldsNOTES = viewModelFormGet.hasField(Fields.NOTES);
                        viewModelFormHasFieldFieldsPHONE = viewModelFormGet.hasField(Fields.PHONE);
                    }
            }
            // Runs for any NUMBER source (bits 6, 17, 27, 35) or for bits 43, 32 and 2.
            if ((dirtyFlags & 0x80908020044L) != 0) {

                    if (viewModelFormGet != null) {
                        // read viewModel.form.get().getField(Fields.NUMBER)
                        viewModelFormGetFieldFieldsNUMBER = viewModelFormGet.getField(Fields.NUMBER);
                    }
                    // Slot 6 follows the NUMBER field of the current form.
                    updateRegistration(6, viewModelFormGetFieldFieldsNUMBER);

                if ((dirtyFlags & 0x80100000044L) != 0) {
                        if (viewModelFormGetFieldFieldsNUMBER != null) {
                            viewModelFormGetFieldFieldsNUMBERMaxLength = viewModelFormGetFieldFieldsNUMBER.getMaxLength();
                            viewModelFormGetFieldFieldsNUMBERChangeWatcher = viewModelFormGetFieldFieldsNUMBER.getChangeWatcher();
                            viewModelFormGetFieldFieldsNUMBERRequired = viewModelFormGetFieldFieldsNUMBER.getRequired();
                            viewModelFormGetFieldFieldsNUMBERTitle = viewModelFormGetFieldFieldsNUMBER.getTitle();
                        }
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsNUMBERTitle = ViewDataBinding.safeUnbox(viewModelFormGetFieldFieldsNUMBERTitle);
                }
                if ((dirtyFlags & 0x80100020044L) != 0) {
                        if (viewModelFormGetFieldFieldsNUMBER != null) {
                            viewModelFormGetFieldFieldsNUMBERErrorMessage = viewModelFormGetFieldFieldsNUMBER.getErrorMessage();
                        }
                        updateRegistration(17, viewModelFormGetFieldFieldsNUMBERErrorMessage);
                        if (viewModelFormGetFieldFieldsNUMBERErrorMessage != null) {
                            viewModelFormGetFieldFieldsNUMBERErrorMessageGet = viewModelFormGetFieldFieldsNUMBERErrorMessage.get();
                        }
                }
                // Bit 35 from property 124 reaches this value read, which feeds both numberField
                // and the split view's door number.
                if ((dirtyFlags & 0x80900000044L) != 0) {
                        if (viewModelFormGetFieldFieldsNUMBER != null) {
                            viewModelFormGetFieldFieldsNUMBERValue = viewModelFormGetFieldFieldsNUMBER.getValue();
                        }
                }
                if ((dirtyFlags & 0x80108000044L) != 0) {
                        if (viewModelFormGetFieldFieldsNUMBER != null) {
                            viewModelFormGetFieldFieldsNUMBERHasError = viewModelFormGetFieldFieldsNUMBER.getHasError();
                        }
                        updateRegistration(27, viewModelFormGetFieldFieldsNUMBERHasError);
                        if (viewModelFormGetFieldFieldsNUMBERHasError != null) {
                            viewModelFormGetFieldFieldsNUMBERHasErrorGet = viewModelFormGetFieldFieldsNUMBERHasError.get();
                        }
                }
            }
            // sendFormEnable is read on bits 43, 32, 9 and 2. Slot 9 watches the ObservableBoolean
            // itself, so the save button follows it without a full rebind.
            if ((dirtyFlags & 0x80100000204L) != 0) {

                    if (viewModelFormGet != null) {
                        // read viewModel.form.get().sendFormEnable
                        viewModelFormSendFormEnable = viewModelFormGet.getSendFormEnable();
                    }
                    // With no form, slot 9 is unregistered and the button receives false.
                    updateRegistration(9, viewModelFormSendFormEnable);
                    if (viewModelFormSendFormEnable != null) {
                        viewModelFormSendFormEnableGet = viewModelFormSendFormEnable.get();
                    }
            }
            // COMPLEMENT values go to aptField. This block runs for bits 10, 16, 25, 36 or the
            // form, model and invalidation bits.
            if ((dirtyFlags & 0x81102010404L) != 0) {

                    if (viewModelFormGet != null) {
                        // read viewModel.form.get().getField(Fields.COMPLEMENT)
                        viewModelFormGetFieldFieldsCOMPLEMENT = viewModelFormGet.getField(Fields.COMPLEMENT);
                    }
                    // Slot 10 follows the COMPLEMENT field of the current form.
                    updateRegistration(10, viewModelFormGetFieldFieldsCOMPLEMENT);

                if ((dirtyFlags & 0x80100000404L) != 0) {
                        if (viewModelFormGetFieldFieldsCOMPLEMENT != null) {
                            viewModelFormGetFieldFieldsCOMPLEMENTMaxLength = viewModelFormGetFieldFieldsCOMPLEMENT.getMaxLength();
                            viewModelFormGetFieldFieldsCOMPLEMENTChangeWatcher = viewModelFormGetFieldFieldsCOMPLEMENT.getChangeWatcher();
                            viewModelFormGetFieldFieldsCOMPLEMENTTitle = viewModelFormGetFieldFieldsCOMPLEMENT.getTitle();
                            viewModelFormGetFieldFieldsCOMPLEMENTRequired = viewModelFormGetFieldFieldsCOMPLEMENT.getRequired();
                        }
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsCOMPLEMENTTitle = ViewDataBinding.safeUnbox(viewModelFormGetFieldFieldsCOMPLEMENTTitle);
                }
                if ((dirtyFlags & 0x80100010404L) != 0) {
                        if (viewModelFormGetFieldFieldsCOMPLEMENT != null) {
                            viewModelFormGetFieldFieldsCOMPLEMENTHasError = viewModelFormGetFieldFieldsCOMPLEMENT.getHasError();
                        }
                        updateRegistration(16, viewModelFormGetFieldFieldsCOMPLEMENTHasError);
                        if (viewModelFormGetFieldFieldsCOMPLEMENTHasError != null) {
                            viewModelFormGetFieldFieldsCOMPLEMENTHasErrorGet = viewModelFormGetFieldFieldsCOMPLEMENTHasError.get();
                        }
                }
                // Bit 36 from property 124 reaches this value read only.
                if ((dirtyFlags & 0x81100000404L) != 0) {
                        if (viewModelFormGetFieldFieldsCOMPLEMENT != null) {
                            viewModelFormGetFieldFieldsCOMPLEMENTValue = viewModelFormGetFieldFieldsCOMPLEMENT.getValue();
                        }
                }
                // Slot 25 below watches the COMPLEMENT error text directly.
                if ((dirtyFlags & 0x80102000404L) != 0) {
                        if (viewModelFormGetFieldFieldsCOMPLEMENT != null) {
                            viewModelFormGetFieldFieldsCOMPLEMENTErrorMessage = viewModelFormGetFieldFieldsCOMPLEMENT.getErrorMessage();
                        }
                        updateRegistration(25, viewModelFormGetFieldFieldsCOMPLEMENTErrorMessage);
                        if (viewModelFormGetFieldFieldsCOMPLEMENTErrorMessage != null) {
                            viewModelFormGetFieldFieldsCOMPLEMENTErrorMessageGet = viewModelFormGetFieldFieldsCOMPLEMENTErrorMessage.get();
                        }
                }
            }
            // PHONE values go only to phoneField. This block runs for bits 11, 14, 22, 37 or the
            // form, model and invalidation bits.
            if ((dirtyFlags & 0x82100404804L) != 0) {

                    if (viewModelFormGet != null) {
                        // read viewModel.form.get().getField(Fields.PHONE)
                        viewModelFormGetFieldFieldsPHONE = viewModelFormGet.getField(Fields.PHONE);
                    }
                    // Slot 11 follows the PHONE field of the current form.
                    updateRegistration(11, viewModelFormGetFieldFieldsPHONE);

                if ((dirtyFlags & 0x80100000804L) != 0) {
                        if (viewModelFormGetFieldFieldsPHONE != null) {
                            viewModelFormGetFieldFieldsPHONERequired = viewModelFormGetFieldFieldsPHONE.getRequired();
                            viewModelFormGetFieldFieldsPHONEMaxLength = viewModelFormGetFieldFieldsPHONE.getMaxLength();
                            viewModelFormGetFieldFieldsPHONETitle = viewModelFormGetFieldFieldsPHONE.getTitle();
                            viewModelFormGetFieldFieldsPHONEChangeWatcher = viewModelFormGetFieldFieldsPHONE.getChangeWatcher();
                        }
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsPHONETitle = ViewDataBinding.safeUnbox(viewModelFormGetFieldFieldsPHONETitle);
                }
                if ((dirtyFlags & 0x80100004804L) != 0) {
                        if (viewModelFormGetFieldFieldsPHONE != null) {
                            viewModelFormGetFieldFieldsPHONEHasError = viewModelFormGetFieldFieldsPHONE.getHasError();
                        }
                        updateRegistration(14, viewModelFormGetFieldFieldsPHONEHasError);
                        if (viewModelFormGetFieldFieldsPHONEHasError != null) {
                            viewModelFormGetFieldFieldsPHONEHasErrorGet = viewModelFormGetFieldFieldsPHONEHasError.get();
                        }
                }
                if ((dirtyFlags & 0x80100400804L) != 0) {
                        if (viewModelFormGetFieldFieldsPHONE != null) {
                            viewModelFormGetFieldFieldsPHONEErrorMessage = viewModelFormGetFieldFieldsPHONE.getErrorMessage();
                        }
                        updateRegistration(22, viewModelFormGetFieldFieldsPHONEErrorMessage);
                        if (viewModelFormGetFieldFieldsPHONEErrorMessage != null) {
                            viewModelFormGetFieldFieldsPHONEErrorMessageGet = viewModelFormGetFieldFieldsPHONEErrorMessage.get();
                        }
                }
                // Bit 37 from property 124 reaches this value read only.
                if ((dirtyFlags & 0x82100000804L) != 0) {
                        if (viewModelFormGetFieldFieldsPHONE != null) {
                            viewModelFormGetFieldFieldsPHONEValue = viewModelFormGetFieldFieldsPHONE.getValue();
                        }
                }
            }
            // One CORNER FormField feeds both cornerField and the corner part of
            // splitAddressField.
            if ((dirtyFlags & 0x84100009104L) != 0) {

                    if (viewModelFormGet != null) {
                        // read viewModel.form.get().getField(Fields.CORNER)
                        viewModelFormGetFieldFieldsCORNER = viewModelFormGet.getField(Fields.CORNER);
                    }
                    // Slot 12 follows the CORNER field of the current form.
                    updateRegistration(12, viewModelFormGetFieldFieldsCORNER);

                // The corner error flag read here, at bit 8, is written to both corner views.
                if ((dirtyFlags & 0x80100001104L) != 0) {
                        if (viewModelFormGetFieldFieldsCORNER != null) {
                            viewModelFormGetFieldFieldsCORNERHasError = viewModelFormGetFieldFieldsCORNER.getHasError();
                        }
                        updateRegistration(8, viewModelFormGetFieldFieldsCORNERHasError);
                        if (viewModelFormGetFieldFieldsCORNERHasError != null) {
                            viewModelFormGetFieldFieldsCORNERHasErrorGet = viewModelFormGetFieldFieldsCORNERHasError.get();
                        }
                }
                if ((dirtyFlags & 0x80100001004L) != 0) {
                        if (viewModelFormGetFieldFieldsCORNER != null) {
                            viewModelFormGetFieldFieldsCORNERTitle = viewModelFormGetFieldFieldsCORNER.getTitle();
                            viewModelFormGetFieldFieldsCORNERChangeWatcher = viewModelFormGetFieldFieldsCORNER.getChangeWatcher();
                            viewModelFormGetFieldFieldsCORNERMaxLength = viewModelFormGetFieldFieldsCORNER.getMaxLength();
                            viewModelFormGetFieldFieldsCORNERRequired = viewModelFormGetFieldFieldsCORNER.getRequired();
                        }
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsCORNERTitle = ViewDataBinding.safeUnbox(viewModelFormGetFieldFieldsCORNERTitle);
                }
                // The corner error text, at bit 15, is written to cornerField alone.
                if ((dirtyFlags & 0x80100009004L) != 0) {
                        if (viewModelFormGetFieldFieldsCORNER != null) {
                            viewModelFormGetFieldFieldsCORNERErrorMessage = viewModelFormGetFieldFieldsCORNER.getErrorMessage();
                        }
                        updateRegistration(15, viewModelFormGetFieldFieldsCORNERErrorMessage);
                        if (viewModelFormGetFieldFieldsCORNERErrorMessage != null) {
                            viewModelFormGetFieldFieldsCORNERErrorMessageGet = viewModelFormGetFieldFieldsCORNERErrorMessage.get();
                        }
                }
                // Bit 38 from property 124 reaches this value read, which sets the corner text in
                // both views.
                if ((dirtyFlags & 0x84100001004L) != 0) {
                        if (viewModelFormGetFieldFieldsCORNER != null) {
                            viewModelFormGetFieldFieldsCORNERValue = viewModelFormGetFieldFieldsCORNER.getValue();
                        }
                }
            }
            // NEIGHBORHOOD reads no max length or watcher, only value, error text, title, required
            // flag and error flag.
            if ((dirtyFlags & 0x88100082084L) != 0) {

                    if (viewModelFormGet != null) {
                        // read viewModel.form.get().getField(Fields.NEIGHBORHOOD)
                        viewModelFormGetFieldFieldsNEIGHBORHOOD = viewModelFormGet.getField(Fields.NEIGHBORHOOD);
                    }
                    // Slot 13 follows the NEIGHBORHOOD field of the current form.
                    updateRegistration(13, viewModelFormGetFieldFieldsNEIGHBORHOOD);

                // The value mask includes bit 39 from property 124.
                if ((dirtyFlags & 0x88100002004L) != 0) {
                        if (viewModelFormGetFieldFieldsNEIGHBORHOOD != null) {
                            viewModelFormGetFieldFieldsNEIGHBORHOODValue = viewModelFormGetFieldFieldsNEIGHBORHOOD.getValue();
                        }
                        // Converts only non-null values, so a missing neighborhood reaches the
                        // view as null.
                        if (viewModelFormGetFieldFieldsNEIGHBORHOODValue != null) {
                            viewModelFormGetFieldFieldsNEIGHBORHOODValueToString = viewModelFormGetFieldFieldsNEIGHBORHOODValue.toString();
                        }
                }
                if ((dirtyFlags & 0x80100002084L) != 0) {
                        if (viewModelFormGetFieldFieldsNEIGHBORHOOD != null) {
                            viewModelFormGetFieldFieldsNEIGHBORHOODErrorMessage = viewModelFormGetFieldFieldsNEIGHBORHOOD.getErrorMessage();
                        }
                        updateRegistration(7, viewModelFormGetFieldFieldsNEIGHBORHOODErrorMessage);
                        if (viewModelFormGetFieldFieldsNEIGHBORHOODErrorMessage != null) {
                            viewModelFormGetFieldFieldsNEIGHBORHOODErrorMessageGet = viewModelFormGetFieldFieldsNEIGHBORHOODErrorMessage.get();
                        }
                }
                if ((dirtyFlags & 0x80100002004L) != 0) {
                        if (viewModelFormGetFieldFieldsNEIGHBORHOOD != null) {
                            viewModelFormGetFieldFieldsNEIGHBORHOODTitle = viewModelFormGetFieldFieldsNEIGHBORHOOD.getTitle();
                            viewModelFormGetFieldFieldsNEIGHBORHOODRequired = viewModelFormGetFieldFieldsNEIGHBORHOOD.getRequired();
                        }
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsNEIGHBORHOODTitle = ViewDataBinding.safeUnbox(viewModelFormGetFieldFieldsNEIGHBORHOODTitle);
                }
                if ((dirtyFlags & 0x80100082004L) != 0) {
                        if (viewModelFormGetFieldFieldsNEIGHBORHOOD != null) {
                            viewModelFormGetFieldFieldsNEIGHBORHOODHasError = viewModelFormGetFieldFieldsNEIGHBORHOOD.getHasError();
                        }
                        updateRegistration(19, viewModelFormGetFieldFieldsNEIGHBORHOODHasError);
                        if (viewModelFormGetFieldFieldsNEIGHBORHOODHasError != null) {
                            viewModelFormGetFieldFieldsNEIGHBORHOODHasErrorGet = viewModelFormGetFieldFieldsNEIGHBORHOODHasError.get();
                        }
                }
            }
            // STREET_TYPE runs for bits 20, 28, 29, 40 or the form, model and invalidation bits.
            // Its field's presence also controls whether splitAddressField is shown.
            if ((dirtyFlags & 0x90130100004L) != 0) {

                    if (viewModelFormGet != null) {
                        // read viewModel.form.get().getField(Fields.STREET_TYPE)
                        viewModelFormGetFieldFieldsSTREETTYPE = viewModelFormGet.getField(Fields.STREET_TYPE);
                    }
                    // Slot 20 follows the STREET_TYPE field of the current form.
                    updateRegistration(20, viewModelFormGetFieldFieldsSTREETTYPE);

                // Only the title and required flag are read for STREET_TYPE; no max length or
                // watcher.
                if ((dirtyFlags & 0x80100100004L) != 0) {
                        if (viewModelFormGetFieldFieldsSTREETTYPE != null) {
                            viewModelFormGetFieldFieldsSTREETTYPETitle = viewModelFormGetFieldFieldsSTREETTYPE.getTitle();
                            viewModelFormGetFieldFieldsSTREETTYPERequired = viewModelFormGetFieldFieldsSTREETTYPE.getRequired();
                        }
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsSTREETTYPETitle = ViewDataBinding.safeUnbox(viewModelFormGetFieldFieldsSTREETTYPETitle);
                }
                if ((dirtyFlags & 0x80110100004L) != 0) {
                        if (viewModelFormGetFieldFieldsSTREETTYPE != null) {
                            viewModelFormGetFieldFieldsSTREETTYPEErrorMessage = viewModelFormGetFieldFieldsSTREETTYPE.getErrorMessage();
                        }
                        updateRegistration(28, viewModelFormGetFieldFieldsSTREETTYPEErrorMessage);
                        if (viewModelFormGetFieldFieldsSTREETTYPEErrorMessage != null) {
                            viewModelFormGetFieldFieldsSTREETTYPEErrorMessageGet = viewModelFormGetFieldFieldsSTREETTYPEErrorMessage.get();
                        }
                }
                if ((dirtyFlags & 0x80120100004L) != 0) {
                        if (viewModelFormGetFieldFieldsSTREETTYPE != null) {
                            viewModelFormGetFieldFieldsSTREETTYPEHasError = viewModelFormGetFieldFieldsSTREETTYPE.getHasError();
                        }
                        updateRegistration(29, viewModelFormGetFieldFieldsSTREETTYPEHasError);
                        if (viewModelFormGetFieldFieldsSTREETTYPEHasError != null) {
                            viewModelFormGetFieldFieldsSTREETTYPEHasErrorGet = viewModelFormGetFieldFieldsSTREETTYPEHasError.get();
                        }
                }
                // Bit 40 from property 124 reaches this value read.
                if ((dirtyFlags & 0x90100100004L) != 0) {
                        if (viewModelFormGetFieldFieldsSTREETTYPE != null) {
                            viewModelFormGetFieldFieldsSTREETTYPEValue = viewModelFormGetFieldFieldsSTREETTYPE.getValue();
                        }
                        // Converts only non-null values, so a missing street type reaches the view
                        // as null.
                        if (viewModelFormGetFieldFieldsSTREETTYPEValue != null) {
                            viewModelFormGetFieldFieldsSTREETTYPEValueToString = viewModelFormGetFieldFieldsSTREETTYPEValue.toString();
                        }
                }
            }
            // NOTES runs for bits 18, 21, 30, 41 or the form, model and invalidation bits.
            if ((dirtyFlags & 0xa0140240004L) != 0) {

                    if (viewModelFormGet != null) {
                        // read viewModel.form.get().getField(Fields.NOTES)
                        viewModelFormGetFieldFieldsNOTES = viewModelFormGet.getField(Fields.NOTES);
                    }
                    // Slot 21 follows the NOTES field of the current form.
                    updateRegistration(21, viewModelFormGetFieldFieldsNOTES);

                if ((dirtyFlags & 0x80100200004L) != 0) {
                        if (viewModelFormGetFieldFieldsNOTES != null) {
                            viewModelFormGetFieldFieldsNOTESChangeWatcher = viewModelFormGetFieldFieldsNOTES.getChangeWatcher();
                            viewModelFormGetFieldFieldsNOTESRequired = viewModelFormGetFieldFieldsNOTES.getRequired();
                            viewModelFormGetFieldFieldsNOTESMaxLength = viewModelFormGetFieldFieldsNOTES.getMaxLength();
                            viewModelFormGetFieldFieldsNOTESTitle = viewModelFormGetFieldFieldsNOTES.getTitle();
                        }
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsNOTESTitle = ViewDataBinding.safeUnbox(viewModelFormGetFieldFieldsNOTESTitle);
                }
                // Bit 41 from property 124 reaches this value read only.
                if ((dirtyFlags & 0xa0100200004L) != 0) {
                        if (viewModelFormGetFieldFieldsNOTES != null) {
                            viewModelFormGetFieldFieldsNOTESValue = viewModelFormGetFieldFieldsNOTES.getValue();
                        }
                }
                if ((dirtyFlags & 0x80100240004L) != 0) {
                        if (viewModelFormGetFieldFieldsNOTES != null) {
                            viewModelFormGetFieldFieldsNOTESErrorMessage = viewModelFormGetFieldFieldsNOTES.getErrorMessage();
                        }
                        updateRegistration(18, viewModelFormGetFieldFieldsNOTESErrorMessage);
                        if (viewModelFormGetFieldFieldsNOTESErrorMessage != null) {
                            viewModelFormGetFieldFieldsNOTESErrorMessageGet = viewModelFormGetFieldFieldsNOTESErrorMessage.get();
                        }
                }
                if ((dirtyFlags & 0x80140200004L) != 0) {
                        if (viewModelFormGetFieldFieldsNOTES != null) {
                            viewModelFormGetFieldFieldsNOTESHasError = viewModelFormGetFieldFieldsNOTES.getHasError();
                        }
                        updateRegistration(30, viewModelFormGetFieldFieldsNOTESHasError);
                        if (viewModelFormGetFieldFieldsNOTESHasError != null) {
                            viewModelFormGetFieldFieldsNOTESHasErrorGet = viewModelFormGetFieldFieldsNOTESHasError.get();
                        }
                }
            }
            // CITY runs for bits 4, 24, 26, 42 or the form, model and invalidation bits.
            if ((dirtyFlags & 0xc0105000014L) != 0) {

                    if (viewModelFormGet != null) {
                        // read viewModel.form.get().getField(Fields.CITY)
                        viewModelFormGetFieldFieldsCITY = viewModelFormGet.getField(Fields.CITY);
                    }
                    // Slot 26 follows the CITY field of the current form.
                    updateRegistration(26, viewModelFormGetFieldFieldsCITY);

                // Only the required flag and title are read for CITY, so cityField gets no max
                // length or watcher from this binding.
                if ((dirtyFlags & 0x80104000004L) != 0) {
                        if (viewModelFormGetFieldFieldsCITY != null) {
                            viewModelFormGetFieldFieldsCITYRequired = viewModelFormGetFieldFieldsCITY.getRequired();
                            viewModelFormGetFieldFieldsCITYTitle = viewModelFormGetFieldFieldsCITY.getTitle();
                        }
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsCITYTitle = ViewDataBinding.safeUnbox(viewModelFormGetFieldFieldsCITYTitle);
                }
                if ((dirtyFlags & 0x80104000014L) != 0) {
                        if (viewModelFormGetFieldFieldsCITY != null) {
                            viewModelFormGetFieldFieldsCITYHasError = viewModelFormGetFieldFieldsCITY.getHasError();
                        }
                        updateRegistration(4, viewModelFormGetFieldFieldsCITYHasError);
                        if (viewModelFormGetFieldFieldsCITYHasError != null) {
                            viewModelFormGetFieldFieldsCITYHasErrorGet = viewModelFormGetFieldFieldsCITYHasError.get();
                        }
                }
                // Example: a property 124 notice on CITY sets 0x40000000000. This mask,
                // 0xc0104000004, and the outer CITY mask contain that bit; the title, error flag
                // and error text masks do not. So only getValue and cityField.setText run.
                if ((dirtyFlags & 0xc0104000004L) != 0) {
                        if (viewModelFormGetFieldFieldsCITY != null) {
                            viewModelFormGetFieldFieldsCITYValue = viewModelFormGetFieldFieldsCITY.getValue();
                        }
                }
                if ((dirtyFlags & 0x80105000004L) != 0) {
                        if (viewModelFormGetFieldFieldsCITY != null) {
                            viewModelFormGetFieldFieldsCITYErrorMessage = viewModelFormGetFieldFieldsCITY.getErrorMessage();
                        }
                        updateRegistration(24, viewModelFormGetFieldFieldsCITYErrorMessage);
                        if (viewModelFormGetFieldFieldsCITYErrorMessage != null) {
                            viewModelFormGetFieldFieldsCITYErrorMessageGet = viewModelFormGetFieldFieldsCITYErrorMessage.get();
                        }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80100000005L) != 0) {
                // Each write mask repeats the mask of the read that filled its local. Widening a
                // write mask without its read would push null, false or 0 defaults into the view
                // and wipe what it shows.
                this.aliasField.setTextChangedListener(viewModelFormGetFieldFieldsALIASChangeWatcher);
                this.aliasField.setMaxLength(viewModelFormGetFieldFieldsALIASMaxLength);
                // Takes the unboxed title and the required flag together, so the hint is rebuilt
                // whenever either was re-read.
                BindingAdapterKt.setHintResource(this.aliasField, androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsALIASTitle, viewModelFormGetFieldFieldsALIASRequired);
        }
        if ((dirtyFlags & 0x80100000004L) != 0) {
                // Runs only when visibility was recomputed. With a null form, each view gets 0
                // here.
                this.aliasField.setVisibility(viewModelFormHasFieldFieldsALIAS);
                this.aptField.setVisibility(viewModelFormHasFieldFieldsCOMPLEMENT);
                this.cityField.setVisibility(viewModelFormHasFieldAndNotHiddenFieldsCITY);
                this.cornerField.setVisibility(viewModelFormHasFieldFieldsCORNER);
                this.neighborhoodField.setVisibility(viewModelFormHasFieldAndNotHiddenFieldsNEIGHBORHOOD);
                this.notesField.setVisibility(viewModelFormHasFieldFieldsNOTES);
                this.numberField.setVisibility(viewModelFormHasFieldFieldsNUMBER);
                this.phoneField.setVisibility(viewModelFormHasFieldFieldsPHONE);
                // splitAddressField and streetTypeField both follow hasField(STREET_TYPE), so the
                // split view is shown under the same rule as the street type field.
                this.splitAddressField.setVisibility(viewModelFormHasFieldFieldsSTREETTYPE);
                this.streetField.setVisibility(viewModelFormHasFieldFieldsSTREET);
                this.streetTypeField.setVisibility(viewModelFormHasFieldFieldsSTREETTYPE);
        }
        if ((dirtyFlags & 0x8010000000dL) != 0) {
                // The flag is false when the ALIAS field or its error observable is missing.
                this.aliasField.setHasError(viewModelFormGetFieldFieldsALIASHasErrorGet);
        }
        if ((dirtyFlags & 0x80100800005L) != 0) {
                this.aliasField.setErrorMessage(viewModelFormGetFieldFieldsALIASErrorMessageGet);
        }
        if ((dirtyFlags & 0x80300000005L) != 0) {
                // The text is re-set from the form on every alias value refresh, including
                // property 124 notices.
                this.aliasField.setText(viewModelFormGetFieldFieldsALIASValue);
        }
        // COMPLEMENT presentation data lands on aptField; any other field name is never used for
        // this view.
        if ((dirtyFlags & 0x80100000404L) != 0) {
                this.aptField.setTextChangedListener(viewModelFormGetFieldFieldsCOMPLEMENTChangeWatcher);
                this.aptField.setMaxLength(viewModelFormGetFieldFieldsCOMPLEMENTMaxLength);
                BindingAdapterKt.setHintResource(this.aptField, androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsCOMPLEMENTTitle, viewModelFormGetFieldFieldsCOMPLEMENTRequired);
        }
        if ((dirtyFlags & 0x80100010404L) != 0) {
                this.aptField.setHasError(viewModelFormGetFieldFieldsCOMPLEMENTHasErrorGet);
        }
        if ((dirtyFlags & 0x80102000404L) != 0) {
                this.aptField.setErrorMessage(viewModelFormGetFieldFieldsCOMPLEMENTErrorMessageGet);
        }
        // Bit 36 from property 124 reaches this write.
        if ((dirtyFlags & 0x81100000404L) != 0) {
                this.aptField.setText(viewModelFormGetFieldFieldsCOMPLEMENTValue);
        }
        // cityField gets error state, text and hint from this binding, but never a text listener
        // or max length.
        if ((dirtyFlags & 0x80104000014L) != 0) {
                this.cityField.setHasError(viewModelFormGetFieldFieldsCITYHasErrorGet);
        }
        if ((dirtyFlags & 0x80105000004L) != 0) {
                this.cityField.setErrorMessage(viewModelFormGetFieldFieldsCITYErrorMessageGet);
        }
        // Bit 42 from property 124 reaches this write.
        if ((dirtyFlags & 0xc0104000004L) != 0) {
                this.cityField.setText(viewModelFormGetFieldFieldsCITYValue);
        }
        if ((dirtyFlags & 0x80104000004L) != 0) {
                BindingAdapterKt.setHintResource(this.cityField, androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsCITYTitle, viewModelFormGetFieldFieldsCITYRequired);
        }
        if ((dirtyFlags & 0x80100001004L) != 0) {
                this.cornerField.setTextChangedListener(viewModelFormGetFieldFieldsCORNERChangeWatcher);
                this.cornerField.setMaxLength(viewModelFormGetFieldFieldsCORNERMaxLength);
                BindingAdapterKt.setHintResource(this.cornerField, androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsCORNERTitle, viewModelFormGetFieldFieldsCORNERRequired);
                // The corner watcher goes to the split view too, so typing in either corner view
                // feeds the same watcher.
                this.splitAddressField.setOnCornerChangedListener(viewModelFormGetFieldFieldsCORNERChangeWatcher);
        }
        if ((dirtyFlags & 0x80100001104L) != 0) {
                this.cornerField.setHasError(viewModelFormGetFieldFieldsCORNERHasErrorGet);
                // The split view's corner error flag is always the same value as cornerField's.
                this.splitAddressField.setCornerHasError(viewModelFormGetFieldFieldsCORNERHasErrorGet);
        }
        if ((dirtyFlags & 0x80100009004L) != 0) {
                // Only cornerField shows the corner error text; the split view gets the flag
                // alone.
                this.cornerField.setErrorMessage(viewModelFormGetFieldFieldsCORNERErrorMessageGet);
        }
        if ((dirtyFlags & 0x84100001004L) != 0) {
                this.cornerField.setText(viewModelFormGetFieldFieldsCORNERValue);
                // The same corner value is written to both views in one step, so they cannot drift
                // apart through this binding.
                this.splitAddressField.setCorner(viewModelFormGetFieldFieldsCORNERValue);
        }
        if ((dirtyFlags & 0x80100082004L) != 0) {
                this.neighborhoodField.setHasError(viewModelFormGetFieldFieldsNEIGHBORHOODHasErrorGet);
        }
        if ((dirtyFlags & 0x80100002084L) != 0) {
                this.neighborhoodField.setErrorMessage(viewModelFormGetFieldFieldsNEIGHBORHOODErrorMessageGet);
        }
        if ((dirtyFlags & 0x88100002004L) != 0) {
                // Gets the null-guarded string from the NEIGHBORHOOD value.
                this.neighborhoodField.setText(viewModelFormGetFieldFieldsNEIGHBORHOODValueToString);
        }
        if ((dirtyFlags & 0x80100002004L) != 0) {
                BindingAdapterKt.setHintResource(this.neighborhoodField, androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsNEIGHBORHOODTitle, viewModelFormGetFieldFieldsNEIGHBORHOODRequired);
        }
        if ((dirtyFlags & 0x80100200004L) != 0) {
                // The notes watcher, max length and hint are re-applied together whenever the
                // NOTES field itself reports a change.
                this.notesField.setTextChangedListener(viewModelFormGetFieldFieldsNOTESChangeWatcher);
                this.notesField.setMaxLength(viewModelFormGetFieldFieldsNOTESMaxLength);
                BindingAdapterKt.setHintResource(this.notesField, androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsNOTESTitle, viewModelFormGetFieldFieldsNOTESRequired);
        }
        if ((dirtyFlags & 0x80140200004L) != 0) {
                this.notesField.setHasError(viewModelFormGetFieldFieldsNOTESHasErrorGet);
        }
        if ((dirtyFlags & 0x80100240004L) != 0) {
                this.notesField.setErrorMessage(viewModelFormGetFieldFieldsNOTESErrorMessageGet);
        }
        // Bit 41 from property 124 reaches this write.
        if ((dirtyFlags & 0xa0100200004L) != 0) {
                this.notesField.setText(viewModelFormGetFieldFieldsNOTESValue);
        }
        if ((dirtyFlags & 0x80100000044L) != 0) {
                this.numberField.setTextChangedListener(viewModelFormGetFieldFieldsNUMBERChangeWatcher);
                this.numberField.setMaxLength(viewModelFormGetFieldFieldsNUMBERMaxLength);
                BindingAdapterKt.setHintResource(this.numberField, androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsNUMBERTitle, viewModelFormGetFieldFieldsNUMBERRequired);
                // The number watcher goes to the split view's door number too, so both views feed
                // the same watcher.
                this.splitAddressField.setOnDoorNumberChangedListener(viewModelFormGetFieldFieldsNUMBERChangeWatcher);
        }
        if ((dirtyFlags & 0x80108000044L) != 0) {
                this.numberField.setHasError(viewModelFormGetFieldFieldsNUMBERHasErrorGet);
                // The door number error flag mirrors numberField's flag; the split view never
                // receives the NUMBER error text.
                this.splitAddressField.setDoorNumberHasError(viewModelFormGetFieldFieldsNUMBERHasErrorGet);
        }
        if ((dirtyFlags & 0x80100020044L) != 0) {
                this.numberField.setErrorMessage(viewModelFormGetFieldFieldsNUMBERErrorMessageGet);
        }
        if ((dirtyFlags & 0x80900000044L) != 0) {
                this.numberField.setText(viewModelFormGetFieldFieldsNUMBERValue);
                // The same number value goes to both views in one step.
                this.splitAddressField.setDoorNumber(viewModelFormGetFieldFieldsNUMBERValue);
        }
        if ((dirtyFlags & 0x80100000804L) != 0) {
                this.phoneField.setTextChangedListener(viewModelFormGetFieldFieldsPHONEChangeWatcher);
                this.phoneField.setMaxLength(viewModelFormGetFieldFieldsPHONEMaxLength);
                BindingAdapterKt.setHintResource(this.phoneField, androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsPHONETitle, viewModelFormGetFieldFieldsPHONERequired);
        }
        if ((dirtyFlags & 0x80100004804L) != 0) {
                this.phoneField.setHasError(viewModelFormGetFieldFieldsPHONEHasErrorGet);
        }
        if ((dirtyFlags & 0x80100400804L) != 0) {
                this.phoneField.setErrorMessage(viewModelFormGetFieldFieldsPHONEErrorMessageGet);
        }
        // Bit 37 from property 124 reaches this write.
        if ((dirtyFlags & 0x82100000804L) != 0) {
                this.phoneField.setText(viewModelFormGetFieldFieldsPHONEValue);
        }
        if ((dirtyFlags & 0x80100000204L) != 0) {
                // setFakeDisabled receives the current sendFormEnable value, or false when there
                // is no form.
                BindingAdapterKt.setFakeDisabled(this.saveAddressButton, viewModelFormSendFormEnableGet);
        }
        if ((dirtyFlags & 0x80500000006L) != 0) {
                // Bit 34 from property 124 reaches this write, which updates the street in both
                // views.
                this.splitAddressField.setStreet(viewModelFormGetFieldFieldsSTREETValue);
                this.streetField.setText(viewModelFormGetFieldFieldsSTREETValue);
        }
        if ((dirtyFlags & 0x80100000026L) != 0) {
                // Both street views show the same STREET error flag.
                this.splitAddressField.setStreetHasError(viewModelFormGetFieldFieldsSTREETHasErrorGet);
                this.streetField.setHasError(viewModelFormGetFieldFieldsSTREETHasErrorGet);
        }
        if ((dirtyFlags & 0x80100000006L) != 0) {
                // One STREET watcher serves both views, so edits in either reach the same
                // FormField watcher.
                this.splitAddressField.setOnStreetChangedListener(viewModelFormGetFieldFieldsSTREETChangeWatcher);
                this.streetField.setTextChangedListener(viewModelFormGetFieldFieldsSTREETChangeWatcher);
                this.streetField.setMaxLength(viewModelFormGetFieldFieldsSTREETMaxLength);
                BindingAdapterKt.setHintResource(this.streetField, androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsSTREETTitle, viewModelFormGetFieldFieldsSTREETRequired);
        }
        if ((dirtyFlags & 0x80180000006L) != 0) {
                // Only streetField shows the STREET error text; the split view gets the flag
                // alone.
                this.streetField.setErrorMessage(viewModelFormGetFieldFieldsSTREETErrorMessageGet);
        }
        if ((dirtyFlags & 0x80120100004L) != 0) {
                // streetTypeField gets error state, text and hint from this binding, but never a
                // text listener or max length.
                this.streetTypeField.setHasError(viewModelFormGetFieldFieldsSTREETTYPEHasErrorGet);
        }
        if ((dirtyFlags & 0x80110100004L) != 0) {
                this.streetTypeField.setErrorMessage(viewModelFormGetFieldFieldsSTREETTYPEErrorMessageGet);
        }
        if ((dirtyFlags & 0x90100100004L) != 0) {
                // Gets the null-guarded string from the STREET_TYPE value; bit 40 from property
                // 124 reaches this write.
                this.streetTypeField.setText(viewModelFormGetFieldFieldsSTREETTYPEValueToString);
        }
        if ((dirtyFlags & 0x80100100004L) != 0) {
                // Runs only on bits 43, 32, 20 and 2, the same bits that re-read the STREET_TYPE
                // title and required flag.
                BindingAdapterKt.setHintResource(this.streetTypeField, androidxDatabindingViewDataBindingSafeUnboxViewModelFormGetFieldFieldsSTREETTYPETitle, viewModelFormGetFieldFieldsSTREETTYPERequired);
        }
    }
}
