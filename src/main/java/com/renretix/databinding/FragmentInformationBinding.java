/*
 * Holds every view of the information fragment layout as a non-null final field, together with the
 * binding of an included partner-information layout and a nullable Boolean exposed through
 * getRequired and setRequired. Callers obtain an instance through the static bind and inflate
 * factories. All of them end at ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_information and cast the result to this type. The constructor only stores the
 * views it is handed and links the included binding. Locating the views and implementing
 * setRequired are left to a concrete subclass.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.activities.customviews.ratingview.RatingView;
import com.renretix.baseui.components.peyamap.PeyaMapView;

/**
 * Abstract because setRequired has no body, so only a subclass that implements it can be
 * instantiated.
 */
public abstract class FragmentInformationBinding extends ViewDataBinding {
  /**
   * This field and TextViewFragmentInformationNoComments start with a capital letter, unlike the
   * other fields, and code that reads them must use this exact spelling.
   */
  @NonNull
  public final RelativeLayout RelativeLayoutContentInfo;

  @NonNull
  public final TextView TextViewFragmentInformationNoComments;

  @NonNull
  public final FrameLayout frameLayoutMap;

  @NonNull
  public final ImageView imageViewFragmentInformationNoComments;

  @NonNull
  public final ImageView imageViewInfoPaymentMethodDeliveryHeader;

  @NonNull
  public final ImageView imageViewInfoPaymentMethodOnlineHeader;

  @NonNull
  public final ImageView imageViewLogoRestoInfo;

  @NonNull
  public final ImageView imageViewStar1Info;

  /**
   * The binding of an included layout rather than a view. Its own views are reached through this
   * object, and the constructor links it to this binding.
   */
  @NonNull
  public final LayoutPartnerInformationBinding layoutPartnerInformation;

  @NonNull
  public final LinearLayout linearLayoutInfoPaymentMethod;

  @NonNull
  public final LinearLayout linearLayoutInfoPaymentMethodDelivery;

  @NonNull
  public final LinearLayout linearLayoutInfoPaymentMethodDeliveryHeader;

  @NonNull
  public final LinearLayout linearLayoutInfoPaymentMethodOnline;

  @NonNull
  public final LinearLayout linearLayoutInfoPaymentMethodOnlineHeader;

  /**
   * Typed as the app's own map view class, so callers can reach its methods without a cast.
   */
  @NonNull
  public final PeyaMapView map;

  @NonNull
  public final ProgressBar progressBarInfoFragment;

  /**
   * Typed as the app's own RatingView class rather than a platform widget.
   */
  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final RelativeLayout relativeLayoutFragmentInfo;

  @NonNull
  public final RelativeLayout relativeLayoutFragmentInformation;

  @NonNull
  public final RelativeLayout relativeLayoutMainContentInfo;

  @NonNull
  public final RelativeLayout relativeLayoutSchedule;

  @NonNull
  public final ScrollView scrollViewInfo;

  @NonNull
  public final View separator;

  /**
   * textView11 through textView77 are seven separate fields with no array behind them, so code
   * that handles all of them must name each one.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textViewCommentsInfo;

  @NonNull
  public final TextView textViewDeliveryTimeInfo;

  @NonNull
  public final TextView textViewDomingo1;

  @NonNull
  public final TextView textViewInfoDesc;

  @NonNull
  public final TextView textViewInfoPaymentMethodDeliveryHeader;

  @NonNull
  public final TextView textViewInfoPaymentMethodOnlineHeader;

  @NonNull
  public final TextView textViewInfoSchedule;

  @NonNull
  public final TextView textViewJueves5;

  @NonNull
  public final TextView textViewLunes2;

  @NonNull
  public final TextView textViewMartes3;

  @NonNull
  public final TextView textViewMiercoles4;

  @NonNull
  public final TextView textViewPaymentMethodHeader;

  @NonNull
  public final TextView textViewSabado7;

  @NonNull
  public final TextView textViewViernes6;

  /**
   * A boxed Boolean with three states: null until setRequired is called or when null is passed,
   * then true or false.
   */
  @Bindable
  protected Boolean mRequired;

  /**
   * Parameters arrive in the same order in which the fields are declared. Many neighbouring
   * parameters share a type, so a subclass that passes two of them in swapped order still compiles
   * but wires the wrong views.
   */
  protected FragmentInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RelativeLayoutContentInfo, TextView TextViewFragmentInformationNoComments,
      FrameLayout frameLayoutMap, ImageView imageViewFragmentInformationNoComments,
      ImageView imageViewInfoPaymentMethodDeliveryHeader,
      ImageView imageViewInfoPaymentMethodOnlineHeader, ImageView imageViewLogoRestoInfo,
      ImageView imageViewStar1Info, LayoutPartnerInformationBinding layoutPartnerInformation,
      LinearLayout linearLayoutInfoPaymentMethod,
      LinearLayout linearLayoutInfoPaymentMethodDelivery,
      LinearLayout linearLayoutInfoPaymentMethodDeliveryHeader,
      LinearLayout linearLayoutInfoPaymentMethodOnline,
      LinearLayout linearLayoutInfoPaymentMethodOnlineHeader, PeyaMapView map,
      ProgressBar progressBarInfoFragment, RatingView ratingView,
      RelativeLayout relativeLayoutFragmentInfo, RelativeLayout relativeLayoutFragmentInformation,
      RelativeLayout relativeLayoutMainContentInfo, RelativeLayout relativeLayoutSchedule,
      ScrollView scrollViewInfo, View separator, TextView textView11, TextView textView22,
      TextView textView33, TextView textView44, TextView textView55, TextView textView66,
      TextView textView77, TextView textViewCommentsInfo, TextView textViewDeliveryTimeInfo,
      TextView textViewDomingo1, TextView textViewInfoDesc,
      TextView textViewInfoPaymentMethodDeliveryHeader,
      TextView textViewInfoPaymentMethodOnlineHeader, TextView textViewInfoSchedule,
      TextView textViewJueves5, TextView textViewLunes2, TextView textViewMartes3,
      TextView textViewMiercoles4, TextView textViewPaymentMethodHeader, TextView textViewSabado7,
      TextView textViewViernes6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayoutContentInfo = RelativeLayoutContentInfo;
    this.TextViewFragmentInformationNoComments = TextViewFragmentInformationNoComments;
    this.frameLayoutMap = frameLayoutMap;
    this.imageViewFragmentInformationNoComments = imageViewFragmentInformationNoComments;
    this.imageViewInfoPaymentMethodDeliveryHeader = imageViewInfoPaymentMethodDeliveryHeader;
    this.imageViewInfoPaymentMethodOnlineHeader = imageViewInfoPaymentMethodOnlineHeader;
    this.imageViewLogoRestoInfo = imageViewLogoRestoInfo;
    this.imageViewStar1Info = imageViewStar1Info;
    this.layoutPartnerInformation = layoutPartnerInformation;
    // Must follow the assignment above because it reads the field. It links the included binding
    // to this one, so that binding's rebind requests are routed through this binding.
    setContainedBinding(this.layoutPartnerInformation);
    this.linearLayoutInfoPaymentMethod = linearLayoutInfoPaymentMethod;
    this.linearLayoutInfoPaymentMethodDelivery = linearLayoutInfoPaymentMethodDelivery;
    this.linearLayoutInfoPaymentMethodDeliveryHeader = linearLayoutInfoPaymentMethodDeliveryHeader;
    this.linearLayoutInfoPaymentMethodOnline = linearLayoutInfoPaymentMethodOnline;
    this.linearLayoutInfoPaymentMethodOnlineHeader = linearLayoutInfoPaymentMethodOnlineHeader;
    this.map = map;
    this.progressBarInfoFragment = progressBarInfoFragment;
    this.ratingView = ratingView;
    this.relativeLayoutFragmentInfo = relativeLayoutFragmentInfo;
    this.relativeLayoutFragmentInformation = relativeLayoutFragmentInformation;
    this.relativeLayoutMainContentInfo = relativeLayoutMainContentInfo;
    this.relativeLayoutSchedule = relativeLayoutSchedule;
    this.scrollViewInfo = scrollViewInfo;
    this.separator = separator;
    this.textView11 = textView11;
    this.textView22 = textView22;
    this.textView33 = textView33;
    this.textView44 = textView44;
    this.textView55 = textView55;
    this.textView66 = textView66;
    this.textView77 = textView77;
    this.textViewCommentsInfo = textViewCommentsInfo;
    this.textViewDeliveryTimeInfo = textViewDeliveryTimeInfo;
    this.textViewDomingo1 = textViewDomingo1;
    this.textViewInfoDesc = textViewInfoDesc;
    this.textViewInfoPaymentMethodDeliveryHeader = textViewInfoPaymentMethodDeliveryHeader;
    this.textViewInfoPaymentMethodOnlineHeader = textViewInfoPaymentMethodOnlineHeader;
    this.textViewInfoSchedule = textViewInfoSchedule;
    this.textViewJueves5 = textViewJueves5;
    this.textViewLunes2 = textViewLunes2;
    this.textViewMartes3 = textViewMartes3;
    this.textViewMiercoles4 = textViewMiercoles4;
    this.textViewPaymentMethodHeader = textViewPaymentMethodHeader;
    this.textViewSabado7 = textViewSabado7;
    this.textViewViernes6 = textViewViernes6;
  }

  /**
   * Forwards to the deprecated overload with the default component.
   */
  public static FragmentInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. In either case a non-null root
   * supplies the layout params.
   */
  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the stored value directly. Because null means unset, callers must check for null
   * before unboxing.
   */
  @Nullable
  public Boolean getRequired() {
    return mRequired;
  }

  /**
   * Left abstract, so the concrete subclass decides how the value reaches the views and when a
   * rebind is requested.
   */
  public abstract void setRequired(@Nullable Boolean required);

  @Deprecated
  public static FragmentInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding built for this layout id is of this type.
    return (FragmentInformationBinding) bind(component, view, R.layout.fragment_information);
  }

  @Deprecated
  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentInformationBinding) inflateInternal(inflater, R.layout.fragment_information, root, attachToRoot, component);
  }

  /**
   * Detached inflate with the default component, through the two-argument overload below.
   */
  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false for attaching, so the root comes back unattached and without layout
    // params from a parent.
    return (FragmentInformationBinding) inflateInternal(inflater, R.layout.fragment_information, null, false, component);
  }
}
