/*
 * Supplies IBitmapBlur on each get() by taking a BitmapBlurRs from its provider and passing it
 * through FacePasteModule.provideBitmapBlue. The result is checked, so a null from the module
 * fails with an exception at this point rather than inside a consumer. create() only calls the
 * constructor, and the factory keeps no instance of its own.
 */
package com.torbelor.model.ps.facepaste;

import com.torbelor.model.image.BitmapBlurRs;
import com.torbelor.model.image.IBitmapBlur;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacePasteModule_ProvideBitmapBlueFactory implements Factory<IBitmapBlur> {
  private final FacePasteModule module;
  private final Provider<BitmapBlurRs> bitmapBlurRsProvider;

  public FacePasteModule_ProvideBitmapBlueFactory(
      FacePasteModule module, Provider<BitmapBlurRs> bitmapBlurRsProvider) {
    this.module = module;
    this.bitmapBlurRsProvider = bitmapBlurRsProvider;
  }

  @Override
  public IBitmapBlur get() {
    IBitmapBlur provided = module.provideBitmapBlue(bitmapBlurRsProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IBitmapBlur> create(
      FacePasteModule module, Provider<BitmapBlurRs> bitmapBlurRsProvider) {
    return new FacePasteModule_ProvideBitmapBlueFactory(module, bitmapBlurRsProvider);
  }
}
