/*
 * Binds the Plus onboarding layout to a PlusStatusViewModel so that three clickable views (close,
 * subscribe, terms and conditions) forward taps to that model. The constructor maps the layout's
 * views into a 19-slot array and hands them to the superclass. It then clears the tags on four of
 * those views and creates three click listeners tagged with ids 1 to 3. Finally it calls
 * invalidateAll so that the first executeBindings pass attaches those listeners. No view shows
 * model data, so setting the model changes no views. Taps read mViewModel at click time, so a
 * model set later still receives them.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.R;

public class FragmentPlusOnboardingBindingImpl extends FragmentPlusOnboardingBinding implements com.renretix.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to their slots in the bindings array, filling slots 4 to 18; slots 0
     * to 3 are the root and the three clickable views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.plusOnboardingLogo, 4);
        sViewsWithIds.put(R.id.plusOnboardingDiamondIcon, 5);
        sViewsWithIds.put(R.id.plusOnboardingTitleText, 6);
        sViewsWithIds.put(R.id.plusOnboardingViewPager, 7);
        sViewsWithIds.put(R.id.plusOnboardingTabIndicator, 8);
        sViewsWithIds.put(R.id.plusOnboardingPromotionText, 9);
        sViewsWithIds.put(R.id.plusOnboardingPromotionFee, 10);
        sViewsWithIds.put(R.id.plusOnboardingClarification, 11);
        sViewsWithIds.put(R.id.guidelineHeader, 12);
        sViewsWithIds.put(R.id.guidelineLeftMargin, 13);
        sViewsWithIds.put(R.id.guidelineRightMargin, 14);
        sViewsWithIds.put(R.id.guidelineBottomMargin, 15);
        sViewsWithIds.put(R.id.guidelinePlusLogo, 16);
        sViewsWithIds.put(R.id.guidelineHeaderText, 17);
        sViewsWithIds.put(R.id.guidelineBottomInfo, 18);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mSubscribeCallback;
    @Nullable
    private final android.view.View.OnClickListener mTermsAndConditionsCallback;
    @Nullable
    private final android.view.View.OnClickListener mCloseCallback;

    /**
     * 19 slots cover indices 0 through 18, the highest index used in sViewsWithIds and in the
     * casts below.
     */
    public FragmentPlusOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPlusOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false; each cast must match the view type at that slot or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Tags on the root layout and the three clickable views are cleared after mapping;
        // setRootTag then links the root view back to this binding.
        this.plusOnboardingCloseButton.setTag(null);
        this.plusOnboardingConstraintLayout.setTag(null);
        this.plusOnboardingSubscribeButton.setTag(null);
        this.plusOnboardingTermsAndConditions.setTag(null);
        setRootTag(root);
        // listeners
        mSubscribeCallback = new com.renretix.generated.callback.OnClickListener(this, 2);
        mTermsAndConditionsCallback = new com.renretix.generated.callback.OnClickListener(this, 3);
        mCloseCallback = new com.renretix.generated.callback.OnClickListener(this, 1);
        // Field initializers run before this body, so the all-ones start value of mDirtyFlags is
        // replaced here by 0x2, which makes the first pass attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops a pending 0x1, which is harmless because
                // 0x2 covers everything the pass does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll call until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable id accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (6 == variableId) {
            // An object that is not a PlusStatusViewModel throws ClassCastException here.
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
            // executeBindings acts only on 0x2, so a model change alone triggers a pass that
            // touches no view; the new model is reached through mViewModel when a view is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = mViewModel;
        // Listeners are set only on a full invalidation, which normally means once, right after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.plusOnboardingCloseButton.setOnClickListener(mCloseCallback);
            this.plusOnboardingSubscribeButton.setOnClickListener(mSubscribeCallback);
            this.plusOnboardingTermsAndConditions.setOnClickListener(mTermsAndConditionsCallback);
        }
    }

    // callback impls: 1 = close, 2 = subscribe, 3 = terms and conditions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // The model is read at tap time and a null model makes the tap do nothing; for example,
        // the subscribe button carries id 2 and reaches onSubscribeClick, while unknown ids fall
        // through silently.
        switch (sourceId) {
            case 1: {
                com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSubscribeClick();
                }
                break;
            }
            case 3: {
                com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTermsAndConditions();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L viewModel, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
