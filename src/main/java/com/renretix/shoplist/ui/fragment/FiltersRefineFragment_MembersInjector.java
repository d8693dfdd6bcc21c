/*
 * Dagger members injector for FiltersRefineFragment that assigns eight dependencies, from
 * view-model converters to fonts and access tracking, into its package-visible @Inject fields. The
 * constructor and create only keep the providers. injectMembers then asks each provider once, in
 * field order, and hands each value to a static method that writes one field. Those static methods
 * can also set a single field directly.
 */
package com.renretix.shoplist.ui.fragment;

import com.renretix.access.AccessTrackingWrapper;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.filters.viewmodels.PaymentViewModelConverter;
import com.renretix.listadapters.filters.viewmodels.RefineViewModelConverter;
import com.renretix.listadapters.filters.viewmodels.SortingOptionConverter;
import com.renretix.models.models.profile.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersRefineFragment_MembersInjector implements MembersInjector<FiltersRefineFragment> {
  private final Provider<RefineViewModelConverter> refineViewModelConverterProvider;

  private final Provider<SortingOptionConverter> sortingOptionConverterProvider;

  private final Provider<PaymentViewModelConverter> paymentViewModelConverterProvider;

  private final Provider<InitialDataManager> initialDataManagerProvider;

  /**
   * Supplies the shopping CurrentState assigned to the fragment's currentState field.
   */
  private final Provider<CurrentState> currentStateProvider;

  /**
   * This Session is com.renretix.models.models.profile.Session, not the
   * com.renretix.models.models.Session that FiltersCategoryFragment uses.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<FontsUtil> fontsUtilProvider;

  private final Provider<AccessTrackingWrapper> trackingWrapperProvider;

  /**
   * Stores the eight providers without calling them, so building the injector never creates a
   * dependency.
   */
  public FiltersRefineFragment_MembersInjector(
      Provider<RefineViewModelConverter> refineViewModelConverterProvider,
      Provider<SortingOptionConverter> sortingOptionConverterProvider,
      Provider<PaymentViewModelConverter> paymentViewModelConverterProvider,
      Provider<InitialDataManager> initialDataManagerProvider,
      Provider<CurrentState> currentStateProvider, Provider<Session> sessionProvider,
      Provider<FontsUtil> fontsUtilProvider,
      Provider<AccessTrackingWrapper> trackingWrapperProvider) {
    this.refineViewModelConverterProvider = refineViewModelConverterProvider;
    this.sortingOptionConverterProvider = sortingOptionConverterProvider;
    this.paymentViewModelConverterProvider = paymentViewModelConverterProvider;
    this.initialDataManagerProvider = initialDataManagerProvider;
    this.currentStateProvider = currentStateProvider;
    this.sessionProvider = sessionProvider;
    this.fontsUtilProvider = fontsUtilProvider;
    this.trackingWrapperProvider = trackingWrapperProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor. Swapping two
   * providers of the same type would wire fields wrongly without any error.
   */
  public static MembersInjector<FiltersRefineFragment> create(
      Provider<RefineViewModelConverter> refineViewModelConverterProvider,
      Provider<SortingOptionConverter> sortingOptionConverterProvider,
      Provider<PaymentViewModelConverter> paymentViewModelConverterProvider,
      Provider<InitialDataManager> initialDataManagerProvider,
      Provider<CurrentState> currentStateProvider, Provider<Session> sessionProvider,
      Provider<FontsUtil> fontsUtilProvider,
      Provider<AccessTrackingWrapper> trackingWrapperProvider) {
    return new FiltersRefineFragment_MembersInjector(refineViewModelConverterProvider, sortingOptionConverterProvider, paymentViewModelConverterProvider, initialDataManagerProvider, currentStateProvider, sessionProvider, fontsUtilProvider, trackingWrapperProvider);
  }

  @Override
  public void injectMembers(FiltersRefineFragment instance) {
    // Each get happens per injection. Whether the instance is shared or new depends on how the
    // binding is scoped in the component, not on this class.
    injectRefineViewModelConverter(instance, refineViewModelConverterProvider.get());
    injectSortingOptionConverter(instance, sortingOptionConverterProvider.get());
    injectPaymentViewModelConverter(instance, paymentViewModelConverterProvider.get());
    injectInitialDataManager(instance, initialDataManagerProvider.get());
    // If any get throws, injection stops here. Fields already assigned keep their values and the
    // rest stay unset.
    injectCurrentState(instance, currentStateProvider.get());
    injectSession(instance, sessionProvider.get());
    injectFontsUtil(instance, fontsUtilProvider.get());
    injectTrackingWrapper(instance, trackingWrapperProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null value passes straight through.
   */
  public static void injectRefineViewModelConverter(FiltersRefineFragment instance,
      RefineViewModelConverter refineViewModelConverter) {
    instance.refineViewModelConverter = refineViewModelConverter;
  }

  public static void injectSortingOptionConverter(FiltersRefineFragment instance,
      SortingOptionConverter sortingOptionConverter) {
    instance.sortingOptionConverter = sortingOptionConverter;
  }

  public static void injectPaymentViewModelConverter(FiltersRefineFragment instance,
      PaymentViewModelConverter paymentViewModelConverter) {
    instance.paymentViewModelConverter = paymentViewModelConverter;
  }

  /**
   * The fragment receives the same InitialDataManager instance the provider returned, without
   * copying.
   */
  public static void injectInitialDataManager(FiltersRefineFragment instance,
      InitialDataManager initialDataManager) {
    instance.initialDataManager = initialDataManager;
  }

  public static void injectCurrentState(FiltersRefineFragment instance,
      CurrentState currentState) {
    instance.currentState = currentState;
  }

  /**
   * The parameter type matches the profile Session imported above, so a Session of the other
   * package cannot be passed here.
   */
  public static void injectSession(FiltersRefineFragment instance, Session session) {
    instance.session = session;
  }

  public static void injectFontsUtil(FiltersRefineFragment instance, FontsUtil fontsUtil) {
    instance.fontsUtil = fontsUtil;
  }

  /**
   * Assigns the access tracking wrapper. Like every static setter here, it requires the target
   * field to be non-private and in this package.
   */
  public static void injectTrackingWrapper(FiltersRefineFragment instance,
      AccessTrackingWrapper trackingWrapper) {
    instance.trackingWrapper = trackingWrapper;
  }
}
