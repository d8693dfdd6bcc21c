/*
 * Implements Dagger's Factory for QualtricsDialogManager. Each get() asks the context provider for
 * a value and constructs a new manager. create builds the factory, and newQualtricsDialogManager
 * builds a manager from a given context.
 */
package com.renretix.shoplist.dialogs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualtricsDialogManager_Factory implements Factory<QualtricsDialogManager> {
  private final Provider<Context> contextProvider;

  public QualtricsDialogManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QualtricsDialogManager get() {
    return newQualtricsDialogManager(contextProvider.get());
  }

  public static QualtricsDialogManager_Factory create(Provider<Context> contextProvider) {
    return new QualtricsDialogManager_Factory(contextProvider);
  }

  public static QualtricsDialogManager newQualtricsDialogManager(Context context) {
    return new QualtricsDialogManager(context);
  }
}
