/*
 * Entry point installed in the singleton component whose single method fills a
 * NetworkDebugBugReportReceiver's injected fields; Hilt_NetworkDebugBugReportReceiver casts the
 * component to this type and calls it.
 */
package com.selroren.app.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = NetworkDebugBugReportReceiver.class
)
public interface NetworkDebugBugReportReceiver_GeneratedInjector {
  void injectNetworkDebugBugReportReceiver(NetworkDebugBugReportReceiver networkDebugBugReportReceiver);
}
