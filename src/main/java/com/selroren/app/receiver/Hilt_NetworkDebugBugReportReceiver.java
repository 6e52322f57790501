/*
 * Fills this receiver's injected fields the first time it handles a broadcast: inject looks up the
 * component for the given context, casts it to the receiver's injector interface and passes itself
 * in, then records that injection is done.
 */
package com.selroren.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_NetworkDebugBugReportReceiver extends BroadcastReceiver {
  /**
   * Volatile so a thread that sees true also sees the fields written by the injector; combined
   * with the lock and the second check, injection runs at most once per receiver instance even if
   * broadcasts arrive concurrently.
   */
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  public void inject(Context context) {
  if (!injected) {
  synchronized (injectedLock) {
  if (!injected) {
    NetworkDebugBugReportReceiver_GeneratedInjector injector = (NetworkDebugBugReportReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
    injector.injectNetworkDebugBugReportReceiver((NetworkDebugBugReportReceiver) UnsafeCasts.unsafeCast(this));
    injected = true;
  }
  }
  }
  }

  /**
   * Subclasses that override onReceive must call this first, or their injected fields are still
   * unset when they use them.
   */
  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
