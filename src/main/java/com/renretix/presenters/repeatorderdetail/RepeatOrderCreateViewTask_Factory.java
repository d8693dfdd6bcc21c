/*
 * Provides RepeatOrderCreateViewTask instances: every get() builds a new task with its no-argument
 * constructor, while create() returns one shared factory.
 */
package com.renretix.presenters.repeatorderdetail;

import dagger.internal.Factory;

public final class RepeatOrderCreateViewTask_Factory implements Factory<RepeatOrderCreateViewTask> {
  @Override
  public RepeatOrderCreateViewTask get() {
    return newRepeatOrderCreateViewTask();
  }

  public static RepeatOrderCreateViewTask_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RepeatOrderCreateViewTask newRepeatOrderCreateViewTask() {
    return new RepeatOrderCreateViewTask();
  }

  /**
   * INSTANCE is built once, when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final RepeatOrderCreateViewTask_Factory INSTANCE = new RepeatOrderCreateViewTask_Factory();
  }
}
