/*
 * Dagger factory for FaceMorphPresenter. It keeps one provider for each constructor argument. On
 * each get call it takes one value from each provider and passes them in constructor order, the
 * processing object first and the file manager second.
 */
package com.torbelor.psmaster.facemorph;

import com.torbelor.model.file.FileManager;
import com.ster.animal.morph.HamProcessing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceMorphPresenter_Factory implements Factory<FaceMorphPresenter> {
  private final Provider<HamProcessing> hamProcessingProvider;

  private final Provider<FileManager> fileManagerProvider;

  public FaceMorphPresenter_Factory(
      Provider<HamProcessing> hamProcessingProvider, Provider<FileManager> fileManagerProvider) {
    this.hamProcessingProvider = hamProcessingProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public FaceMorphPresenter get() {
    // Nothing is cached here, so each get returns a new presenter. Whether the two arguments are
    // shared instances depends on the providers.
    return new FaceMorphPresenter(hamProcessingProvider.get(), fileManagerProvider.get());
  }

  public static Factory<FaceMorphPresenter> create(
      Provider<HamProcessing> hamProcessingProvider, Provider<FileManager> fileManagerProvider) {
    return new FaceMorphPresenter_Factory(hamProcessingProvider, fileManagerProvider);
  }
}
