/*
 * Exposes the bindings declared by CheckoutRemoteConfigEntryPoint through Hilt's singleton
 * component, so code that is not injected can fetch them from the application-wide graph by entry
 * point.
 */
package com.selroren.feature.checkout.ui.screens.payment.content;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = CheckoutRemoteConfigEntryPoint.class)
public interface HiltWrapper_CheckoutRemoteConfigEntryPoint extends CheckoutRemoteConfigEntryPoint {
}
