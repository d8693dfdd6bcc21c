/*
 * Keeps a card-entry form layout and two view models in sync in both directions. A 16-bit dirty
 * mask records what changed: setters and LiveData callbacks set bits and request a rebind, and
 * executeBindings later takes and clears the mask, re-reads only the matching LiveData and pushes
 * those values into the views. Typing in any of the five text fields runs an
 * InverseBindingListener that writes the new text back into the matching LiveData. That write sets
 * a dirty bit again, so user input and view-model updates meet in the same executeBindings path. A
 * tap on the scan icon is routed through a numbered click callback to the event view model.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel;
import com.renretix.checkout.cardform.viewmodel.CardFormViewModel;

/**
 * Implements the click Listener interface so the single scan-icon click callback can call back
 * into this object with its source id.
 */
public class FragmentCardFormBindingImpl extends FragmentCardFormBinding implements com.renretix.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression; filled once in the static block below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 15 follow the tagged views in slots 0 to 9, so together they fill the
        // 16-entry array that the public constructor asks mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.paymentOptionRecyclerView, 11);
        sViewsWithIds.put(R.id.cardNumberField, 12);
        sViewsWithIds.put(R.id.expirationField, 13);
        sViewsWithIds.put(R.id.securityCodeField, 14);
        sViewsWithIds.put(R.id.holderNameField, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback13;
    /**
     * Runs when the card number field's text changes, and copies the current text into
     * viewModel.cardNumber so the view model reflects what the user typed.
     */
    private InverseBindingListener cardNumberTextFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.getValue()
            //         is viewModel.cardNumber.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberTextField);
            // localize variables for thread safety
            // viewModel.cardNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber = null;
            // viewModel
            CardFormViewModel viewModel = FragmentCardFormBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is read once into a local so a concurrent setViewModel can't swap it
            // between the null check and the getter call. If no view model is set yet, the typed
            // text is simply dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // setValue on this LiveData fires onFieldChange for local field 10, which sets
                // 0x400 and rebinds the field. TextViewBindingAdapter.setText skips text equal to
                // what is already shown, which keeps the write-back from looping or resetting the
                // cursor.
                viewModelCardNumber = viewModel.getCardNumber();

                // A null LiveData from the getter is tolerated: the text is not stored anywhere.
                if ((viewModelCardNumber) != (null)) {
                    viewModelCardNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the document field. It copies the text into viewModel.document, and the
     * round trip comes back through local field 9 and flag 0x200.
     */
    private InverseBindingListener documentTextFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.document.getValue()
            //         is viewModel.document.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(documentTextField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CardFormViewModel viewModel = FragmentCardFormBindingImpl.this.mViewModel;
            // viewModel.document
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDocument = null;



            // Same snapshot-then-null-check pattern as the card number listener; no view model
            // means the input is ignored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDocument = viewModel.getDocument();

                if ((viewModelDocument) != (null)) {
                    viewModelDocument.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the expiration field. It writes to viewModel.cardExpirationDate, which
     * is observed as local field 5 with flag 0x20.
     */
    private InverseBindingListener expirationTextFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardExpirationDate.getValue()
            //         is viewModel.cardExpirationDate.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expirationTextField);
            // localize variables for thread safety
            // viewModel.cardExpirationDate
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardExpirationDate = null;
            // viewModel
            CardFormViewModel viewModel = FragmentCardFormBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The value is stored as a plain String; nothing here parses or checks the date
            // format.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardExpirationDate = viewModel.getCardExpirationDate();

                if ((viewModelCardExpirationDate) != (null)) {
                    viewModelCardExpirationDate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the holder name field. It writes to viewModel.cardHolder, observed as
     * local field 2 with flag 0x4.
     */
    private InverseBindingListener holderNameTextFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardHolder.getValue()
            //         is viewModel.cardHolder.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(holderNameTextField);
            // localize variables for thread safety
            // viewModel.cardHolder
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardHolder = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CardFormViewModel viewModel = FragmentCardFormBindingImpl.this.mViewModel;



            // No view model or a null cardHolder LiveData means the typed name is not propagated.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardHolder = viewModel.getCardHolder();

                if ((viewModelCardHolder) != (null)) {
                    viewModelCardHolder.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the security code field. It writes to viewModel.cardSecurity, observed
     * as local field 8 with flag 0x100.
     */
    private InverseBindingListener securityCodeTextFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardSecurity.getValue()
            //         is viewModel.cardSecurity.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(securityCodeTextField);
            // localize variables for thread safety
            // viewModel
            CardFormViewModel viewModel = FragmentCardFormBindingImpl.this.mViewModel;
            // viewModel.cardSecurity
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardSecurity = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The text is stored as typed; any length limit comes only from the max-length adapter
            // applied in executeBindings.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardSecurity = viewModel.getCardSecurity();

                if ((viewModelCardSecurity) != (null)) {
                    viewModelCardSecurity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Public entry point. It maps the inflated root into a 16-slot array (tagged views plus the
     * id-only views in sViewsWithIds) before delegating to the private constructor.
     */
    public FragmentCardFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The static sIncludes and sViewsWithIds must already be set here, which the static
        // initializer guarantees before any instance exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the resolved view array and hands each typed view to the superclass fields in the
     * order that superclass expects.
     */
    private FragmentCardFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, matching cases 0 to 11 in onFieldChange and
        // the first argument of each updateLiveDataRegistration call. The view casts must match
        // the layout's real widget types or a ClassCastException is thrown here.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.renretix.baseui.components.views.PeyaTextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.renretix.baseui.components.views.PeyaTextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            );
        // Clears the tags the layout used to mark these views for lookup, now that mapBindings has
        // resolved them into fields.
        this.cardFormLegend.setTag(null);
        this.cardFormPaymentBrand.setTag(null);
        this.cardNumberTextField.setTag(null);
        this.documentField.setTag(null);
        this.documentTextField.setTag(null);
        this.expirationTextField.setTag(null);
        this.holderNameTextField.setTag(null);
        this.imageViewCardScan.setTag(null);
        // The root scroll view is kept only in this class because the superclass has no field for
        // it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.securityCodeTextField.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.renretix.generated.callback.OnClickListener(this, 1);
        // Must come last: it marks everything for the first bind only after every view field and
        // mCallback13 have been assigned, because executeBindings uses them all.
        invalidateAll();
    }

    /**
     * Forces a full rebind by setting only flag 0x8000. Every update block in executeBindings
     * masks with a value containing 0xc000, so this single bit selects them all and also installs
     * the text watchers and click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the all-ones starting value of
                // mDirtyFlags with 0x8000, which still selects every block.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning a requested rebind has not yet run
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for any id this layout
     * doesn't declare. A wrong object type for a known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (109 == variableId) {
            setEventViewModel((CardFormEventViewModel) variable);
        }
        else if (130 == variableId) {
            setFontsUtil((com.renretix.baseui.utils.ui.FontsUtil) variable);
        }
        else if (6 == variableId) {
            setViewModel((CardFormViewModel) variable);
        }
        else {
            // Unknown ids are not an error here; the false result tells the caller that nothing
            // was stored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the click target and sets flag 0x1000. Because 0x1000 lies outside 0xcfff, it
     * triggers no view update; the click handler reads mEventViewModel when the tap happens.
     */
    @Override
    public void setEventViewModel(@Nullable CardFormEventViewModel EventViewModel) {
        this.mEventViewModel = EventViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding under id 109, the same id setVariable maps to this
        // setter.
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Stores fontsUtil only, with no dirty bit and no rebind, so setting it schedules no binding
     * work.
     */
    @Override
    public void setFontsUtil(@Nullable com.renretix.baseui.utils.ui.FontsUtil fontsUtil) {
        this.mFontsUtil = fontsUtil;
    }
    /**
     * Replacing the view model sets 0x4000, which matches every property block in executeBindings.
     * As a result, all 12 LiveData are re-fetched and re-registered from the new object.
     */
    @Override
    public void setViewModel(@Nullable CardFormViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // For example, with only 0x4000 set, dirtyFlags & 0xc001 = 0x4000, which is nonzero,
            // so the paymentHeader block runs; the same holds for each of the other eleven masks.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(6);
        // Only schedules the rebind; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Called when one of the registered LiveData reports a change. localFieldId is the index
     * passed to updateLiveDataRegistration, so each case must stay paired with the same index used
     * in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler casts to the LiveData type registered under that index; changing a
        // registration index without changing its case would cast to the wrong type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaymentHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelScanIconVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCardHolder((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPaymentHeaderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCardNameLength((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCardExpirationDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPaymentBrand((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelUserDocumentVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelCardSecurity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDocument((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCardCvvLength((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Ids outside 0 to 11 are not observed by this binding, so no rebind is requested.
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change a LiveData reports, marks flag 0x1; any other id
     * returns false and leaves the mask untouched.
     */
    private boolean onChangeViewModelPaymentHeader(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR runs under the same lock that executeBindings uses to take and clear
                    // the mask, so a change arriving mid-bind is kept for the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2 so the next bind re-reads scanIconVisibility and updates only the scan icon's
     * visibility.
     */
    private boolean onChangeViewModelScanIconVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelScanIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4 for cardHolder. Typing in the holder field comes back here through its inverse
     * listener.
     */
    private boolean onChangeViewModelCardHolder(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8. One value drives the visibility of both the legend text and the payment brand
     * image.
     */
    private boolean onChangeViewModelPaymentHeaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPaymentHeaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which re-applies the holder field's maximum length.
     */
    private boolean onChangeViewModelCardNameLength(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCardNameLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20 for the expiration text.
     */
    private boolean onChangeViewModelCardExpirationDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardExpirationDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40, which re-applies the brand image through the setImage adapter.
     */
    private boolean onChangeViewModelPaymentBrand(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPaymentBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80, which toggles the document input layout's visibility.
     */
    private boolean onChangeViewModelUserDocumentVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUserDocumentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x100 for the security code text.
     */
    private boolean onChangeViewModelCardSecurity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardSecurity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x200 for the document text.
     */
    private boolean onChangeViewModelDocument(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDocument, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x400 for the card number text.
     */
    private boolean onChangeViewModelCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x800, which re-applies the security code field's maximum length.
     */
    private boolean onChangeViewModelCardCvvLength(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCardCvvLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. It snapshots the dirty mask, re-reads only the LiveData whose bits
     * are set, re-registers observers for them, and then writes the values into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means any bit set during this method
        // survives for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPaymentHeaderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPaymentHeader = null;
        java.lang.Integer viewModelScanIconVisibilityGetValue = null;
        java.lang.String viewModelCardHolderGetValue = null;
        java.lang.Integer viewModelPaymentHeaderVisibilityGetValue = null;
        java.lang.Integer viewModelCardNameLengthGetValue = null;
        int viewModelCardNameLengthGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardHolder = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPaymentBrand = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCardNameLength = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPaymentHeaderVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardExpirationDate = null;
        java.lang.Integer viewModelUserDocumentVisibilityGetValue = null;
        java.lang.Integer viewModelPaymentBrandGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardSecurity = null;
        java.lang.String viewModelCardSecurityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDocument = null;
        java.lang.String viewModelDocumentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber = null;
        java.lang.String viewModelCardNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUserDocumentVisibility = null;
        java.lang.String viewModelExpirationDateGetValue = null;
        int viewModelScanIconVisibilityGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCardCvvLength = null;
        int viewModelCardCvvLengthGetValueInt = 0;
        int viewModelPaymentHeaderVisibilityGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelScanIconVisibility = null;
        int viewModelPaymentBrandGetValueInt = 0;
        int viewModelUserDocumentVisibilityGetValueInt = 0;
        // Both view models are read once into locals, so the whole pass works against one
        // consistent pair even if a setter runs meanwhile.
        CardFormEventViewModel eventViewModel = mEventViewModel;
        java.lang.Integer viewModelCardCvvLengthGetValue = null;
        CardFormViewModel viewModel = mViewModel;

        // 0xcfff covers flags 0 to 11 plus 0x4000 and 0x8000. A pass caused only by
        // setEventViewModel (0x1000) skips every read below.
        if ((dirtyFlags & 0xcfffL) != 0) {


            // Each block mask is one property bit plus 0xc000, so the block runs when that
            // property changed, the view model was replaced, or a full invalidate is pending.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentHeader
                        viewModelPaymentHeader = viewModel.getPaymentHeader();
                    }
                    // Registers an observer on the current LiveData under local field 0 and drops
                    // any previous one. It runs before the read and even when the LiveData is
                    // null, so a null unregisters the old source.
                    updateLiveDataRegistration(0, viewModelPaymentHeader);


                    // With no view model or a null LiveData, the value stays null and the legend
                    // is given null text.
                    if (viewModelPaymentHeader != null) {
                        // read viewModel.paymentHeader.getValue()
                        viewModelPaymentHeaderGetValue = viewModelPaymentHeader.getValue();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanIconVisibility
                        viewModelScanIconVisibility = viewModel.getScanIconVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelScanIconVisibility);


                    if (viewModelScanIconVisibility != null) {
                        // read viewModel.scanIconVisibility.getValue()
                        viewModelScanIconVisibilityGetValue = viewModelScanIconVisibility.getValue();
                    }


                // safeUnbox turns a null Integer into 0. A missing visibility value therefore
                // becomes 0, which is View.VISIBLE.
                viewModelScanIconVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScanIconVisibilityGetValue);
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardHolder
                        viewModelCardHolder = viewModel.getCardHolder();
                    }
                    updateLiveDataRegistration(2, viewModelCardHolder);


                    if (viewModelCardHolder != null) {
                        // read viewModel.cardHolder.getValue()
                        viewModelCardHolderGetValue = viewModelCardHolder.getValue();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentHeaderVisibility
                        viewModelPaymentHeaderVisibility = viewModel.getPaymentHeaderVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelPaymentHeaderVisibility);


                    if (viewModelPaymentHeaderVisibility != null) {
                        // read viewModel.paymentHeaderVisibility.getValue()
                        viewModelPaymentHeaderVisibilityGetValue = viewModelPaymentHeaderVisibility.getValue();
                    }


                // The header visibility is read once and reused for both the legend and the brand
                // image.
                viewModelPaymentHeaderVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaymentHeaderVisibilityGetValue);
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNameLength
                        viewModelCardNameLength = viewModel.getCardNameLength();
                    }
                    updateLiveDataRegistration(4, viewModelCardNameLength);


                    if (viewModelCardNameLength != null) {
                        // read viewModel.cardNameLength.getValue()
                        viewModelCardNameLengthGetValue = viewModelCardNameLength.getValue();
                    }


                // A null cardNameLength becomes 0 before it is passed to setTextMaxLength.
                viewModelCardNameLengthGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardNameLengthGetValue);
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardExpirationDate
                        viewModelCardExpirationDate = viewModel.getCardExpirationDate();
                    }
                    updateLiveDataRegistration(5, viewModelCardExpirationDate);


                    if (viewModelCardExpirationDate != null) {
                        // read viewModel.cardExpirationDate.getValue()
                        viewModelExpirationDateGetValue = viewModelCardExpirationDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentBrand
                        viewModelPaymentBrand = viewModel.getPaymentBrand();
                    }
                    updateLiveDataRegistration(6, viewModelPaymentBrand);


                    if (viewModelPaymentBrand != null) {
                        // read viewModel.paymentBrand.getValue()
                        viewModelPaymentBrandGetValue = viewModelPaymentBrand.getValue();
                    }


                // A null paymentBrand becomes 0 before it reaches setImage.
                viewModelPaymentBrandGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaymentBrandGetValue);
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userDocumentVisibility
                        viewModelUserDocumentVisibility = viewModel.getUserDocumentVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelUserDocumentVisibility);


                    if (viewModelUserDocumentVisibility != null) {
                        // read viewModel.userDocumentVisibility.getValue()
                        viewModelUserDocumentVisibilityGetValue = viewModelUserDocumentVisibility.getValue();
                    }


                viewModelUserDocumentVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserDocumentVisibilityGetValue);
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardSecurity
                        viewModelCardSecurity = viewModel.getCardSecurity();
                    }
                    updateLiveDataRegistration(8, viewModelCardSecurity);


                    if (viewModelCardSecurity != null) {
                        // read viewModel.cardSecurity.getValue()
                        viewModelCardSecurityGetValue = viewModelCardSecurity.getValue();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.document
                        viewModelDocument = viewModel.getDocument();
                    }
                    updateLiveDataRegistration(9, viewModelDocument);


                    if (viewModelDocument != null) {
                        // read viewModel.document.getValue()
                        viewModelDocumentGetValue = viewModelDocument.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNumber
                        viewModelCardNumber = viewModel.getCardNumber();
                    }
                    updateLiveDataRegistration(10, viewModelCardNumber);


                    if (viewModelCardNumber != null) {
                        // read viewModel.cardNumber.getValue()
                        viewModelCardNumberGetValue = viewModelCardNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardCvvLength
                        viewModelCardCvvLength = viewModel.getCardCvvLength();
                    }
                    updateLiveDataRegistration(11, viewModelCardCvvLength);


                    if (viewModelCardCvvLength != null) {
                        // read viewModel.cardCvvLength.getValue()
                        viewModelCardCvvLengthGetValue = viewModelCardCvvLength.getValue();
                    }


                // A null cardCvvLength becomes 0 before it is passed to setTextMaxLength.
                viewModelCardCvvLengthGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardCvvLengthGetValue);
            }
        }
        // The write phase re-tests the same masks as the read phase, so each view is touched only
        // when its value was just re-read.
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardFormLegend, viewModelPaymentHeaderGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // Applied to both the legend and the brand image, so the two always show or hide
            // together.
            this.cardFormLegend.setVisibility(viewModelPaymentHeaderVisibilityGetValueInt);
            this.cardFormPaymentBrand.setVisibility(viewModelPaymentHeaderVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            // Passes the brand value as an int to the project's setImage adapter.
            com.renretix.extensions.BindingAdapterKt.setImage(this.cardFormPaymentBrand, viewModelPaymentBrandGetValueInt);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // The same setText adapter that skips unchanged text; this is what keeps the card
            // number write-back from its inverse listener from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberTextField, viewModelCardNumberGetValue);
        }
        // Only a full invalidate sets 0x8000, so the text watchers and click listener are
        // installed once per invalidateAll rather than on every property change.
        if ((dirtyFlags & 0x8000L) != 0) {

            // Passes null for the before, on and after callbacks and only the inverse listener.
            // Each edit then calls the matching onChange, which pushes the text into the view
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberTextField, null, null, null, cardNumberTextFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.documentTextField, null, null, null, documentTextFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expirationTextField, null, null, null, expirationTextFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.holderNameTextField, null, null, null, holderNameTextFieldandroidTextAttrChanged);
            // mCallback13 carries source id 1 and forwards taps to _internalCallbackOnClick.
            this.imageViewCardScan.setOnClickListener(mCallback13);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.securityCodeTextField, null, null, null, securityCodeTextFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            this.documentField.setVisibility(viewModelUserDocumentVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentTextField, viewModelDocumentGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationTextField, viewModelExpirationDateGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderNameTextField, viewModelCardHolderGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // Max length for the holder name comes from cardNameLength, with null read as 0.
            com.renretix.extensions.BindingAdapterKt.setTextMaxLength(this.holderNameTextField, viewModelCardNameLengthGetValueInt);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            this.imageViewCardScan.setVisibility(viewModelScanIconVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.securityCodeTextField, viewModelCardSecurityGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // Max length for the security code comes from cardCvvLength, with null read as 0.
            com.renretix.extensions.BindingAdapterKt.setTextMaxLength(this.securityCodeTextField, viewModelCardCvvLengthGetValueInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety

        boolean eventViewModelJavaLangObjectNull = false;
        // eventViewModel
        CardFormEventViewModel eventViewModel = mEventViewModel;


        // eventViewModel != null
        eventViewModelJavaLangObjectNull = (eventViewModel) != (null);
        // mEventViewModel is read at tap time, which is why setEventViewModel needs no rebind. A
        // tap before it is set does nothing.
        if (eventViewModelJavaLangObjectNull) {




            // Only one click callback exists, so sourceId is not examined and every tap reaches
            // cardScanClicked.
            eventViewModel.cardScanClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.paymentHeader
        flag 1 (0x2L): viewModel.scanIconVisibility
        flag 2 (0x4L): viewModel.cardHolder
        flag 3 (0x8L): viewModel.paymentHeaderVisibility
        flag 4 (0x10L): viewModel.cardNameLength
        flag 5 (0x20L): viewModel.cardExpirationDate
        flag 6 (0x40L): viewModel.paymentBrand
        flag 7 (0x80L): viewModel.userDocumentVisibility
        flag 8 (0x100L): viewModel.cardSecurity
        flag 9 (0x200L): viewModel.document
        flag 10 (0x400L): viewModel.cardNumber
        flag 11 (0x800L): viewModel.cardCvvLength
        flag 12 (0x1000L): eventViewModel
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
