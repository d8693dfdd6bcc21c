/*
 * Keeps the fragment_rider_card views in step with a RiderCardViewModel and sends clicks and text
 * edits back to it. Five LiveData values (rider name, three visibility states, unread count) are
 * observed in slots 0 to 4. A change to any of them, to the model reference or a full invalidation
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits, re-reads only the values whose bits are set and pushes them into the views. Click
 * listeners and the two-way text watcher are attached once, on the first full bind, and always
 * read the current mViewModel when they fire.
 */
package com.renretix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.chat.BR;
import com.renretix.chat.R;

/**
 * Implementing the Listener lets the four OnClickListener instances share one handler, told apart
 * by the id each was created with.
 */
public class RiderCardBindingImpl extends RiderCardBinding implements com.renretix.chat.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings uses this table to place views found by resource id into slots 8 to 20 of the
     * 21-entry bindings array; slots 0 to 7 come from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentInfo, 8);
        sViewsWithIds.put(R.id.ivUser, 9);
        sViewsWithIds.put(R.id.contentAction, 10);
        sViewsWithIds.put(R.id.contentQrPay, 11);
        sViewsWithIds.put(R.id.lineSeparatorThree, 12);
        sViewsWithIds.put(R.id.textQr, 13);
        sViewsWithIds.put(R.id.contentChat, 14);
        sViewsWithIds.put(R.id.lineSeparator, 15);
        sViewsWithIds.put(R.id.contentActionMap, 16);
        sViewsWithIds.put(R.id.lineSeparatorTwo, 17);
        sViewsWithIds.put(R.id.textActionMap, 18);
        sViewsWithIds.put(R.id.contentTexts, 19);
        sViewsWithIds.put(R.id.tvRiderName, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView2, 4 and 6 have no resource id, so the slot index is the only way to reach them;
     * they receive the visibility states of the QR, chat and map areas.
     */
    @NonNull
    private final com.renretix.chat.view.customview.BindableView mboundView2;
    @NonNull
    private final com.renretix.chat.view.customview.BindableView mboundView4;
    @NonNull
    private final com.renretix.chat.view.customview.BindableView mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvLocalNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of tvLocalName and writes the new text into
        // viewModel.riderName, making the name field two-way. Setting the LiveData marks bit 0x1
        // dirty and rebinds tvLocalName with the same text, which TextViewBindingAdapter.setText
        // skips when the text is unchanged, so no loop forms.
        @Override
        public void onChange() {
            // Inverse of viewModel.riderName.getValue()
            //         is viewModelRiderName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLocalName);
            // localize variables for thread safety
            // viewModelRiderName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRiderName = null;
            // viewModel
            com.renretix.chat.view.ridercard.viewmodel.RiderCardViewModel viewModel = mViewModel;

            // If there is no model or its riderName LiveData is null, the edit stays in the view
            // and is not stored anywhere.
            if ((viewModel != null) != false) {
                // read viewModel.riderName.getValue()
                viewModelRiderName = viewModel.getRiderName();

                if ((viewModelRiderName != null) != false) {
                    // read viewModel.riderName.setValue(java.lang.String)
                    viewModelRiderName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 riderName, 0x2 mapDisabled, 0x4 chatDisabled, 0x8 unreadMessagesCountValue, 0x10
     * qrDisabled, 0x20 the model reference, 0x40 full rebind. It starts as -1, all bits set, so a
     * binding is already pending before invalidateAll runs; every read and write of it is under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public RiderCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the size of the bindings array, slots 0 to 20, which mapBindings fills by
        // walking root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RiderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observer slots 0 to 4, the same ids that updateLiveDataRegistration and
        // onFieldChange use; the argument order must match the base constructor, for example
        // bindings[3] is bubbleView.
        super(bindingComponent, root, 5
            , (com.renretix.chat.view.customview.BubbleInfoChat) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            );
        // The tags that marked views for lookup are cleared once the views are stored; tvLocalName
        // gets the tag "bold" instead, so anything reading its tag sees that string.
        this.bubbleView.setTag(null);
        this.imageAction.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.renretix.chat.view.customview.BindableView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.renretix.chat.view.customview.BindableView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.renretix.chat.view.customview.BindableView) bindings[6];
        this.mboundView6.setTag(null);
        this.qrImage.setTag(null);
        this.tvLocalName.setTag("bold");
        // Records this binding on the root view so it can later be found from that view without
        // building a second binding.
        setRootTag(root);
        // listeners
        mCallback4 = new com.renretix.chat.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.renretix.chat.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.renretix.chat.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.renretix.chat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 is enough: every value mask (0x61, 0x62, 0x64, 0x68, 0x70)
                // contains 0x40, so all five values are re-read and the listeners are attached
                // again.
                mDirtyFlags = 0x40L;
        }
        // This only schedules the rebind; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a LiveData change, a new model or a full invalidation, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.renretix.chat.view.ridercard.viewmodel.RiderCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renretix.chat.view.ridercard.viewmodel.RiderCardViewModel ViewModel) {
        // The field is written before the flag so the next executeBindings sees the new model. Bit
        // 0x20 is in every value mask, for example 0x20 & 0x61 = 0x20, so all five LiveData are
        // re-read and re-registered against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's viewModel property about the change before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true means a
        // dirty bit was set and the base class should rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRiderName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMapDisabled((androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility>) object, fieldId);
            case 2 :
                return onChangeViewModelChatDisabled((androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility>) object, fieldId);
            case 3 :
                return onChangeViewModelUnreadMessagesCountValue((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelQrDisabled((androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRiderName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRiderName, int fieldId) {
        // A LiveData change arrives with BR._all, so any other field id is ignored and sets no
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapDisabled(androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility> ViewModelMapDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatDisabled(androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility> ViewModelChatDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnreadMessagesCountValue(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelUnreadMessagesCountValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrDisabled(androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility> ViewModelQrDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside the lock means a change that arrives during this
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRiderNameGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelUnreadMessagesCountValue = null;
        androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility> viewModelQrDisabled = null;
        androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility> viewModelMapDisabled = null;
        java.lang.Integer viewModelUnreadMessagesCountValueGetValue = null;
        com.renretix.chat.view.customview.CustomView.Visibility viewModelQrDisabledGetValue_1 = null;
        androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility> viewModelChatDisabled = null;
        com.renretix.chat.view.customview.CustomView.Visibility viewModelMapDisabledGetValue = null;
        com.renretix.chat.view.customview.CustomView.Visibility viewModelChatDisabledGetValue = null;
        com.renretix.chat.view.ridercard.viewmodel.RiderCardViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRiderName = null;

        // 0x7f covers bits 0x1 to 0x40, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x1 | 0x20 | 0x40: the name is re-read when it changed, when the model
            // changed or on a full rebind; the other masks follow the same pattern with their own
            // bit.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.riderName
                        viewModelRiderName = viewModel.getRiderName();
                    }
                    // Passing null when there is no model drops the observer on the previous
                    // LiveData, so a cleared or replaced model stops driving these views.
                    updateLiveDataRegistration(0, viewModelRiderName);


                    // The value stays null when the LiveData is missing, and null then reaches
                    // setText; each of the other four values follows the same path.
                    if (viewModelRiderName != null) {
                        // read viewModel.riderName.getValue()
                        viewModelRiderNameGetValue = viewModelRiderName.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mapDisabled
                        viewModelMapDisabled = viewModel.getMapDisabled();
                    }
                    updateLiveDataRegistration(1, viewModelMapDisabled);


                    if (viewModelMapDisabled != null) {
                        // read viewModel.mapDisabled.getValue()
                        viewModelMapDisabledGetValue = viewModelMapDisabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chatDisabled
                        viewModelChatDisabled = viewModel.getChatDisabled();
                    }
                    updateLiveDataRegistration(2, viewModelChatDisabled);


                    if (viewModelChatDisabled != null) {
                        // read viewModel.chatDisabled.getValue()
                        viewModelChatDisabledGetValue = viewModelChatDisabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unreadMessagesCountValue
                        viewModelUnreadMessagesCountValue = viewModel.getUnreadMessagesCountValue();
                    }
                    updateLiveDataRegistration(3, viewModelUnreadMessagesCountValue);


                    if (viewModelUnreadMessagesCountValue != null) {
                        // read viewModel.unreadMessagesCountValue.getValue()
                        viewModelUnreadMessagesCountValueGetValue = viewModelUnreadMessagesCountValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qrDisabled
                        viewModelQrDisabled = viewModel.getQrDisabled();
                    }
                    updateLiveDataRegistration(4, viewModelQrDisabled);


                    if (viewModelQrDisabled != null) {
                        // read viewModel.qrDisabled.getValue()
                        viewModelQrDisabledGetValue_1 = viewModelQrDisabled.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on a full rebind. qrImage sends id 1, mboundView2 id 2, bubbleView id 3
            // and imageAction id 4; the listeners read mViewModel when clicked, so a later model
            // change needs no re-attach.
            this.bubbleView.setOnClickListener(mCallback3);
            this.imageAction.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback2);
            this.qrImage.setOnClickListener(mCallback1);
            // Only the text-changed slot gets a listener, tvLocalNameandroidTextAttrChanged, which
            // copies each edit back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLocalName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLocalNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Receives null when there is no model or the count has no value yet.
            this.bubbleView.changeNumber(viewModelUnreadMessagesCountValueGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // mboundView2 follows qrDisabled, mboundView4 chatDisabled and mboundView6
            // mapDisabled; each gets null when its LiveData or the model is missing.
            this.mboundView2.changeVisibility(viewModelQrDisabledGetValue_1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView4.changeVisibility(viewModelChatDisabledGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView6.changeVisibility(viewModelMapDisabledGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs when the name, the model or the whole binding is dirty; a null value comes from
            // a missing model or an unset name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocalName, viewModelRiderNameGetValue);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before checking it, so a setViewModel(null)
        // from elsewhere cannot clear it between the check and the call; with no model the click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.renretix.chat.view.ridercard.viewmodel.RiderCardViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // qrImage and mboundView2 call the same method: id 1 passes true, id 2 passes
                    // false.
                    viewModel.onQrPayClick(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.renretix.chat.view.ridercard.viewmodel.RiderCardViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onQrPayClick(false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.renretix.chat.view.ridercard.viewmodel.RiderCardViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 3 comes from bubbleView, the unread-count view.
                    viewModel.startChatClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.renretix.chat.view.ridercard.viewmodel.RiderCardViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 4 comes from imageAction.
                    viewModel.openMapClick();
                }
                break;
            }
        }
    }
}
