/*
 * Binds a card payment form's views to a CardFormViewModel, a CardFormEventViewModel and a
 * FontsUtil, pushing LiveData values into the views and pulling typed text back out. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose bits
 * are set. Twelve LiveData slots, numbered 0 to 11, are fetched again and re-registered when their
 * own bit, the view model bit or the full-invalidation bit is set. Three clickable views call the
 * event view model through listeners with ids 1 to 3. Four edit texts write their text back into
 * view model LiveData through inverse binding listeners.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public class FragmentCardFormControlBindingImpl extends FragmentCardFormControlBinding implements com.renretix.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings, so every view slot in the bindings array is a
     * plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, keyed by resource id and mapped to array
     * slots 13 to 19. Slots 0 to 12 are the views this class sets text, visibility, images or
     * listeners on.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relativeLayoutOnlinePaymentMethod, 13);
        sViewsWithIds.put(R.id.textViewCardNumber, 14);
        sViewsWithIds.put(R.id.paymentOptionRecyclerView, 15);
        sViewsWithIds.put(R.id.textViewExpiration, 16);
        sViewsWithIds.put(R.id.textViewExpirationSeparator, 17);
        sViewsWithIds.put(R.id.textViewNameOnCard, 18);
        sViewsWithIds.put(R.id.textViewSecurityCode, 19);
    }
    /**
     * Click listeners built once in the constructor and attached in executeBindings only on a full
     * invalidation. Each one carries the source id that _internalCallbackOnClick switches on:
     * mCallback4 has 1, mCallback5 has 2 and mCallback6 has 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Public entry point. mapBindings walks the root's view tree into a 20-slot array, indexes 0
     * to 19, using sViewsWithIds for the id-only views, and the private constructor then casts
     * each slot into the typed fields of the base class.
     */
    public FragmentCardFormControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentCardFormControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of local field ids, 0 through 11, that updateLiveDataRegistration
        // and onFieldChange use. The cast order must match the parameter order of the base class.
        // For example, slot 12 becomes buttonAcceptOnlinePayment and slot 0 the root
        // NestedScrollView, so moving a view in the layout without updating these indexes would
        // throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 12
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.renretix.baseui.components.spinner.CustomSpinner) bindings[5]
            , (com.renretix.baseui.components.spinner.CustomSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Clears the tag on each bound view once mapBindings has found it, and setRootTag then
        // attaches this binding to the root view.
        this.buttonAcceptOnlinePayment.setTag(null);
        this.editTextCardNumber.setTag(null);
        this.editTextDocNumber.setTag(null);
        this.editTextNameOnCard.setTag(null);
        this.editTextSecurityCode.setTag(null);
        this.imageViewCardScan.setTag(null);
        this.imageViewOnlinePaymentHeader.setTag(null);
        this.imageViewSecurityCode.setTag(null);
        this.scrollViewOnlinePaymentMethod.setTag(null);
        this.spinnerExpirationMonth.setTag(null);
        this.spinnerExpirationYear.setTag(null);
        this.textViewDocNumber.setTag(null);
        this.textViewOnlinePaymentHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.renretix.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.renretix.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.renretix.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to only the full-invalidation bit and schedules the first
        // executeBindings. That first pass attaches the click listeners and text watchers and
        // reads every LiveData slot.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags. 0x8000 alone is enough because every condition in
     * executeBindings includes that bit, so all views are refreshed and listeners are reattached
     * on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains, that is, between a setter or LiveData change and
     * the executeBindings pass that clears the flags. mDirtyFlags starts as all ones and is reset
     * to 0x8000 by the constructor, so a new binding reports pending until its first pass.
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
     * Routes a variable id to its typed setter: 109 goes to the event view model, 130 to FontsUtil
     * and 6 to the view model. The same ids are passed to notifyPropertyChanged in those setters.
     * Passing an object of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (109 == variableId) {
            setEventViewModel((com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel) variable);
        }
        else if (130 == variableId) {
            setFontsUtil((com.renretix.baseui.utils.ui.FontsUtil) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.renretix.checkout.cardform.viewmodel.CardFormViewModel) variable);
        }
        else {
            // An unknown id changes nothing and returns false, so a caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the event view model and sets bit 0x1000. That bit is outside every mask in
     * executeBindings, so no view is touched. The click handler reads mEventViewModel when a click
     * happens, which means a swap takes effect on the next click.
     */
    @Override
    public void setEventViewModel(@Nullable com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel EventViewModel) {
        this.mEventViewModel = EventViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Stores FontsUtil and sets bit 0x2000. Only the 0xa000 check in executeBindings tests this
     * bit, so the next pass refills the two expiration spinners and nothing else.
     */
    @Override
    public void setFontsUtil(@Nullable com.renretix.baseui.utils.ui.FontsUtil FontsUtil) {
        this.mFontsUtil = FontsUtil;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    /**
     * Stores the view model and sets bit 0x4000. Every LiveData mask includes 0x4000, so the next
     * pass fetches all twelve LiveData objects from the new model, moves the observers onto them
     * and rewrites every bound view. A null model unregisters all twelve slots.
     */
    @Override
    public void setViewModel(@Nullable com.renretix.checkout.cardform.viewmodel.CardFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, and each case marks that slot's own bit, from 0x1 for slot 0
     * through 0x800 for slot 11. A slot outside 0 to 11 returns false. The cast in each case
     * relies on that slot holding the LiveData type it was registered with.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeViewModelPaymentBrand((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelUserDocumentVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCardSecurity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDocument((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelCardCvvLength((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelPaymentVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit and returns true, which tells the caller a rebind is needed. Any
     * other fieldId leaves the flags untouched and returns false. The eleven handlers below follow
     * the same pattern with their own bit.
     */
    private boolean onChangeViewModelPaymentHeader(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanIconVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelScanIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardHolder(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentHeaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPaymentHeaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardNameLength(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCardNameLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentBrand(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPaymentBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserDocumentVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUserDocumentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardSecurity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardSecurity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocument(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDocument, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardCvvLength(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCardCvvLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPaymentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. It reads the view model's LiveData values first,
     * then writes each view only when a mask containing its source bit is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the same lock the setters use. A
        // change arriving during the pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are read into locals once, so a setter running mid-pass cannot mix
        // two different models. Any value not read below stays null or 0, and only views under a
        // set mask ever receive those defaults.
        com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel eventViewModel = mEventViewModel;
        int viewModelPaymentBrandAndroidxLifecycleMutableLiveDataGetValueInt0 = 0;
        java.lang.String javaLangStringEditTextNameOnCard = null;
        int viewModelPaymentHeaderVisibilityAndroidxLifecycleMutableLiveDataGetValueInt0 = 0;
        java.lang.String viewModelCardSecurityAndroidxLifecycleMutableLiveDataGetValueJavaLangString = null;
        com.renretix.baseui.utils.ui.FontsUtil fontsUtil = mFontsUtil;
        java.lang.String viewModelCardNumberAndroidxLifecycleMutableLiveDataGetValueJavaLangString = null;
        int viewModelUserDocumentVisibilityAndroidxLifecycleMutableLiveDataGetValueInt0 = 0;
        int viewModelCardNameLengthAndroidxLifecycleMutableLiveDataGetValueInt0 = 0;
        com.renretix.checkout.cardform.viewmodel.CardFormViewModel viewModel = mViewModel;
        int viewModelScanIconVisibilityAndroidxLifecycleMutableLiveDataGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardHolder = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDocument = null;
        java.lang.String viewModelDocumentAndroidxLifecycleMutableLiveDataGetValueJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPaymentBrand = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPaymentHeaderVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCardNameLength = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelScanIconVisibility = null;
        int viewModelPaymentVisibilityAndroidxLifecycleMutableLiveDataGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPaymentHeader = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardSecurity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPaymentVisibility = null;
        int viewModelCardCvvLengthAndroidxLifecycleMutableLiveDataGetValueInt0 = 0;
        java.lang.String viewModelPaymentHeaderAndroidxLifecycleMutableLiveDataGetValueJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUserDocumentVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCardCvvLength = null;

        // 0xcfff is every bit except 0x1000 and 0x2000. A change to only the event view model or
        // FontsUtil skips all LiveData reads.
        if ((dirtyFlags & 0xcfffL) != 0) {

                // 0xc001 is invalidateAll, viewModel or paymentHeader. The same three-part shape
                // is used for each of the twelve slots, such as 0xc200 for cardNumber.
                if ((dirtyFlags & 0xc001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.paymentHeader
                            viewModelPaymentHeader = viewModel.getPaymentHeader();
                        }
                        // Registration comes before reading the value and runs even when the view
                        // model is null. Passing null drops the observer from the previous model,
                        // so stale LiveData cannot mark this binding dirty later.
                        updateLiveDataRegistration(0, viewModelPaymentHeader);


                        if (viewModelPaymentHeader != null) {
                            // read viewModel.paymentHeader.getValue()
                            viewModelPaymentHeaderAndroidxLifecycleMutableLiveDataGetValueJavaLangString = viewModelPaymentHeader.getValue();
                        }
                }
                if ((dirtyFlags & 0xc002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.scanIconVisibility
                            viewModelScanIconVisibility = viewModel.getScanIconVisibility();
                        }
                        updateLiveDataRegistration(1, viewModelScanIconVisibility);


                        // safeUnbox turns a null Integer into 0. For example, if
                        // scanIconVisibility holds null, the value is 0, and setVisibility(0)
                        // makes imageViewCardScan visible, because View.VISIBLE is 0.
                        if (viewModelScanIconVisibility != null) {
                            // read viewModel.scanIconVisibility.getValue()
                            viewModelScanIconVisibilityAndroidxLifecycleMutableLiveDataGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScanIconVisibility.getValue());
                        }
                }
                if ((dirtyFlags & 0xc004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cardHolder
                            viewModelCardHolder = viewModel.getCardHolder();
                        }
                        updateLiveDataRegistration(2, viewModelCardHolder);


                        if (viewModelCardHolder != null) {
                            // read viewModel.cardHolder.getValue()
                            javaLangStringEditTextNameOnCard = viewModelCardHolder.getValue();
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
                            viewModelPaymentHeaderVisibilityAndroidxLifecycleMutableLiveDataGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaymentHeaderVisibility.getValue());
                        }
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cardNameLength
                            viewModelCardNameLength = viewModel.getCardNameLength();
                        }
                        updateLiveDataRegistration(4, viewModelCardNameLength);


                        if (viewModelCardNameLength != null) {
                            // read viewModel.cardNameLength.getValue()
                            viewModelCardNameLengthAndroidxLifecycleMutableLiveDataGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardNameLength.getValue());
                        }
                }
                if ((dirtyFlags & 0xc020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.paymentBrand
                            viewModelPaymentBrand = viewModel.getPaymentBrand();
                        }
                        updateLiveDataRegistration(5, viewModelPaymentBrand);


                        if (viewModelPaymentBrand != null) {
                            // read viewModel.paymentBrand.getValue()
                            viewModelPaymentBrandAndroidxLifecycleMutableLiveDataGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaymentBrand.getValue());
                        }
                }
                if ((dirtyFlags & 0xc040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userDocumentVisibility
                            viewModelUserDocumentVisibility = viewModel.getUserDocumentVisibility();
                        }
                        updateLiveDataRegistration(6, viewModelUserDocumentVisibility);


                        if (viewModelUserDocumentVisibility != null) {
                            // read viewModel.userDocumentVisibility.getValue()
                            viewModelUserDocumentVisibilityAndroidxLifecycleMutableLiveDataGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserDocumentVisibility.getValue());
                        }
                }
                if ((dirtyFlags & 0xc080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cardSecurity
                            viewModelCardSecurity = viewModel.getCardSecurity();
                        }
                        updateLiveDataRegistration(7, viewModelCardSecurity);


                        if (viewModelCardSecurity != null) {
                            // read viewModel.cardSecurity.getValue()
                            viewModelCardSecurityAndroidxLifecycleMutableLiveDataGetValueJavaLangString = viewModelCardSecurity.getValue();
                        }
                }
                if ((dirtyFlags & 0xc100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.document
                            viewModelDocument = viewModel.getDocument();
                        }
                        updateLiveDataRegistration(8, viewModelDocument);


                        if (viewModelDocument != null) {
                            // read viewModel.document.getValue()
                            viewModelDocumentAndroidxLifecycleMutableLiveDataGetValueJavaLangString = viewModelDocument.getValue();
                        }
                }
                if ((dirtyFlags & 0xc200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cardNumber
                            viewModelCardNumber1 = viewModel.getCardNumber();
                        }
                        updateLiveDataRegistration(9, viewModelCardNumber1);


                        if (viewModelCardNumber1 != null) {
                            // read viewModel.cardNumber.getValue()
                            viewModelCardNumberAndroidxLifecycleMutableLiveDataGetValueJavaLangString = viewModelCardNumber1.getValue();
                        }
                }
                if ((dirtyFlags & 0xc400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cardCvvLength
                            viewModelCardCvvLength = viewModel.getCardCvvLength();
                        }
                        updateLiveDataRegistration(10, viewModelCardCvvLength);


                        if (viewModelCardCvvLength != null) {
                            // read viewModel.cardCvvLength.getValue()
                            viewModelCardCvvLengthAndroidxLifecycleMutableLiveDataGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardCvvLength.getValue());
                        }
                }
                if ((dirtyFlags & 0xc800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.paymentVisibility
                            viewModelPaymentVisibility = viewModel.getPaymentVisibility();
                        }
                        updateLiveDataRegistration(11, viewModelPaymentVisibility);


                        if (viewModelPaymentVisibility != null) {
                            // read viewModel.paymentVisibility.getValue()
                            viewModelPaymentVisibilityAndroidxLifecycleMutableLiveDataGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaymentVisibility.getValue());
                        }
                }
        }
        // Runs only on a full invalidation, such as the one from the constructor. Listeners and
        // watchers are attached here and are not reattached when a single property changes.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.buttonAcceptOnlinePayment.setOnClickListener(mCallback6);
            // Installs each edit text's inverse listener as an after-change text watcher. Typing
            // calls onChange, which writes the text into the view model's LiveData. That marks the
            // slot's bit and feeds back into the setText calls below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextCardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextDocNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextDocNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextNameOnCard, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextNameOnCardandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextSecurityCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextSecurityCodeandroidTextAttrChanged);
            this.imageViewCardScan.setOnClickListener(mCallback4);
            this.imageViewSecurityCode.setOnClickListener(mCallback5);
        }
        // Bit 0x200 is set both by model changes and by the user's own typing through the inverse
        // listener. TextViewBindingAdapter.setText skips text that has not changed, which keeps
        // this round trip from looping.
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCardNumber, viewModelCardNumberAndroidxLifecycleMutableLiveDataGetValueJavaLangString);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextDocNumber, viewModelDocumentAndroidxLifecycleMutableLiveDataGetValueJavaLangString);
        }
        // One value drives both the document label and the document field, so the two always show
        // or hide together.
        if ((dirtyFlags & 0xc040L) != 0) {

            this.editTextDocNumber.setVisibility(viewModelUserDocumentVisibilityAndroidxLifecycleMutableLiveDataGetValueInt0);
            this.textViewDocNumber.setVisibility(viewModelUserDocumentVisibilityAndroidxLifecycleMutableLiveDataGetValueInt0);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextNameOnCard, javaLangStringEditTextNameOnCard);
        }
        // A null or missing cardNameLength unboxes to 0, and that 0 is passed to setTextMaxLength
        // as it stands.
        if ((dirtyFlags & 0xc010L) != 0) {

            com.renretix.extensions.BindingAdapterKt.setTextMaxLength(this.editTextNameOnCard, viewModelCardNameLengthAndroidxLifecycleMutableLiveDataGetValueInt0);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextSecurityCode, viewModelCardSecurityAndroidxLifecycleMutableLiveDataGetValueJavaLangString);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            com.renretix.extensions.BindingAdapterKt.setTextMaxLength(this.editTextSecurityCode, viewModelCardCvvLengthAndroidxLifecycleMutableLiveDataGetValueInt0);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            this.imageViewCardScan.setVisibility(viewModelScanIconVisibilityAndroidxLifecycleMutableLiveDataGetValueInt0);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            this.imageViewOnlinePaymentHeader.setVisibility(viewModelPaymentVisibilityAndroidxLifecycleMutableLiveDataGetValueInt0);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // Visibility (0x800) and brand image (0x20) are separate bits, so the header image can
            // change while hidden and keep its visibility.
            com.renretix.extensions.BindingAdapterKt.setImage(this.imageViewOnlinePaymentHeader, viewModelPaymentBrandAndroidxLifecycleMutableLiveDataGetValueInt0);
        }
        // 0xa000 is invalidateAll or fontsUtil. The spinners are refilled only then, not when the
        // view model changes, and a null FontsUtil is passed through unchanged.
        if ((dirtyFlags & 0xa000L) != 0) {

            com.renretix.extensions.BindingAdapterKt.setMonths(this.spinnerExpirationMonth, fontsUtil);
            com.renretix.extensions.BindingAdapterKt.setNextYears(this.spinnerExpirationYear, fontsUtil);
        }
        // A null paymentHeader value or a null view model both reach setText as null.
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewOnlinePaymentHeader, viewModelPaymentHeaderAndroidxLifecycleMutableLiveDataGetValueJavaLangString);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            this.textViewOnlinePaymentHeader.setVisibility(viewModelPaymentHeaderVisibilityAndroidxLifecycleMutableLiveDataGetValueInt0);
        }
    }
    /**
     * Receives clicks from the three listeners built in the constructor: 1 is the card scan icon,
     * 2 is the security code icon and 3 is the accept button. mEventViewModel is read at click
     * time, and a click with no event view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // eventViewModel
                com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel eventViewModel = mEventViewModel;
                // eventViewModel != null
                boolean eventViewModelJavaLangObjectNull = false;



                // Null check on the click-time value. Clicks made before setEventViewModel are
                // dropped, not queued.
                eventViewModelJavaLangObjectNull = (eventViewModel) != (null);
                if (eventViewModelJavaLangObjectNull) {



                    eventViewModel.cardScanClicked();
                }
                break;
            }
            case 2: {
                // eventViewModel
                com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel eventViewModel = mEventViewModel;
                // eventViewModel != null
                boolean eventViewModelJavaLangObjectNull = false;



                eventViewModelJavaLangObjectNull = (eventViewModel) != (null);
                if (eventViewModelJavaLangObjectNull) {



                    eventViewModel.securityClicked();
                }
                break;
            }
            case 3: {
                // eventViewModel
                com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel eventViewModel = mEventViewModel;
                // eventViewModel != null
                boolean eventViewModelJavaLangObjectNull = false;



                eventViewModelJavaLangObjectNull = (eventViewModel) != (null);
                if (eventViewModelJavaLangObjectNull) {




                    eventViewModel.validateClicked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextCardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse listener for the card number field, installed in executeBindings. It reads the
        // field's current text as a String and stores it in viewModel.cardNumber.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCardNumber);
            // viewModel
            com.renretix.checkout.cardform.viewmodel.CardFormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber = null;
            // viewModel.cardNumber != null
            boolean viewModelCardNumberJavaLangObjectNull = false;



            // If the view model or its cardNumber LiveData is null, the typed text is kept only in
            // the view and is not written to any model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardNumber = viewModel.getCardNumber();

                viewModelCardNumberJavaLangObjectNull = (viewModelCardNumber) != (null);
                if (viewModelCardNumberJavaLangObjectNull) {




                    viewModelCardNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same shape as the card number listener, but it writes the document field's text into
     * viewModel.document. That marks bit 0x100 and refreshes editTextDocNumber on the next pass.
     */
    private androidx.databinding.InverseBindingListener editTextDocNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextDocNumber);
            // viewModel
            com.renretix.checkout.cardform.viewmodel.CardFormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.document
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDocument = null;
            // viewModel.document != null
            boolean viewModelDocumentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDocument = viewModel.getDocument();

                viewModelDocumentJavaLangObjectNull = (viewModelDocument) != (null);
                if (viewModelDocumentJavaLangObjectNull) {




                    viewModelDocument.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the name-on-card text into viewModel.cardHolder. That sets bit 0x4, so the next pass
     * calls setText on editTextNameOnCard with that same value.
     */
    private androidx.databinding.InverseBindingListener editTextNameOnCardandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextNameOnCard);
            // viewModel
            com.renretix.checkout.cardform.viewmodel.CardFormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardHolder
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardHolder = null;
            // viewModel.cardHolder != null
            boolean viewModelCardHolderJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardHolder = viewModel.getCardHolder();

                viewModelCardHolderJavaLangObjectNull = (viewModelCardHolder) != (null);
                if (viewModelCardHolderJavaLangObjectNull) {




                    viewModelCardHolder.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the security code text into viewModel.cardSecurity, whose change bit 0x80 leads back
     * to editTextSecurityCode.
     */
    private androidx.databinding.InverseBindingListener editTextSecurityCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextSecurityCode);
            // viewModel
            com.renretix.checkout.cardform.viewmodel.CardFormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardSecurity
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardSecurity = null;
            // viewModel.cardSecurity != null
            boolean viewModelCardSecurityJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardSecurity = viewModel.getCardSecurity();

                viewModelCardSecurityJavaLangObjectNull = (viewModelCardSecurity) != (null);
                // As in the other three listeners, setValue runs on the thread that fired the text
                // watcher. The model LiveData is updated before any rebind, so later code reading
                // cardSecurity sees the typed value even while the view is still pending.
                if (viewModelCardSecurityJavaLangObjectNull) {




                    viewModelCardSecurity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.paymentHeader
        flag 1 (0x2L): viewModel.scanIconVisibility
        flag 2 (0x4L): viewModel.cardHolder
        flag 3 (0x8L): viewModel.paymentHeaderVisibility
        flag 4 (0x10L): viewModel.cardNameLength
        flag 5 (0x20L): viewModel.paymentBrand
        flag 6 (0x40L): viewModel.userDocumentVisibility
        flag 7 (0x80L): viewModel.cardSecurity
        flag 8 (0x100L): viewModel.document
        flag 9 (0x200L): viewModel.cardNumber
        flag 10 (0x400L): viewModel.cardCvvLength
        flag 11 (0x800L): viewModel.paymentVisibility
        flag 12 (0x1000L): eventViewModel
        flag 13 (0x2000L): fontsUtil
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): invalidateAll
    flag mapping end*/
}
