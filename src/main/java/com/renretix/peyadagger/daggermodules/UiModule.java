/*
 * Declares how UI helpers, converters and state holders are built for Dagger injection. Most
 * methods construct an object directly from their arguments. provideDisplayMetrics reads from the
 * context's resources, and createNotificationToastManager takes its instance from Koin's global
 * container. selectAgeValidationState chooses between the two singleton-scoped age-validation
 * states based on the session's selected country. Methods marked @Singleton ask Dagger to share
 * one instance within the scoped component; the rest yield a fresh object per request.
 */
package com.renretix.peyadagger.daggermodules;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.renretix.activities.orderstatus.tracking.OrderStatusMapTrackingWrapper;
import com.renretix.agevalidation.AgeValidationState;
import com.renretix.agevalidation.AgeValidationStateBinary;
import com.renretix.agevalidation.AgeValidationStateBirthday;
import com.renretix.agevalidation.AgeValidationType;
import com.renretix.converters.newsfeed.NewsfeedConverter;
import com.renretix.converters.orderstatus.detail.OrderStatusStateConverter;
import com.renretix.converters.orderstatus.receipt.OrderStatusReceiptConverter;
import com.renretix.converters.orderstatus.receipt.OrderStatusReceiptWrapper;
import com.renretix.listadapters.filters.viewmodels.RefineViewModelConverter;
import com.renretix.managers.NotificationToastManger;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.AgeRestriction;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.presenters.menu.MenuState;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.shoplist.converter.ShopConverter;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.utils.IndexingUtils;
import com.renretix.utils.ShopUtils;

import dagger.Provides;

import javax.inject.Singleton;

import org.koin.java.KoinJavaComponent;

@dagger.Module
public class UiModule {

  @Provides
  IndexingUtils createIndexingUtils(Application context) {
    return new IndexingUtils(context);
  }

  @Provides
  RefineViewModelConverter createRefineViewModelConverter(Context context) {
    return new RefineViewModelConverter(context);
  }

  @Provides
  NewsfeedConverter createNewsfeedConverter() {
    return new NewsfeedConverter();
  }

  @Provides
  OrderStatusMapTrackingWrapper createOrderStatusMapTrackingWrapper() {
    return new OrderStatusMapTrackingWrapper();
  }

  @Provides
  OrderStatusStateConverter createOrderStatusStateConverter() {
    return new OrderStatusStateConverter();
  }

  @Provides
  DisplayMetrics provideDisplayMetrics(Context context) {
    // Reads screen size and density from the resources of the bound Context, so the values depend
    // on which Context the graph supplies.
    return context.getResources().getDisplayMetrics();
  }

  @Provides
  MenuState createMenuState() {
    return new MenuState();
  }

  @Provides
  ShopConverter createShopConverter(ShopUtils shopUtils, Session session, DisplayMetrics metrics) {
    // The session's stampsEnabled value is read once here and handed to the converter's
    // constructor.
    return new ShopConverter(shopUtils, session.stampsEnabled());
  }

  @Provides
  @Singleton
  AgeValidationStateBirthday createAgeValidationStateBirthday(Session session, CurrentState currentState) {
    return new AgeValidationStateBirthday(session, currentState);
  }

  @Provides
  OrderStatusReceiptConverter createOrderStatusReceiptConverter(OrderStatusReceiptWrapper walletReceiptWrapper) {
    return new OrderStatusReceiptConverter(walletReceiptWrapper);
  }

  @Provides
  @Singleton
  NotificationToastManger createNotificationToastManager(VerticalTextManager verticalTextManager) {
    // The object comes from Koin's global container rather than from this Dagger graph; the
    // @Singleton scope keeps whatever Koin returns on the first request.
    return KoinJavaComponent.get(NotificationToastManger.class);
  }

  @Provides
  @Singleton
  InitialDataManager createInitialDataManager() {
    return new InitialDataManager();
  }

  @Provides
  @Singleton
  AgeValidationStateBinary createAgeValidationStateBinary(Session session, CurrentState currentState) {
    return new AgeValidationStateBinary(session, currentState);
  }

  @Provides
  AgeValidationState selectAgeValidationState(
      Session session, AgeValidationStateBirthday ageValidationStateBirthday, AgeValidationStateBinary ageValidationStateBinary
  ) {
    // Binary validation is the default. It stays chosen when no country is selected, when the
    // country has no age restriction, or when the restriction's type string is not DATE_OF_BIRTH.
    AgeValidationState ageValidationState = ageValidationStateBinary;
    if (session.getSelectedCountry() != null) {
      AgeRestriction ageRestriction = session.getSelectedCountry().getAgeRestriction();
      // Compares the type string with the enum constant's toString form. For example, a
      // restriction whose type equals AgeValidationType.DATE_OF_BIRTH.toString() switches the
      // result to the birthday state, and any other string keeps the binary one.
      if (ageRestriction != null && ageRestriction.getAgeValdiationType().equals(AgeValidationType.DATE_OF_BIRTH.toString())) {
        ageValidationState = ageValidationStateBirthday;
      }
    }
    return ageValidationState;
  }
}
