/*
 * Supplies FavoritesContextWrapper objects to Dagger by combining the current shopping state with
 * the payment methods repository. get resolves both providers and forwards them to
 * newFavoritesContextWrapper, which can also be called on its own when both dependencies are
 * already in hand.
 */
package com.renretix.favorites;

import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.payments.repositories.PaymentMethodsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesContextWrapper_Factory implements Factory<FavoritesContextWrapper> {
  private final Provider<CurrentState> currentStateProvider;

  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  public FavoritesContextWrapper_Factory(Provider<CurrentState> currentStateProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    this.currentStateProvider = currentStateProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  @Override
  public FavoritesContextWrapper get() {
    // Arguments are resolved in constructor order, current state first. A new wrapper is built on
    // every get, so nothing is cached here.
    return newFavoritesContextWrapper(currentStateProvider.get(), paymentMethodsRepositoryProvider.get());
  }

  public static FavoritesContextWrapper_Factory create(
      Provider<CurrentState> currentStateProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    return new FavoritesContextWrapper_Factory(currentStateProvider, paymentMethodsRepositoryProvider);
  }

  public static FavoritesContextWrapper newFavoritesContextWrapper(CurrentState currentState,
      PaymentMethodsRepository paymentMethodsRepository) {
    return new FavoritesContextWrapper(currentState, paymentMethodsRepository);
  }
}
