/*
 * Provides RepeatOrderCreateCartTask instances: every get() builds a new task with its no-argument
 * constructor, while create() returns one shared factory.
 */
package com.renretix.presenters.repeatorderdetail;

import dagger.internal.Factory;

public final class RepeatOrderCreateCartTask_Factory implements Factory<RepeatOrderCreateCartTask> {
  @Override
  public RepeatOrderCreateCartTask get() {
    return newRepeatOrderCreateCartTask();
  }

  public static RepeatOrderCreateCartTask_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RepeatOrderCreateCartTask newRepeatOrderCreateCartTask() {
    return new RepeatOrderCreateCartTask();
  }

  /**
   * INSTANCE is built once, when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final RepeatOrderCreateCartTask_Factory INSTANCE = new RepeatOrderCreateCartTask_Factory();
  }
}
