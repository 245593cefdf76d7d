/*
 * Passes module start-up to a native method when Kroll bootstraps this external module.
 */
package com.android.mictest;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
  native private void nativeBootstrap();

  @Override
  public void bootstrap() {
    nativeBootstrap();
  }
}
