/*
 * Dagger factory that builds an ImageFilterContract.Presenter by calling the module's
 * provideImageFilterPresenter with values taken from two providers. The constructor and create
 * only store the module and the providers. Each get call asks both providers for a value, passes
 * the values to the module and rejects a null result. The factory keeps no presenter of its own.
 */
package com.torbelor.psmaster.dagger.module;

import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.imagefilter.ImageFilterImpl;
import com.torbelor.psmaster.smearphoto.ImageFilterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ImageFilterPicBoardPresenterModule_ProvideImageFilterPresenterFactory implements Factory<ImageFilterContract.Presenter> {
  private final ImageFilterPicBoardPresenterModule module;
  /**
   * Supplies the observable of bitmap-cache targets; get reads it once for each presenter request.
   */
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableTargetProvider;
  private final Provider<ImageFilterImpl> imageFilterProvider;

  public ImageFilterPicBoardPresenterModule_ProvideImageFilterPresenterFactory(
      ImageFilterPicBoardPresenterModule module,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableTargetProvider,
      Provider<ImageFilterImpl> imageFilterProvider) {
    this.module = module;
    this.observableTargetProvider = observableTargetProvider;
    this.imageFilterProvider = imageFilterProvider;
  }

  @Override
  public ImageFilterContract.Presenter get() {
    // The target observable is fetched before the filter, so a failing provider stops the call
    // before the module runs; a null presenter throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideImageFilterPresenter(
            observableTargetProvider.get(), imageFilterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor and returns the factory typed as the
   * Factory interface.
   */
  public static Factory<ImageFilterContract.Presenter> create(
      ImageFilterPicBoardPresenterModule module,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableTargetProvider,
      Provider<ImageFilterImpl> imageFilterProvider) {
    return new ImageFilterPicBoardPresenterModule_ProvideImageFilterPresenterFactory(
        module, observableTargetProvider, imageFilterProvider);
  }
}
