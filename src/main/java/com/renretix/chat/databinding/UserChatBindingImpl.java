/*
 * Connects a chat screen layout to a UserChatViewModel in both directions. Seven LiveData fields
 * of the view model feed text views, visibility views and the send button. Each LiveData change,
 * or a new view model, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the object lock, reads only the fields whose masks match, and pushes
 * their values into the views. Going the other way, four InverseBindingListeners copy text from
 * views back into their LiveData, an OnTextChangedImpl forwards edits to onWriteMessage, and a
 * click on the send button calls sendMessage.
 */
package com.renretix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.renretix.chat.BR;
import com.renretix.chat.R;

/**
 * Implementing Listener lets the single OnClickListener built with id 1 route clicks back into
 * _internalCallbackOnClick.
 */
public class UserChatBindingImpl extends UserChatBinding implements com.renretix.chat.generated.callback.OnClickListener.Listener {

    /**
     * Null means mapBindings has no included layouts to set up here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to a slot in the 20-slot array that mapBindings fills, for views found by
        // id. Slots 8 to 19 come from this table, and slots 0 to 7 are left for mapBindings to
        // fill from the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressLoading, 8);
        sViewsWithIds.put(R.id.appbarlayout, 9);
        sViewsWithIds.put(R.id.toolbarGuidelineHorizontal, 10);
        sViewsWithIds.put(R.id.ivChatBack, 11);
        sViewsWithIds.put(R.id.ivUser, 12);
        sViewsWithIds.put(R.id.dividerTopLine, 13);
        sViewsWithIds.put(R.id.listGuidelineVertical, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.lnTypingEvent, 16);
        sViewsWithIds.put(R.id.animation, 17);
        sViewsWithIds.put(R.id.dividerLine, 18);
        sViewsWithIds.put(R.id.flChatBox, 19);
    }
    /**
     * The views in slots 2, 4 and 5 are held only in this class, and only executeBindings updates
     * them.
     */
    @NonNull
    private final com.renretix.chat.view.customview.BindableView mboundView2;
    @NonNull
    private final com.renretix.chat.view.customview.BindableView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Created once in the constructor and attached to the send button only during a pass with flag
     * 0x100 set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Created on first need in executeBindings and reused afterwards, with setValue pointing it at
     * the current view model.
     */
    private com.renretix.chat.databinding.UserChatBindingImpl.OnTextChangedImpl onWriteMessageTextChangedImpl;

    public UserChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills 20 slots, and the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private UserChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 7 sizes the LiveData observer slots, matching localFieldId 0 to 6 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.renretix.chat.view.customview.ButtonSendChat) bindings[7]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.renretix.chat.view.customview.BindableView) bindings[16]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing tags removes the markers left on bound views, while the edit text and the two
        // title views get the string tags "regular" and "bold" instead of null.
        this.buttonGroupChatSend.setTag(null);
        this.edittextGroupChatMessage.setTag("regular");
        this.layoutGroupChatRoot.setTag(null);
        this.mboundView2 = (com.renretix.chat.view.customview.BindableView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.renretix.chat.view.customview.BindableView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvLocalName.setTag("regular");
        this.tvRiderName.setTag("bold");
        // Stores this binding on the root view, so a later bind of the same view can find it.
        setRootTag(root);
        // listeners
        mCallback5 = new com.renretix.chat.generated.callback.OnClickListener(this, 1);
        // Marks every binding dirty, so the first executeBindings pass reads all fields and
        // attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x100 (flag 8) is part of every mask tested in
                // executeBindings, so this one bit forces every field read, every view update and
                // the listener setup.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the writers use. Any nonzero bit means
        // executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows the
        // variable does not belong to this layout, and a value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renretix.chat.view.chat.viewmodel.UserChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.chat.view.chat.viewmodel.UserChatViewModel ViewModel) {
        // Flag 0x80 is in every field mask (0x181, 0x182 and so on), so a new view model makes the
        // next pass re-read and re-register all seven LiveData fields. notifyPropertyChanged
        // informs anything observing this binding's viewModel property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n maps to dirty
        // bit 1 << n. A true return tells the base class to schedule a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInfoText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInfoTextVisibility((androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility>) object, fieldId);
            case 3 :
                return onChangeViewModelSendChatEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowSubtitle((androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility>) object, fieldId);
            case 5 :
                return onChangeViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelToolbarSubTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts. It sets flag 0x1, which matches masks 0x181 and
     * 0x1ff, so only the message read and the edit text update run.
     */
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x2, which matches 0x182, so the next pass only re-reads infoText and refreshes
     * mboundView5.
     */
    private boolean onChangeViewModelInfoText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInfoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x4, which matches 0x184, so the next pass only re-reads infoTextVisibility and
     * updates mboundView4.
     */
    private boolean onChangeViewModelInfoTextVisibility(androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility> ViewModelInfoTextVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x8, which matches 0x188, so the next pass only re-reads sendChatEnable and calls
     * changeEnable on the send button.
     */
    private boolean onChangeViewModelSendChatEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSendChatEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x10, which matches 0x190, so the next pass only re-reads showSubtitle and updates
     * mboundView2.
     */
    private boolean onChangeViewModelShowSubtitle(androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility> ViewModelShowSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x20, which matches 0x1a0, so the next pass only re-reads toolbarTitle and sets
     * tvRiderName.
     */
    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x40, which matches 0x1c0, so the next pass only re-reads toolbarSubTitle and sets
     * tvLocalName.
     */
    private boolean onChangeViewModelToolbarSubTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change arriving during the
        // rest of this pass then sets fresh bits for another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGet = null;
        java.lang.String viewModelInfoTextGet = null;
        com.renretix.chat.view.customview.CustomView.Visibility viewModelInfoTextVisibilityGet = null;
        java.lang.Boolean viewModelSendChatEnableGet = null;
        com.renretix.chat.databinding.UserChatBindingImpl.OnTextChangedImpl viewModelOnWriteMessageViewModelJavaLangCharSequenceIntIntIntAndroidWidgetTextViewBindingAdapterOnTextChangedNull = null;
        com.renretix.chat.view.customview.CustomView.Visibility viewModelShowSubtitleGet = null;
        java.lang.String viewModelToolbarTitleGet = null;
        java.lang.String viewModelToolbarSubTitleGet = null;
        // Reads mViewModel once, so a setViewModel call during the pass cannot mix values from two
        // view models.
        com.renretix.chat.view.chat.viewmodel.UserChatViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInfoText = null;
        androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility> viewModelInfoTextVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSendChatEnable = null;
        androidx.lifecycle.MutableLiveData<com.renretix.chat.view.customview.CustomView.Visibility> viewModelShowSubtitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarSubTitle = null;

        // 0x1ff covers bits 0 to 8. If none are set there is nothing to read, and every apply
        // block below is skipped too.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is message (0x1) plus view model (0x80) plus full rebind (0x100). For example,
            // a message change gives flags 0x1, and 0x1 & 0x181 is nonzero while 0x1 & 0x182 is 0,
            // so only this block reads.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Runs even when the LiveData is null, so the observer on the previous
                    // LiveData in slot 0 is replaced or dropped when the view model goes away or
                    // changes.
                    updateLiveDataRegistration(0, viewModelMessage);


                    // With a null view model or null LiveData the value stays null, and null is
                    // what reaches the edit text below.
                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGet = viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoText
                        viewModelInfoText = viewModel.getInfoText();
                    }
                    updateLiveDataRegistration(1, viewModelInfoText);


                    if (viewModelInfoText != null) {
                        // read viewModel.infoText.getValue()
                        viewModelInfoTextGet = viewModelInfoText.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoTextVisibility
                        viewModelInfoTextVisibility = viewModel.getInfoTextVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelInfoTextVisibility);


                    if (viewModelInfoTextVisibility != null) {
                        // read viewModel.infoTextVisibility.getValue()
                        viewModelInfoTextVisibilityGet = viewModelInfoTextVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendChatEnable
                        viewModelSendChatEnable = viewModel.getSendChatEnable();
                    }
                    updateLiveDataRegistration(3, viewModelSendChatEnable);


                    if (viewModelSendChatEnable != null) {
                        // read viewModel.sendChatEnable.getValue()
                        viewModelSendChatEnableGet = viewModelSendChatEnable.getValue();
                    }
            }
            // The text-changed handler depends only on the view model (0x80) or a full rebind
            // (0x100), not on any LiveData. With a null view model the handler stays null, so the
            // watcher is installed without an onTextChanged callback.
            if ((dirtyFlags & 0x180L) != 0) {



                    if (viewModel != null) {

                        if (onWriteMessageTextChangedImpl == null) {
                            onWriteMessageTextChangedImpl = new com.renretix.chat.databinding.UserChatBindingImpl.OnTextChangedImpl();
                        }
                        // setValue returns the impl itself here because viewModel was just checked
                        // as non-null.
                        viewModelOnWriteMessageViewModelJavaLangCharSequenceIntIntIntAndroidWidgetTextViewBindingAdapterOnTextChangedNull = onWriteMessageTextChangedImpl.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSubtitle
                        viewModelShowSubtitle = viewModel.getShowSubtitle();
                    }
                    updateLiveDataRegistration(4, viewModelShowSubtitle);


                    if (viewModelShowSubtitle != null) {
                        // read viewModel.showSubtitle.getValue()
                        viewModelShowSubtitleGet = viewModelShowSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitle
                        viewModelToolbarTitle = viewModel.getToolbarTitle();
                    }
                    updateLiveDataRegistration(5, viewModelToolbarTitle);


                    if (viewModelToolbarTitle != null) {
                        // read viewModel.toolbarTitle.getValue()
                        viewModelToolbarTitleGet = viewModelToolbarTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarSubTitle
                        viewModelToolbarSubTitle = viewModel.getToolbarSubTitle();
                    }
                    updateLiveDataRegistration(6, viewModelToolbarSubTitle);


                    if (viewModelToolbarSubTitle != null) {
                        // read viewModel.toolbarSubTitle.getValue()
                        viewModelToolbarSubTitleGet = viewModelToolbarSubTitle.getValue();
                    }
            }
        }
        // Only invalidateAll sets 0x100, so these listeners are attached only on passes that
        // follow it. The three watchers carry only inverse listeners, so text placed in those
        // views is copied back to the view model.
        if ((dirtyFlags & 0x100L) != 0) {

            this.buttonGroupChatSend.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLocalName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLocalNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRiderName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRiderNameandroidTextAttrChanged);
        }
        // The Boolean can be null when the view model or its LiveData is null, and it is passed on
        // unchanged.
        if ((dirtyFlags & 0x188L) != 0) {

            this.buttonGroupChatSend.changeEnable(viewModelSendChatEnableGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // On the first pass this runs before the watcher below is attached, so filling in the
            // initial message reaches neither onWriteMessage nor the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextGroupChatMessage, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The watcher is installed again whenever the view model changes. It calls
            // onWriteMessage on each edit and writes the text back into message through the
            // inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextGroupChatMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnWriteMessageViewModelJavaLangCharSequenceIntIntIntAndroidWidgetTextViewBindingAdapterOnTextChangedNull, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextGroupChatMessageandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // mboundView2 follows showSubtitle.
            this.mboundView2.changeVisibility(viewModelShowSubtitleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // mboundView4 follows infoTextVisibility.
            this.mboundView4.changeVisibility(viewModelInfoTextVisibilityGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelInfoTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // tvLocalName shows toolbarSubTitle, and its inverse listener writes back to the same
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocalName, viewModelToolbarSubTitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // tvRiderName shows toolbarTitle, and its inverse listener writes back to the same
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRiderName, viewModelToolbarTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.renretix.chat.view.chat.viewmodel.UserChatViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.sendMessage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.infoText
        flag 2 (0x4L): viewModel.infoTextVisibility
        flag 3 (0x8L): viewModel.sendChatEnable
        flag 4 (0x10L): viewModel.showSubtitle
        flag 5 (0x20L): viewModel.toolbarTitle
        flag 6 (0x40L): viewModel.toolbarSubTitle
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.renretix.chat.view.chat.viewmodel.UserChatViewModel viewModel;
        /**
         * Returning null for a null view model means no onTextChanged handler gets installed for
         * it.
         */
        public OnTextChangedImpl setValue(com.renretix.chat.view.chat.viewmodel.UserChatViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the CharSequence and its three int arguments through unchanged to
            // onWriteMessage.
            viewModel.onWriteMessage(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Copies the edit text's current string into message. With a null view model or a null message
     * LiveData the text is dropped. Writing the LiveData can in turn mark flag 0x1 through its
     * observer and schedule a rebind.
     */
    private InverseBindingListener edittextGroupChatMessageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.message.setValue(TextViewBindingAdapter.getTextString(edittextGroupChatMessage))
            //is viewModel.message == null
            boolean viewModelMessageJavaLangObjectNull = false;
            //is viewModel.message
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
            //is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            //is TextViewBindingAdapter.getTextString(edittextGroupChatMessage)
            java.lang.String edittextGroupChatMessageTextViewBindingAdapterGetTextStringEdittextGroupChatMessage = null;

            edittextGroupChatMessageTextViewBindingAdapterGetTextStringEdittextGroupChatMessage = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextGroupChatMessage);
            com.renretix.chat.view.chat.viewmodel.UserChatViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMessage = viewModel.getMessage();

                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                if (viewModelMessageJavaLangObjectNull) {
                    viewModelMessage.setValue(((java.lang.String) (edittextGroupChatMessageTextViewBindingAdapterGetTextStringEdittextGroupChatMessage)));
                }
            }
        }
    };
    /**
     * Copies mboundView5's text into infoText, and does nothing when the view model or infoText is
     * null.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.infoText.setValue(TextViewBindingAdapter.getTextString(mboundView5))
            //is viewModel.infoText == null
            boolean viewModelInfoTextJavaLangObjectNull = false;
            //is viewModel.infoText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInfoText = null;
            //is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            //is TextViewBindingAdapter.getTextString(mboundView5)
            java.lang.String mboundView5TextViewBindingAdapterGetTextStringMboundView5 = null;

            mboundView5TextViewBindingAdapterGetTextStringMboundView5 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            com.renretix.chat.view.chat.viewmodel.UserChatViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInfoText = viewModel.getInfoText();

                viewModelInfoTextJavaLangObjectNull = (viewModelInfoText) != (null);
                if (viewModelInfoTextJavaLangObjectNull) {
                    viewModelInfoText.setValue(((java.lang.String) (mboundView5TextViewBindingAdapterGetTextStringMboundView5)));
                }
            }
        }
    };
    /**
     * Copies tvLocalName's text into toolbarSubTitle, and does nothing when the view model or
     * toolbarSubTitle is null.
     */
    private InverseBindingListener tvLocalNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.toolbarSubTitle.setValue(TextViewBindingAdapter.getTextString(tvLocalName))
            //is viewModel.toolbarSubTitle == null
            boolean viewModelToolbarSubTitleJavaLangObjectNull = false;
            //is viewModel.toolbarSubTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarSubTitle = null;
            //is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            //is TextViewBindingAdapter.getTextString(tvLocalName)
            java.lang.String tvLocalNameTextViewBindingAdapterGetTextStringTvLocalName = null;

            tvLocalNameTextViewBindingAdapterGetTextStringTvLocalName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvLocalName);
            com.renretix.chat.view.chat.viewmodel.UserChatViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelToolbarSubTitle = viewModel.getToolbarSubTitle();

                viewModelToolbarSubTitleJavaLangObjectNull = (viewModelToolbarSubTitle) != (null);
                if (viewModelToolbarSubTitleJavaLangObjectNull) {
                    viewModelToolbarSubTitle.setValue(((java.lang.String) (tvLocalNameTextViewBindingAdapterGetTextStringTvLocalName)));
                }
            }
        }
    };
    /**
     * Copies tvRiderName's text into toolbarTitle, and does nothing when the view model or
     * toolbarTitle is null.
     */
    private InverseBindingListener tvRiderNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.toolbarTitle.setValue(TextViewBindingAdapter.getTextString(tvRiderName))
            //is viewModel.toolbarTitle == null
            boolean viewModelToolbarTitleJavaLangObjectNull = false;
            //is viewModel.toolbarTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitle = null;
            //is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            //is TextViewBindingAdapter.getTextString(tvRiderName)
            java.lang.String tvRiderNameTextViewBindingAdapterGetTextStringTvRiderName = null;

            tvRiderNameTextViewBindingAdapterGetTextStringTvRiderName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRiderName);
            com.renretix.chat.view.chat.viewmodel.UserChatViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelToolbarTitle = viewModel.getToolbarTitle();

                viewModelToolbarTitleJavaLangObjectNull = (viewModelToolbarTitle) != (null);
                if (viewModelToolbarTitleJavaLangObjectNull) {
                    viewModelToolbarTitle.setValue(((java.lang.String) (tvRiderNameTextViewBindingAdapterGetTextStringTvRiderName)));
                }
            }
        }
    };
}
