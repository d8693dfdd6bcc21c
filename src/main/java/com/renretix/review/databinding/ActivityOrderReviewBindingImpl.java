/*
 * Connects the order review screen's layout to a ReviewViewModel. It finds the layout's views
 * once, shows the model's LiveData values (survey question, review image, five star images, and
 * whether the star and thumbs sections are visible), and turns taps on the five star images into
 * setScore calls. A bitmask of dirty flags records what must be redrawn; the setters, the LiveData
 * change handlers and executeBindings all share it, guarded by synchronizing on this. Setting the
 * model or a LiveData emitting only marks bits and requests a rebind. executeBindings later reads
 * and clears the mask, re-registers observers on the LiveData it reads, and updates only the views
 * whose bits were set.
 */
package com.renretix.review.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.review.BR;
import com.renretix.review.R;

public class ActivityOrderReviewBindingImpl extends ActivityOrderReviewBinding implements com.renretix.review.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array, slots 10 to 31. Slots 0 to 9
        // hold the root and the views that take part in bindings, and mapBindings finds those by
        // their tags instead of by this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarReview, 10);
        sViewsWithIds.put(R.id.scrollViewReviewOrder, 11);
        sViewsWithIds.put(R.id.mainConstrainLayout, 12);
        sViewsWithIds.put(R.id.viewLine, 13);
        sViewsWithIds.put(R.id.restaurant_name_container, 14);
        sViewsWithIds.put(R.id.text_view_restaurant_name, 15);
        sViewsWithIds.put(R.id.text_view_separator, 16);
        sViewsWithIds.put(R.id.text_view_date, 17);
        sViewsWithIds.put(R.id.textViewReviewMessageResult, 18);
        sViewsWithIds.put(R.id.need_help_button, 19);
        sViewsWithIds.put(R.id.review_options, 20);
        sViewsWithIds.put(R.id.buttonNegativeReview, 21);
        sViewsWithIds.put(R.id.buttonPositiveReview, 22);
        sViewsWithIds.put(R.id.tip_widget_layout, 23);
        sViewsWithIds.put(R.id.textViewReviewTitle, 24);
        sViewsWithIds.put(R.id.input_layout_review, 25);
        sViewsWithIds.put(R.id.editTextReview, 26);
        sViewsWithIds.put(R.id.send_review, 27);
        sViewsWithIds.put(R.id.textViewTotalCount, 28);
        sViewsWithIds.put(R.id.textViewCharacterCount, 29);
        sViewsWithIds.put(R.id.pollReviewAnswer, 30);
        sViewsWithIds.put(R.id.errorView, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * One click listener per star image. Each carries its star number (1 to 5) as a source id and
     * routes a click back to _internalCallbackOnClick on this binding, so a click acts on whatever
     * model is current when it happens.
     */
    @Nullable
    private final android.view.View.OnClickListener starCallback2;
    @Nullable
    private final android.view.View.OnClickListener starCallback5;
    @Nullable
    private final android.view.View.OnClickListener starCallback1;
    @Nullable
    private final android.view.View.OnClickListener starCallback4;
    @Nullable
    private final android.view.View.OnClickListener starCallback3;

    public ActivityOrderReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the size of the bindings array, one slot for each index 0 to 31 used below.
        // mapBindings walks the view tree once and fills the slots from the view tags and the
        // sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityOrderReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable fields this binding tracks: the local field ids 0 to 8
        // handled in onFieldChange and passed to updateLiveDataRegistration. The views are passed
        // in the parent constructor's parameter order, so the slot indexes here must stay in step
        // with the id table above.
        super(bindingComponent, root, 9
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (com.renretix.baseui.components.views.error.CustomErrorView) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.Button) bindings[19]
            , (com.renretix.review.view.customviews.AnswerReviewView) bindings[30]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.view.View) bindings[13]
            );
        // Clearing the tags after mapping removes the markers mapBindings used to find these bound
        // views.
        this.imageViewReview.setTag(null);
        this.imageViewStar1.setTag(null);
        this.imageViewStar2.setTag(null);
        this.imageViewStar3.setTag(null);
        this.imageViewStar4.setTag(null);
        this.imageViewStar5.setTag(null);
        this.linearLayoutStarContent.setTag(null);
        // The root is kept only in this class rather than passed to the parent; slot 0 is always
        // the root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reviewOptions2.setTag(null);
        this.textViewReviewQuestion.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        starCallback2 = new com.renretix.review.generated.callback.OnClickListener(this, 2);
        starCallback5 = new com.renretix.review.generated.callback.OnClickListener(this, 5);
        starCallback1 = new com.renretix.review.generated.callback.OnClickListener(this, 1);
        starCallback4 = new com.renretix.review.generated.callback.OnClickListener(this, 4);
        starCallback3 = new com.renretix.review.generated.callback.OnClickListener(this, 3);
        // Runs last, after the views and the five listeners exist, so the first binding pass has
        // everything it reads and attaches.
        invalidateAll();
    }

    /**
     * Replaces the mask with flag 10 rather than adding to it. Every mask tested in
     * executeBindings includes 0x400, so this single bit makes the next pass re-read every value,
     * refresh every view and attach the star listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from the time a change is recorded until
     * executeBindings clears the mask.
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
     * Accepts only the viewModel id. A non-null value of another type under that id fails the cast
     * with ClassCastException. Any other id returns false, telling the caller that this layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renretix.review.businesslogic.viewmodels.ReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and sets flag 9 (0x200), which is part of every LiveData mask, so the next
     * pass re-reads all nine LiveData from the new model and moves the observers onto them.
     * Passing null clears the shown values, and the image ids fall back to 0 through safeUnbox.
     * notifyPropertyChanged informs observers of this binding, and requestRebind asks for a later
     * executeBindings pass instead of updating views here.
     */
    @Override
    public void setViewModel(@Nullable com.renretix.review.businesslogic.viewmodels.ReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the id it was registered under in
     * executeBindings, and id n maps to dirty bit 1 << n as in the flag mapping below; for
     * example, id 3 (oneStarResId) leads to 0x8. Each case casts to the LiveData type registered
     * under that id. An unknown id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSurveyQuestion((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFourStarResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelFiveStarResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelOneStarResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelReviewStarsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelReviewThumbsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelThreeStarResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelTwoStarResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets the one dirty bit for its field only when fieldId is BR._all,
     * the id a LiveData change is reported with, and returns true so a rebind follows. Any other
     * fieldId is ignored.
     */
    private boolean onChangeViewModelSurveyQuestion(androidx.lifecycle.LiveData<java.lang.String> ViewModelSurveyQuestion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourStarResId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFourStarResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFiveStarResId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFiveStarResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneStarResId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOneStarResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReviewStarsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReviewStarsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReviewThumbsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReviewThumbsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThreeStarResId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelThreeStarResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTwoStarResId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTwoStarResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and clears it under the lock, so a change recorded while this pass runs sets
     * fresh bits for a later pass instead of being lost. Example: only surveyQuestion emits, so
     * dirtyFlags is 0x1. It passes the 0x7ff check and the 0x601 mask, every other mask misses,
     * and only textViewReviewQuestion gets new text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for values not read in this pass. They never reach a view, because each view
        // update below uses the same mask as the block that fills its value.
        java.lang.String viewModelSurveyQuestionGetValue = null;
        int viewModelFourStarResIdSafeUnboxViewModelFourStarResIdGetValue = 0;
        int viewModelFiveStarResIdSafeUnboxViewModelFiveStarResIdGetValue = 0;
        com.renretix.review.businesslogic.viewmodels.ReviewViewModel viewModel = mViewModel;
        int viewModelOneStarResIdSafeUnboxViewModelOneStarResIdGetValue = 0;
        int viewModelResIdSafeUnboxViewModelResIdGetValue = 0;
        java.lang.Boolean viewModelReviewStarsVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFourStarResId = null;
        int viewModelThreeStarResIdSafeUnboxViewModelThreeStarResIdGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFiveStarResId = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSurveyQuestion = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelThreeStarResId = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOneStarResId = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelResId = null;
        java.lang.Boolean viewModelReviewThumbsVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTwoStarResId = null;
        int viewModelTwoStarResIdSafeUnboxViewModelTwoStarResIdGetValue = 0;

        // 0x7ff covers all eleven flags, so this is skipped only when nothing is dirty.
        if (((dirtyFlags & 0x7ffL) != 0)) {


                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // 0x601 is flag 0 (surveyQuestion) plus flag 9 (model replaced) and flag 10 (full
            // refresh); every block below follows the same pattern with its own bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    // read viewModel != null ? viewModel.getSurveyQuestion() : null
                if (viewModelJavaLangObjectNull) {

                    viewModelSurveyQuestion = viewModel.getSurveyQuestion();
                }
                // Observes the LiveData just read, or drops the old registration under id 0 when
                // it is null. This runs even with no model, so replacing or clearing the model
                // stops updates coming from the previous model's LiveData.
                updateLiveDataRegistration(0, viewModelSurveyQuestion);

                // A missing model, a null LiveData or a LiveData without a value leaves the
                // question text null.
                if (viewModelSurveyQuestion != null) {
                    viewModelSurveyQuestionGetValue = viewModelSurveyQuestion.getValue();
                }
            }
            // Star four, flag 1. safeUnbox turns a missing model, a null LiveData or a null value
            // into 0, so bindImage then receives 0.
            if ((dirtyFlags & 0x602L) != 0) {

                    // read viewModel != null ? viewModel.getFourStarResId() : null
                    viewModelFourStarResId = null;
                if (viewModelJavaLangObjectNull) {

                    viewModelFourStarResId = viewModel.getFourStarResId();
                }
                updateLiveDataRegistration(1, viewModelFourStarResId);

                    // read safeUnbox(viewModel != null ? viewModel.getFourStarResId() : null)
                    viewModelFourStarResIdSafeUnboxViewModelFourStarResIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFourStarResId != null ? viewModelFourStarResId.getValue() : null);
            }
            // Star five, flag 2.
            if ((dirtyFlags & 0x604L) != 0) {

                    // read viewModel != null ? viewModel.getFiveStarResId() : null
                    viewModelFiveStarResId = null;
                if (viewModelJavaLangObjectNull) {

                    viewModelFiveStarResId = viewModel.getFiveStarResId();
                }
                updateLiveDataRegistration(2, viewModelFiveStarResId);

                    // read safeUnbox(viewModel != null ? viewModel.getFiveStarResId() : null)
                    viewModelFiveStarResIdSafeUnboxViewModelFiveStarResIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFiveStarResId != null ? viewModelFiveStarResId.getValue() : null);
            }
            // Star one, flag 3.
            if ((dirtyFlags & 0x608L) != 0) {

                    // read viewModel != null ? viewModel.getOneStarResId() : null
                    viewModelOneStarResId = null;
                if (viewModelJavaLangObjectNull) {

                    viewModelOneStarResId = viewModel.getOneStarResId();
                }
                updateLiveDataRegistration(3, viewModelOneStarResId);

                    // read safeUnbox(viewModel != null ? viewModel.getOneStarResId() : null)
                    viewModelOneStarResIdSafeUnboxViewModelOneStarResIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOneStarResId != null ? viewModelOneStarResId.getValue() : null);
            }
            // The main review image, flag 4.
            if ((dirtyFlags & 0x610L) != 0) {

                    // read viewModel != null ? viewModel.getResId() : null
                    viewModelResId = null;
                if (viewModelJavaLangObjectNull) {

                    viewModelResId = viewModel.getResId();
                }
                updateLiveDataRegistration(4, viewModelResId);

                    // read safeUnbox(viewModel != null ? viewModel.getResId() : null)
                    viewModelResIdSafeUnboxViewModelResIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResId != null ? viewModelResId.getValue() : null);
            }
            // Stars section visibility, flag 5. The value stays a boxed Boolean, so bindVisible
            // may receive null when the model, the LiveData or its value is missing.
            if ((dirtyFlags & 0x620L) != 0) {

                    // read viewModel != null ? viewModel.getReviewStarsVisible() : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReviewStarsVisible = null;
                if (viewModelJavaLangObjectNull) {

                    viewModelReviewStarsVisible = viewModel.getReviewStarsVisible();
                }
                updateLiveDataRegistration(5, viewModelReviewStarsVisible);

                    // read viewModel.getReviewStarsVisible().getValue()
                    viewModelReviewStarsVisibleGetValue = null;
                if (viewModelReviewStarsVisible != null) {
                    viewModelReviewStarsVisibleGetValue = viewModelReviewStarsVisible.getValue();
                }
            }
            // Thumbs section visibility, flag 6, with the same null handling as the stars section.
            if ((dirtyFlags & 0x640L) != 0) {

                    // read viewModel != null ? viewModel.getReviewThumbsVisible() : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReviewThumbsVisible = null;
                if (viewModelJavaLangObjectNull) {

                    viewModelReviewThumbsVisible = viewModel.getReviewThumbsVisible();
                }
                updateLiveDataRegistration(6, viewModelReviewThumbsVisible);

                    // read viewModel.getReviewThumbsVisible().getValue()
                    viewModelReviewThumbsVisibleGetValue = null;
                if (viewModelReviewThumbsVisible != null) {
                    viewModelReviewThumbsVisibleGetValue = viewModelReviewThumbsVisible.getValue();
                }
            }
            // Star three, flag 7.
            if ((dirtyFlags & 0x680L) != 0) {

                    // read viewModel != null ? viewModel.getThreeStarResId() : null
                    viewModelThreeStarResId = null;
                if (viewModelJavaLangObjectNull) {

                    viewModelThreeStarResId = viewModel.getThreeStarResId();
                }
                updateLiveDataRegistration(7, viewModelThreeStarResId);

                    // read safeUnbox(viewModel != null ? viewModel.getThreeStarResId() : null)
                    viewModelThreeStarResIdSafeUnboxViewModelThreeStarResIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelThreeStarResId != null ? viewModelThreeStarResId.getValue() : null);
            }
            // Star two, flag 8, so its mask is 0x700 even though it is the second star; bits
            // follow field ids, not star order.
            if ((dirtyFlags & 0x700L) != 0) {

                    // read viewModel != null ? viewModel.getTwoStarResId() : null
                    viewModelTwoStarResId = null;
                if (viewModelJavaLangObjectNull) {

                    viewModelTwoStarResId = viewModel.getTwoStarResId();
                }
                updateLiveDataRegistration(8, viewModelTwoStarResId);

                    // read safeUnbox(viewModel != null ? viewModel.getTwoStarResId() : null)
                    viewModelTwoStarResIdSafeUnboxViewModelTwoStarResIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTwoStarResId != null ? viewModelTwoStarResId.getValue() : null);
            }
        }
        // From here each view is written only when a bit behind its value is dirty, so an
        // unchanged image or text is not set again.
        if ((dirtyFlags & 0x610L) != 0) {

            com.renretix.review.view.adapter.BindingAdaptersKt.bindImage(this.imageViewReview, viewModelResIdSafeUnboxViewModelResIdGetValue);
        }
        // The listeners do not depend on the model, because the click handler reads mViewModel at
        // click time. They are therefore attached only on a full refresh (flag 10), not when the
        // model is replaced.
        if ((dirtyFlags & 0x400L) != 0) {

            this.imageViewStar1.setOnClickListener(starCallback1);
            this.imageViewStar2.setOnClickListener(starCallback2);
            this.imageViewStar3.setOnClickListener(starCallback3);
            this.imageViewStar4.setOnClickListener(starCallback4);
            this.imageViewStar5.setOnClickListener(starCallback5);
        }
        // Star one takes oneStarResId (flag 3, 0x8).
        if ((dirtyFlags & 0x608L) != 0) {

            com.renretix.review.view.adapter.BindingAdaptersKt.bindImage(this.imageViewStar1, viewModelOneStarResIdSafeUnboxViewModelOneStarResIdGetValue);
        }
        // Star two takes twoStarResId (flag 8, 0x100).
        if ((dirtyFlags & 0x700L) != 0) {

            com.renretix.review.view.adapter.BindingAdaptersKt.bindImage(this.imageViewStar2, viewModelTwoStarResIdSafeUnboxViewModelTwoStarResIdGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.renretix.review.view.adapter.BindingAdaptersKt.bindImage(this.imageViewStar3, viewModelThreeStarResIdSafeUnboxViewModelThreeStarResIdGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.renretix.review.view.adapter.BindingAdaptersKt.bindImage(this.imageViewStar4, viewModelFourStarResIdSafeUnboxViewModelFourStarResIdGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.renretix.review.view.adapter.BindingAdaptersKt.bindImage(this.imageViewStar5, viewModelFiveStarResIdSafeUnboxViewModelFiveStarResIdGetValue);
        }
        // Shows or hides the star row from reviewStarsVisible.
        if ((dirtyFlags & 0x620L) != 0) {

            com.renretix.review.view.adapter.BindingAdaptersKt.bindVisible(this.linearLayoutStarContent, viewModelReviewStarsVisibleGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Shows or hides the thumbs options from reviewThumbsVisible.
            com.renretix.review.view.adapter.BindingAdaptersKt.bindVisible(this.reviewOptions2, viewModelReviewThumbsVisibleGetValue);
        }
        // Written on a full refresh, on a model change or when surveyQuestion emits.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewReviewQuestion, viewModelSurveyQuestionGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renretix.review.businesslogic.viewmodels.ReviewViewModel viewModel = mViewModel;



        // sourceId is the star number the listener was built with, and star k sets score k.
        // Example: tapping imageViewStar3, whose listener carries id 3, calls setScore(3). Any
        // other id does nothing.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The model is read once into a local, so the null check and the call see the same
                // object. A tap while no model is set is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.setScore(5);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setScore(4);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setScore(3);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setScore(2);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setScore(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.surveyQuestion
        flag 1 (0x2L): viewModel.fourStarResId
        flag 2 (0x4L): viewModel.fiveStarResId
        flag 3 (0x8L): viewModel.oneStarResId
        flag 4 (0x10L): viewModel.resId
        flag 5 (0x20L): viewModel.reviewStarsVisible
        flag 6 (0x40L): viewModel.reviewThumbsVisible
        flag 7 (0x80L): viewModel.threeStarResId
        flag 8 (0x100L): viewModel.twoStarResId
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
