package com.threatmetrix.TrustDefender.internal;

import javax.annotation.Nonnull;

/**
 * A thread that cancels the pending operation of its task when interrupted.
 */
final class InterruptibleThread extends Thread {
  @Nonnull
  final Runnable target;

  public InterruptibleThread(@Nonnull Runnable target) {
    super();
    this.target = target;
  }

  @Override
  public final void interrupt() {
    if (target instanceof CancellableTask) {
      ((CancellableTask) target).operation.cancel();
    }
    super.interrupt();
  }

  @Override
  public final void run() {
    target.run();
  }
}
