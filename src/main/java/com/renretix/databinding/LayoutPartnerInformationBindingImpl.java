/*
 * Binds four partner details (company name, company number, bromatology number, address) to text
 * views and their containers inside a LinearLayout root. Each setter stores its value, sets one
 * bit in mDirtyFlags under the instance lock, notifies property observers and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The Boolean required drives the company name, company number and bromatology
 * containers, while requiredAddress drives the pickup-info container. The constructor maps the
 * view tree once, resets view tags and calls invalidateAll so that the first pass binds
 * everything.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public class LayoutPartnerInformationBindingImpl extends LayoutPartnerInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views resolved by id go into slots 9 to 12 of the bindings array; they are plain labels
        // with no bound value, so the constructor never resets their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_label_address, 9);
        sViewsWithIds.put(R.id.text_label_company_name, 10);
        sViewsWithIds.put(R.id.text_label_company_number, 11);
        sViewsWithIds.put(R.id.text_label_bromatology_number, 12);
    }
    /**
     * The root LinearLayout is kept here because the base constructor takes no argument for slot
     * 0.
     */
    @NonNull
    private final android.widget.LinearLayout rootContainer;

    /**
     * -1L has every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x40.
     */
    private long mDirtyFlags = -1L;

    public LayoutPartnerInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 13-slot array, indices 0 to 12, which matches the
        // highest slot used below; a smaller count would leave views out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutPartnerInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // These bound views were located through their tags during mapBindings; the tags are reset
        // to null once the references are held.
        this.bromatologyNumberContainer.setTag(null);
        this.companyNameContainer.setTag(null);
        this.companyNumberContainer.setTag(null);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.pickupInfoContainer.setTag(null);
        this.textBromatologyNumber.setTag(null);
        this.textCompanyName.setTag(null);
        this.textCompanyNumber.setTag(null);
        this.textInfoAddress.setTag(null);
        // setRootTag ties this binding to root so that later lookups on the same view return it.
        setRootTag(root);
        // invalidateAll runs only after every view field is assigned, because the rebind it
        // schedules reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 instead of OR-ing it discards partial bits; every mask tested in
                // executeBindings includes 0x40, so the next pass updates all eight bound views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the invalidate-all bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared with numeric constants; a value of the wrong type for a known id throws
        // ClassCastException, and an unknown id returns false without changing anything.
        if (121 == variableId) {
            setRequiredAddress((Boolean) variable);
        }
        else if (93 == variableId) {
            setRequired((Boolean) variable);
        }
        else if (128 == variableId) {
            setAddress((String) variable);
        }
        else if (96 == variableId) {
            setBromatologyNumber((String) variable);
        }
        else if (116 == variableId) {
            setCompanyNumber((String) variable);
        }
        else if (88 == variableId) {
            setCompanyName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequiredAddress(@Nullable Boolean RequiredAddress) {
        // Every setter keeps the same order: store the value, mark its bit, notify, then rebind,
        // so the pass that follows reads the new value.
        this.requiredAddress = RequiredAddress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setRequired(@Nullable Boolean Required) {
        this.required = Required;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable String Address) {
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setBromatologyNumber(@Nullable String BromatologyNumber) {
        this.bromatologyNumber = BromatologyNumber;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setCompanyNumber(@Nullable String CompanyNumber) {
        this.companyNumber = CompanyNumber;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setCompanyName(@Nullable String CompanyName) {
        this.companyName = CompanyName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base receives a local field count of 0, so no observable fields are watched and
        // there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock; a setter that runs during the rest
            // of this method sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so all updates in this pass see the same values.
        java.lang.Boolean requiredAddress = this.requiredAddress;
        java.lang.Boolean required = this.required;
        java.lang.String address = this.address;
        java.lang.String bromatologyNumber = this.bromatologyNumber;
        java.lang.String companyNumber = this.companyNumber;
        java.lang.String companyName = this.companyName;
        boolean requiredCompanyName = false;
        boolean addressRequired = false;
        boolean requiredBromatology = false;
        boolean requiredCompanyNumber = false;

        // 0x45 is invalidate-all, address and requiredAddress; safeUnbox turns a null
        // requiredAddress into false.
        if ((dirtyFlags & 0x45L) != 0) {
            addressRequired = androidx.databinding.ViewDataBinding.safeUnbox(requiredAddress);
        }
        // 0x7a covers invalidate-all, companyName, companyNumber, bromatologyNumber and required,
        // because each container call needs both the flag and its text. Example: setCompanyName
        // alone sets 0x20; 0x20 & 0x7a is nonzero, so required is unboxed and the company name
        // container is refreshed with it.
        if ((dirtyFlags & 0x7aL) != 0) {
            requiredBromatology = androidx.databinding.ViewDataBinding.safeUnbox(required);
            requiredCompanyNumber = requiredBromatology;
            requiredCompanyName = requiredBromatology;
        }

        if ((dirtyFlags & 0x4aL) != 0) {
            // 0x4a is invalidate-all, required and bromatologyNumber; 0x62 and 0x52 below pair
            // required with companyName and companyNumber in the same way.
            com.renretix.shopdetail.extension.InformationFragmentExtensionsKt.setRequiredInformation(this.bromatologyNumberContainer, requiredBromatology, bromatologyNumber);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            com.renretix.shopdetail.extension.InformationFragmentExtensionsKt.setRequiredInformation(this.companyNameContainer, requiredCompanyName, companyName);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            com.renretix.shopdetail.extension.InformationFragmentExtensionsKt.setRequiredInformation(this.companyNumberContainer, requiredCompanyNumber, companyNumber);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The pickup container pairs requiredAddress with address, so it is refreshed under
            // the same 0x45 mask as the unboxing above.
            com.renretix.shopdetail.extension.InformationFragmentExtensionsKt.setRequiredInformation(this.pickupInfoContainer, addressRequired, address);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Each text view reacts only to its own string bit or to invalidate-all; for example,
            // changing required alone (0x2) skips all four setText calls.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBromatologyNumber, bromatologyNumber);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCompanyName, companyName);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCompanyNumber, companyNumber);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfoAddress, address);
        }
    }
    /* flag mapping
        flag 0 (0x1L): requiredAddress
        flag 1 (0x2L): required
        flag 2 (0x4L): address
        flag 3 (0x8L): bromatologyNumber
        flag 4 (0x10L): companyNumber
        flag 5 (0x20L): companyName
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
