/*
 * Implements the review screen binding: it locates the layout's views, watches four LiveData
 * string values of the RestaurantReviewViewModel, and writes them into the views. Changes reach
 * the views in two steps. First, setViewModel, invalidateAll and the LiveData callbacks routed
 * through onFieldChange only set bits in mDirtyFlags under a lock and request a rebind. Then
 * executeBindings takes and clears those bits and refreshes only the views whose bits are set.
 * While reading, executeBindings re-registers each LiveData it reads, so observation follows
 * whichever view model is current.
 */
package com.renretix.review.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.review.BR;
import com.renretix.review.R;

public class RestActivityReviewBindingImpl extends RestActivityReviewBinding  {

  /**
   * Null because the layout pulls in no included bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0 to 4 are absent because they hold the
    // root and the four views that executeBindings writes to; those are located without an id
    // entry and have their tags cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.send_review_layout, 5);
    sViewsWithIds.put(R.id.custom_primary_toolbar, 6);
    sViewsWithIds.put(R.id.linearLayoutParent, 7);
    sViewsWithIds.put(R.id.restaurantConstrainLayout, 8);
    sViewsWithIds.put(R.id.viewSeparator1_review, 9);
    sViewsWithIds.put(R.id.recyclerViewReviewOrder, 10);
    sViewsWithIds.put(R.id.editTextComment, 11);
    sViewsWithIds.put(R.id.frameLayoutButtonContainer, 12);
    sViewsWithIds.put(R.id.buttonSendReview, 13);
    sViewsWithIds.put(R.id.success_layout, 14);
    sViewsWithIds.put(R.id.horizontal_guideline, 15);
    sViewsWithIds.put(R.id.animation_view, 16);
    sViewsWithIds.put(R.id.textViewDescriptionSuccessReviewOrder, 17);
    sViewsWithIds.put(R.id.textViewConditionSuccessReviewOrder, 18);
    sViewsWithIds.put(R.id.buttonViewOrders, 19);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public RestActivityReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 20 slots, indices 0 to 19, which matches the highest slot, 19, put into
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private RestActivityReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the count of observed local fields, ids 0 to 3, used by updateLiveDataRegistration
    // and onFieldChange. Each cast picks its view by slot; for example, slot 13 becomes
    // buttonSendReview, as mapped in sViewsWithIds.
    super(bindingComponent, root, 4
        , (com.airbnb.lottie.LottieAnimationView) bindings[16]
        , (android.widget.Button) bindings[13]
        , (android.widget.Button) bindings[19]
        , (com.renretix.baseui.components.views.CustomPrimaryToolbar) bindings[6]
        , (android.widget.EditText) bindings[11]
        , (android.widget.FrameLayout) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (android.widget.ImageView) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[9]
        );
    // Clears the tags on the views located without an id entry, so the mapped views keep no
    // leftover tag.
    this.imageViewRestaurant.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewOrderInformationReview.setTag(null);
    this.textViewRestaurantNameReview.setTag(null);
    this.textViewTitleSuccessReviewOrder.setTag(null);
    // Associates the root view with this binding object.
    setRootTag(root);
    // Marks the binding dirty so the first pass fills every bound view, even before any view model
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns bit 0x20 rather than OR-ing it in. Every section mask in executeBindings (0x31,
    // 0x32, 0x34, 0x38) includes 0x20, so all four sections run; for example, 0x20 & 0x34 = 0x20,
    // which is nonzero, so the title is reformatted.
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means executeBindings still has work to do; there are no child bindings to
    // check.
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
    // Only the viewModel variable id is accepted; any other id returns false and leaves the state
    // unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((com.renretix.review.businesslogic.viewmodels.RestaurantReviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.renretix.review.businesslogic.viewmodels.RestaurantReviewViewModel ViewModel) {
    // Bit 0x10 is part of all four section masks, so a new model makes the next pass re-read and
    // re-register every LiveData, replacing the observers on the old model's LiveData.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Notifies observers of this binding's own viewModel property, then schedules the binding
    // pass.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot passed to updateLiveDataRegistration: 0 is logoUrl, 1
    // orderDate, 2 userName and 3 restaurantName. An unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLogoUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelOrderDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelUserName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelRestaurantName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLogoUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelLogoUrl, int fieldId) {
    // LiveData changes arrive with fieldId BR._all; only then is bit 0x1 set and true returned so
    // the base class reacts. A logoUrl change alone passes only the 0x31 write check, so just the
    // image is reloaded.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOrderDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelOrderDate, int fieldId) {
    // Sets bit 0x2; of the section masks only 0x32 contains it, so just the order information text
    // is refreshed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUserName(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserName, int fieldId) {
    // Bit 0x4 selects only the 0x34 section, which reformats the success title from the new user
    // name.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRestaurantName(androidx.lifecycle.LiveData<java.lang.String> ViewModelRestaurantName, int fieldId) {
    // Bit 0x8 selects the 0x38 section, which updates both the restaurant name text and the image
    // content description.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock. A change that arrives while views are being
    // written sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelLogoUrlGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelLogoUrl = null;
    java.lang.String viewModelUserNameGetValue = null;
    java.lang.String viewModelOrderDateGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelOrderDate = null;
    // Read once into a local so the whole pass uses the same model even if setViewModel runs
    // meanwhile.
    com.renretix.review.businesslogic.viewmodels.RestaurantReviewViewModel viewModel = mViewModel;
    java.lang.String viewModelRestaurantNameGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelRestaurantName = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelUserName = null;
    java.lang.String stringViewTitleSuccessR = null;

    // 0x3f covers all six flag bits; when none are set nothing is read, and every later write
    // check fails as well.
    if ((dirtyFlags & 0x3fL) != 0) {



        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logoUrl
                    viewModelLogoUrl = viewModel.getLogoUrl();
                }
                // Called even when viewModelLogoUrl is null, so with no model the slot 0
                // registration is replaced rather than left pointing at an earlier LiveData.
                updateLiveDataRegistration(0, viewModelLogoUrl);


                // A null LiveData or a null value leaves the string null, and that null is still
                // written to the view below.
                if (viewModelLogoUrl != null) {
                    // read viewModel.logoUrl.getValue()
                    viewModelLogoUrlGetValue = viewModelLogoUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderDate
                    viewModelOrderDate = viewModel.getOrderDate();
                }
                updateLiveDataRegistration(1, viewModelOrderDate);


                if (viewModelOrderDate != null) {
                    // read viewModel.orderDate.getValue()
                    viewModelOrderDateGetValue = viewModelOrderDate.getValue();
                }
        }
        // Example: after setViewModel, dirtyFlags is 0x10, and 0x10 & 0x34 is nonzero, so this
        // block reads userName and passes its value as the argument of the title string resource.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                updateLiveDataRegistration(2, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.getValue()
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }


                // read @string/str_review_order_success_title
                stringViewTitleSuccessR = textViewTitleSuccessReviewOrder.getResources().getString(R.string.str_review_order_success_title, viewModelUserNameGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.restaurantName
                    viewModelRestaurantName = viewModel.getRestaurantName();
                }
                updateLiveDataRegistration(3, viewModelRestaurantName);


                if (viewModelRestaurantName != null) {
                    // read viewModel.restaurantName.getValue()
                    viewModelRestaurantNameGetValue = viewModelRestaurantName.getValue();
                }
        }
    }
    // The writes come after all reads, and each is guarded by the same mask as its read block, so
    // a view is touched only when its value was recomputed in this pass.
    if ((dirtyFlags & 0x38L) != 0) {

        // Whether the content description is written depends on the level that getBuildSdkInt
        // reports.
        if (getBuildSdkInt() >= 4) {
            this.imageViewRestaurant.setContentDescription(viewModelRestaurantNameGetValue);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewRestaurantNameReview, viewModelRestaurantNameGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        // The image is loaded through the module's loadImage binding adapter, using the logo URL
        // string, which can be null.
        com.renretix.review.view.adapter.BindingAdaptersKt.loadImage(this.imageViewRestaurant, viewModelLogoUrlGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewOrderInformationReview, viewModelOrderDateGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // stringViewTitleSuccessR was built from the resources of this same TextView in the 0x34
        // read block.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitleSuccessReviewOrder, stringViewTitleSuccessR);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.logoUrl
      flag 1 (0x2L): viewModel.orderDate
      flag 2 (0x4L): viewModel.userName
      flag 3 (0x8L): viewModel.restaurantName
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
