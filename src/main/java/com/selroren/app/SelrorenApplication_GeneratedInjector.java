/*
 * Hilt installs this entry point in the singleton component. Casting the generated component to it
 * gives the method that injects SelrorenApplication.
 */
package com.selroren.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SelrorenApplication.class
)
public interface SelrorenApplication_GeneratedInjector {
  void injectSelrorenApplication(SelrorenApplication selrorenApplication);
}
