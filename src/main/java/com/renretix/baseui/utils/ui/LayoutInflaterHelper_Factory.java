/*
 * Supplies a new LayoutInflaterHelper on every get().
 */
package com.renretix.baseui.utils.ui;

import dagger.internal.Factory;

public final class LayoutInflaterHelper_Factory implements Factory<LayoutInflaterHelper> {
  /**
   * One factory is shared, because it holds no state and create() always returns this same object.
   */
  private static final LayoutInflaterHelper_Factory INSTANCE = new LayoutInflaterHelper_Factory();

  @Override
  public LayoutInflaterHelper get() {
    return newLayoutInflaterHelper();
  }

  public static LayoutInflaterHelper_Factory create() {
    return INSTANCE;
  }

  public static LayoutInflaterHelper newLayoutInflaterHelper() {
    return new LayoutInflaterHelper();
  }
}
