/*
 * Binds a ReviewOpinionViewModel to a review screen, turning its ten LiveData properties into
 * text, text colours, images and visibility on the views. Setting the view model, or a change in
 * any observed LiveData, sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits and reads only the properties whose bit, or the view-model or
 * full-invalidate bit, is set. For each one it re-registers the LiveData observer under slot ids 0
 * to 9 and pushes the values onto the views. mDirtyFlags is shared between the change callbacks
 * and the bind pass and is only touched under synchronized(this).
 */
package com.renretix.review.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.components.views.error.CustomErrorView;
import com.renretix.baseui.components.views.imageview.RoundedImageView;
import com.renretix.review.BR;
import com.renretix.review.R;
import com.renretix.review.businesslogic.viewmodels.ReviewOpinionViewModel;
import com.renretix.review.view.adapter.BindingAdaptersKt;
import com.renretix.review.view.uimodels.ReviewOrderOpinion;
import com.renretix.review.view.uimodels.UserData;

/**
 * The constructor fills the inherited view fields from the layout and ends with invalidateAll, so
 * the first bind pass populates every view, whether or not a view model has been set.
 */
public class RestActivityReviewOrderOpinionBindingImpl extends RestActivityReviewOrderOpinionBinding {

    /**
     * A null value tells mapBindings that this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here have no bindable expressions and are found by their resource id instead of
     * a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the 17-entry bindings array, slots 14 to 16, which sit after
        // the tagged views in slots 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_primary_toolbar_review, 14);
        sViewsWithIds.put(R.id.viewSeparator1_review, 15);
        sViewsWithIds.put(R.id.viewSeparator_review, 16);
    }
    /**
     * Slot 1 has no public field in the base binding, so it is kept here; its visibility follows
     * viewModel.reviewLayoutVisibility.
     */
    @NonNull
    private final NestedScrollView mboundView1;

    /**
     * The 17 is the bindings array size and covers slots 0 to 16, including the three id-only
     * views above.
     */
    public RestActivityReviewOrderOpinionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each array index must line up with the parameter order of the base constructor; a wrong
     * index would fail with a ClassCastException or bind the wrong view.
     */
    private RestActivityReviewOrderOpinionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observer slots, which matches field ids 0 to 9 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (CoordinatorLayout) bindings[0]
            , (CustomPrimaryToolbar) bindings[14]
            , (CustomErrorView) bindings[13]
            , (ImageView) bindings[2]
            , (RoundedImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[15]
            , (View) bindings[16]
            );
        // The tags on slots 0 to 13 only served as markers for mapBindings, so each one is reset
        // to null once its view has been found.
        this.coordinatorLayoutReview.setTag(null);
        this.errorView.setTag(null);
        this.imageViewRestaurant.setTag(null);
        this.imageViewUserImageReview.setTag(null);
        // Slot 1 is cast to NestedScrollView here because no inherited field holds it.
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewOrderInformationReview.setTag(null);
        this.textViewRatingFoodReview.setTag(null);
        this.textViewRatingServiceReview.setTag(null);
        this.textViewRatingVelocityReview.setTag(null);
        this.textViewRestaurantNameReview.setTag(null);
        this.textViewReviewCommentReview.setTag(null);
        this.textViewReviewDateReview.setTag(null);
        this.textViewUserNameReview.setTag(null);
        this.tvRatingViewRatingReview.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets bit 0x800, so the first executeBindings pass runs every read and write block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough, because every mask in executeBindings includes
        // 0x800, so any bits pending before this call still get their views refreshed.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check is made under the same lock the writers use, so a bit set on another thread is
        // seen; there are no child bindings to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the binding unchanged.
     * A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReviewOpinionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Callers use the false result to tell that this layout does not declare the given
            // variable.
            return variableSet;
    }

    /**
     * Setting the view model, even to null, forces all ten properties to be re-read, and their
     * observers move to the new model's LiveData objects.
     */
    @Override
    public void setViewModel(@Nullable ReviewOpinionViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the bind pass this triggers reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every section mask (0xc01 up to 0xe00), so it re-reads every
            // property without setting their individual bits.
            mDirtyFlags |= 0x400L;
        }
        // Notifies any observers of this binding itself that its viewModel variable changed,
        // separately from the view rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration and maps to dirty bit 1 << id;
     * for example, slot 5 (reviewOpinion) maps to 0x20. Returning true lets the base class request
     * a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpeedColor((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderDate((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelGeneralScoreColor((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelCommentVisibility((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFoodColor((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelReviewOpinion((LiveData<ReviewOrderOpinion>) object, fieldId);
            case 6 :
                return onChangeViewModelErrorLayoutVisibility((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelServiceColor((LiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelUserData((LiveData<UserData>) object, fieldId);
            case 9 :
                return onChangeViewModelReviewLayoutVisibility((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * The LiveData argument is not needed because the slot alone names the property. A LiveData
     * change arrives with fieldId BR._all, which marks bit 0x1, so only the velocity rating colour
     * is refreshed.
     */
    private boolean onChangeViewModelSpeedColor(LiveData<Integer> ViewModelSpeedColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 limits the next pass to the order information text.
     */
    private boolean onChangeViewModelOrderDate(LiveData<String> ViewModelOrderDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes both the text colour and the colour filter of the overall rating view.
     */
    private boolean onChangeViewModelGeneralScoreColor(LiveData<Integer> ViewModelGeneralScoreColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 limits the next pass to the visibility of the review comment text.
     */
    private boolean onChangeViewModelCommentVisibility(LiveData<Boolean> ViewModelCommentVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 limits the next pass to the food rating text colour.
     */
    private boolean onChangeViewModelFoodColor(LiveData<Integer> ViewModelFoodColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 covers the eight review fields at once, because they all come from the same
     * ReviewOrderOpinion value.
     */
    private boolean onChangeViewModelReviewOpinion(LiveData<ReviewOrderOpinion> ViewModelReviewOpinion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 limits the next pass to the visibility of the error view.
     */
    private boolean onChangeViewModelErrorLayoutVisibility(LiveData<Boolean> ViewModelErrorLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 limits the next pass to the service rating text colour.
     */
    private boolean onChangeViewModelServiceColor(LiveData<Integer> ViewModelServiceColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the user avatar and name together, since both come from one UserData
     * value.
     */
    private boolean onChangeViewModelUserData(LiveData<UserData> ViewModelUserData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 limits the next pass to the visibility of the scrolling review content in slot 1.
     */
    private boolean onChangeViewModelReviewLayoutVisibility(LiveData<Boolean> ViewModelReviewLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads first and writes views afterwards. Each write block is guarded by the same mask as its
     * read block, so a view is only set from a value read in this pass. If the masks drifted
     * apart, a view would be cleared with a default null, 0 or false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and gets a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so one pass uses a single model even if setViewModel runs on
        // another thread in the meantime.
        ReviewOpinionViewModel viewModel = mViewModel;

        // These defaults are what the views receive when the model, the LiveData or its value is
        // null: 0 for colours, null for text, false for comment visibility.
        int viewModelSpeedColorGetValueInt = 0;
        String viewModelOrderDateGetValue = null;
        // The overall rating colour is kept both boxed and unboxed, because setColorFilter takes
        // the Integer, which may be null, while setTextColor needs an int.
        Integer viewModelGeneralScoreColorGetValue = null;
        int viewModelGeneralScoreColorGetValueInt = 0;
        boolean viewModelCommentVisibilityGetValueBool = false;
        int viewModelFoodColorGetValueInt = 0;
        String viewModelReviewOpinionGetReviewDate = null;
        String viewModelReviewOpinionGetScoreFoodText = null;
        String viewModelReviewOpinionGetRestaurantLogo = null;
        String viewModelReviewOpinionGetScoreServiceText = null;
        String viewModelReviewOpinionGetReviewComment = null;
        String viewModelReviewOpinionGetScoreVelocityText = null;
        String viewModelReviewOpinionGetGeneralScoreText = null;
        String viewModelReviewOpinionGetRestaurantName = null;
        // The two layout visibility values stay as nullable Boolean and go to bindVisible
        // unchanged, unlike commentVisibility, which is unboxed to false.
        Boolean viewModelErrorLayoutVisibilityGetValue = null;
        int viewModelServiceColorGetValueInt = 0;
        String viewModelUserDataAvatar = null;
        String viewModelUserDataName = null;
        Boolean viewModelReviewLayoutVisibilityGetValue = null;

        // 0xfff covers all twelve flag bits. If none is set, no property is read, and the write
        // blocks below also do nothing because their masks lie within it.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0xc01 is the speedColor bit 0x1 plus the view-model bit 0x400 and the invalidate bit
            // 0x800, so it is read on its own change, on a new model and on a full refresh.
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<Integer> viewModelSpeedColor = null;
                if (viewModel != null) {
                    // read viewModel.speedColor
                    viewModelSpeedColor = viewModel.getSpeedColor();
                }
                // This runs even when the LiveData is null, so that with no model the observer
                // from a previous model is removed rather than left attached.
                updateLiveDataRegistration(0, viewModelSpeedColor);

                Integer viewModelSpeedColorGetValue = null;
                if (viewModelSpeedColor != null) {
                    // read viewModel.speedColor.getValue()
                    viewModelSpeedColorGetValue = viewModelSpeedColor.getValue();
                }
                // A null Integer unboxes to 0, which then becomes the text colour of the velocity
                // rating.
                viewModelSpeedColorGetValueInt = ViewDataBinding.safeUnbox(viewModelSpeedColorGetValue);
            }
            // 0xc02 is the orderDate bit 0x2 together with the view-model and invalidate bits.
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<String> viewModelOrderDate = null;
                if (viewModel != null) {
                    // read viewModel.orderDate
                    viewModelOrderDate = viewModel.getOrderDate();
                }
                // Slot 1 must match case 1 in onFieldChange, so that a later orderDate change sets
                // bit 0x2.
                updateLiveDataRegistration(1, viewModelOrderDate);

                if (viewModelOrderDate != null) {
                    // read viewModel.orderDate.getValue()
                    viewModelOrderDateGetValue = viewModelOrderDate.getValue();
                }
            }
            // 0xc04 is the generalScoreColor bit 0x4 together with the view-model and invalidate
            // bits.
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<Integer> viewModelGeneralScoreColor = null;
                if (viewModel != null) {
                    // read viewModel.generalScoreColor
                    viewModelGeneralScoreColor = viewModel.getGeneralScoreColor();
                }
                updateLiveDataRegistration(2, viewModelGeneralScoreColor);

                if (viewModelGeneralScoreColor != null) {
                    // read viewModel.generalScoreColor.getValue()
                    viewModelGeneralScoreColorGetValue = viewModelGeneralScoreColor.getValue();
                }
                // Only the int copy is unboxed; the boxed value is still passed, possibly null, to
                // setColorFilter below.
                viewModelGeneralScoreColorGetValueInt = ViewDataBinding.safeUnbox(viewModelGeneralScoreColorGetValue);
            }
            // 0xc08 is the commentVisibility bit 0x8 together with the view-model and invalidate
            // bits.
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<Boolean> viewModelCommentVisibility = null;
                if (viewModel != null) {
                    // read viewModel.commentVisibility
                    viewModelCommentVisibility = viewModel.getCommentVisibility();
                }
                updateLiveDataRegistration(3, viewModelCommentVisibility);

                Boolean viewModelCommentVisibilityGetValue = null;
                if (viewModelCommentVisibility != null) {
                    // read viewModel.commentVisibility.value
                    viewModelCommentVisibilityGetValue = viewModelCommentVisibility.getValue();
                }
                // A null Boolean becomes false here before it reaches setVisibilityKt.
                viewModelCommentVisibilityGetValueBool = ViewDataBinding.safeUnbox(viewModelCommentVisibilityGetValue);
            }
            // 0xc10 is the foodColor bit 0x10 together with the view-model and invalidate bits.
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<Integer> viewModelFoodColor = null;
                if (viewModel != null) {
                    // read viewModel.foodColor
                    viewModelFoodColor = viewModel.getFoodColor();
                }
                updateLiveDataRegistration(4, viewModelFoodColor);

                Integer viewModelFoodColorGetValue = null;
                if (viewModelFoodColor != null) {
                    // read viewModel.foodColor.getValue()
                    viewModelFoodColorGetValue = viewModelFoodColor.getValue();
                }
                viewModelFoodColorGetValueInt = ViewDataBinding.safeUnbox(viewModelFoodColorGetValue);
            }
            // 0xc20 is the reviewOpinion bit 0x20 together with the view-model and invalidate
            // bits.
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<ReviewOrderOpinion> viewModelReviewOpinion = null;
                if (viewModel != null) {
                    // read viewModel.reviewOpinion
                    viewModelReviewOpinion = viewModel.getReviewOpinion();
                }
                // Slot 5 observes the whole ReviewOrderOpinion, not its individual fields, so a
                // change inside the object is only seen when the LiveData emits.
                updateLiveDataRegistration(5, viewModelReviewOpinion);

                ReviewOrderOpinion viewModelReviewOpinionValue = null;
                if (viewModelReviewOpinion != null) {
                    // read viewModel.reviewOpinion.value
                    viewModelReviewOpinionValue = viewModelReviewOpinion.getValue();
                }

                // When the value is null, all eight strings stay null, so the rating, name,
                // comment and date texts are cleared and the logo is loaded with null.
                if (viewModelReviewOpinionValue != null) {
                    // read viewModel.reviewOpinion.value.reviewDate
                    viewModelReviewOpinionGetReviewDate = viewModelReviewOpinionValue.getReviewDate();
                    // read viewModel.reviewOpinion.value.scoreFoodText
                    viewModelReviewOpinionGetScoreFoodText = viewModelReviewOpinionValue.getScoreFoodText();
                    // read viewModel.reviewOpinion.value.restaurantLogo
                    viewModelReviewOpinionGetRestaurantLogo = viewModelReviewOpinionValue.getRestaurantLogo();
                    // read viewModel.reviewOpinion.value.scoreServiceText
                    viewModelReviewOpinionGetScoreServiceText = viewModelReviewOpinionValue.getScoreServiceText();
                    // read viewModel.reviewOpinion.value.reviewComment
                    viewModelReviewOpinionGetReviewComment = viewModelReviewOpinionValue.getReviewComment();
                    // read viewModel.reviewOpinion.value.scoreVelocityText
                    viewModelReviewOpinionGetScoreVelocityText = viewModelReviewOpinionValue.getScoreVelocityText();
                    // read viewModel.reviewOpinion.value.generalScoreText
                    viewModelReviewOpinionGetGeneralScoreText = viewModelReviewOpinionValue.getGeneralScoreText();
                    // read viewModel.reviewOpinion.value.restaurantName
                    viewModelReviewOpinionGetRestaurantName = viewModelReviewOpinionValue.getRestaurantName();
                }
            }
            // 0xc40 is the errorLayoutVisibility bit 0x40 together with the view-model and
            // invalidate bits.
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<Boolean> viewModelErrorLayoutVisibility = null;
                if (viewModel != null) {
                    // read viewModel.errorLayoutVisibility
                    viewModelErrorLayoutVisibility = viewModel.getErrorLayoutVisibility();
                }
                updateLiveDataRegistration(6, viewModelErrorLayoutVisibility);

                if (viewModelErrorLayoutVisibility != null) {
                    // read viewModel.errorLayoutVisibility.value
                    viewModelErrorLayoutVisibilityGetValue = viewModelErrorLayoutVisibility.getValue();
                }
            }
            // 0xc80 is the serviceColor bit 0x80 together with the view-model and invalidate bits.
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<Integer> viewModelServiceColor = null;
                if (viewModel != null) {
                    // read viewModel.serviceColor
                    viewModelServiceColor = viewModel.getServiceColor();
                }
                updateLiveDataRegistration(7, viewModelServiceColor);

                Integer viewModelServiceColorGetValue = null;
                if (viewModelServiceColor != null) {
                    // read viewModel.serviceColor.getValue()
                    viewModelServiceColorGetValue = viewModelServiceColor.getValue();
                }
                viewModelServiceColorGetValueInt = ViewDataBinding.safeUnbox(viewModelServiceColorGetValue);
            }
            // 0xd00 is the userData bit 0x100 plus 0x400 and 0x800, using the same pattern as the
            // other masks, with the property bit in the low positions.
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<UserData> viewModelUserData = null;
                if (viewModel != null) {
                    // read viewModel.userData
                    viewModelUserData = viewModel.getUserData();
                }
                updateLiveDataRegistration(8, viewModelUserData);

                UserData viewModelUserDataGetValue = null;
                if (viewModelUserData != null) {
                    // read viewModel.userData.value
                    viewModelUserDataGetValue = viewModelUserData.getValue();
                }

                // When there is no UserData value, the avatar and name stay null, and null is
                // passed to loadImage and setText.
                if (viewModelUserDataGetValue != null) {
                    // read viewModel.userData.value.avatar
                    viewModelUserDataAvatar = viewModelUserDataGetValue.getAvatar();
                    // read viewModel.userData.value.name
                    viewModelUserDataName = viewModelUserDataGetValue.getName();
                }
            }
            // 0xe00 is the reviewLayoutVisibility bit 0x200 plus 0x400 and 0x800.
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<Boolean> viewModelReviewLayoutVisibility = null;
                if (viewModel != null) {
                    // read viewModel.reviewLayoutVisibility
                    viewModelReviewLayoutVisibility = viewModel.getReviewLayoutVisibility();
                }
                updateLiveDataRegistration(9, viewModelReviewLayoutVisibility);

                if (viewModelReviewLayoutVisibility != null) {
                    // read viewModel.reviewLayoutVisibility.value
                    viewModelReviewLayoutVisibilityGetValue = viewModelReviewLayoutVisibility.getValue();
                }
            }
        }
        // The error view and the scrolling content in slot 1 are switched by two separate LiveData
        // values, so this code alone does not keep them mutually exclusive.
        if ((dirtyFlags & 0xc40L) != 0) {
            BindingAdaptersKt.bindVisible(this.errorView, viewModelErrorLayoutVisibilityGetValue);
        }
        // The restaurant name feeds both the logo's content description and the name text, so both
        // are refreshed under the same mask.
        if ((dirtyFlags & 0xc20L) != 0) {
            // contentDescription is only applied from API 4 on
            if (getBuildSdkInt() >= 4) {
                // Sets the accessibility description of the logo image from the restaurant name.
                this.imageViewRestaurant.setContentDescription(viewModelReviewOpinionGetRestaurantName);
            }
            // Loads the restaurant logo through the module's own binding adapter, passing the logo
            // string as it stands, which may be null.
            BindingAdaptersKt.loadImage(this.imageViewRestaurant, viewModelReviewOpinionGetRestaurantLogo);
            // Each rating text comes from the same ReviewOrderOpinion snapshot, so all the texts
            // shown come from one value.
            TextViewBindingAdapter.setText(this.textViewRatingFoodReview, viewModelReviewOpinionGetScoreFoodText);
            TextViewBindingAdapter.setText(this.textViewRatingServiceReview, viewModelReviewOpinionGetScoreServiceText);
            TextViewBindingAdapter.setText(this.textViewRatingVelocityReview, viewModelReviewOpinionGetScoreVelocityText);
            TextViewBindingAdapter.setText(this.textViewRestaurantNameReview, viewModelReviewOpinionGetRestaurantName);
            TextViewBindingAdapter.setText(this.textViewReviewCommentReview, viewModelReviewOpinionGetReviewComment);
            TextViewBindingAdapter.setText(this.textViewReviewDateReview, viewModelReviewOpinionGetReviewDate);
            TextViewBindingAdapter.setText(this.tvRatingViewRatingReview, viewModelReviewOpinionGetGeneralScoreText);
        }
        // The avatar and name are applied together, because both come from the same UserData read.
        if ((dirtyFlags & 0xd00L) != 0) {
            BindingAdaptersKt.loadImage(this.imageViewUserImageReview, viewModelUserDataAvatar);
            TextViewBindingAdapter.setText(this.textViewUserNameReview, viewModelUserDataName);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // mboundView1 holds the scrolling review content, so hiding it hides everything in the
            // review body at once.
            BindingAdaptersKt.bindVisible(this.mboundView1, viewModelReviewLayoutVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The order information line shows the orderDate string; a null value clears the text.
            TextViewBindingAdapter.setText(this.textViewOrderInformationReview, viewModelOrderDateGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // setTextColor takes an ARGB int, so the default 0 makes the food rating text fully
            // transparent.
            this.textViewRatingFoodReview.setTextColor(viewModelFoodColorGetValueInt);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.textViewRatingServiceReview.setTextColor(viewModelServiceColorGetValueInt);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The velocity rating colour comes from viewModel.speedColor, not from a property with
            // a velocity name.
            this.textViewRatingVelocityReview.setTextColor(viewModelSpeedColorGetValueInt);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // setVisibilityKt receives the unboxed boolean, so a missing value counts as false.
            BindingAdaptersKt.setVisibilityKt(this.textViewReviewCommentReview, viewModelCommentVisibilityGetValueBool);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The text colour and the colour filter share one source value: text colour uses the
            // unboxed int (0 when null), and the filter gets the boxed Integer, which may be null.
            this.tvRatingViewRatingReview.setTextColor(viewModelGeneralScoreColorGetValueInt);
            BindingAdaptersKt.setColorFilter(this.tvRatingViewRatingReview, viewModelGeneralScoreColorGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.speedColor
        flag 1 (0x2L): viewModel.orderDate
        flag 2 (0x4L): viewModel.generalScoreColor
        flag 3 (0x8L): viewModel.commentVisibility
        flag 4 (0x10L): viewModel.foodColor
        flag 5 (0x20L): viewModel.reviewOpinion
        flag 6 (0x40L): viewModel.errorLayoutVisibility
        flag 7 (0x80L): viewModel.serviceColor
        flag 8 (0x100L): viewModel.userData
        flag 9 (0x200L): viewModel.reviewLayoutVisibility
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
