/*
 * Dagger factory for ImagePasteContract.Presenter that collects nine dependencies from providers
 * and passes them to ImagePastePicBoardPresenterModule.provideTextPastePresenter. The constructor
 * and the static create only store the module and the providers, and nothing is resolved until get
 * runs. Each get resolves every provider once, in the order the module method declares its
 * parameters, and calls the module again, so the factory itself keeps no presenter between calls.
 * A null presenter becomes an exception instead of being injected.
 */
package com.torbelor.psmaster.dagger.module;

import android.app.Application;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.TextPasteCounterBoard;
import com.torbelor.model.ps.imagepaste.IImagePasteDataSource;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.LocalPasteImageManager;
import com.torbelor.psmaster.smearphoto.ImagePasteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ImagePastePicBoardPresenterModule_ProvideTextPastePresenterFactory implements Factory<ImagePasteContract.Presenter> {
  /**
   * Module whose provide method builds the presenter; it is kept so that get can call it on each
   * request.
   */
  private final ImagePastePicBoardPresenterModule module;
  private final Provider<Application> applicationProvider;
  /**
   * Supplies the observable of bitmap-cache targets, the same element type that the image filter
   * and text paste presenters receive.
   */
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableTargetProvider;
  private final Provider<TextPasteCounterBoard> textPasteCounterBoardProvider;
  private final Provider<PastePicFactory> pastePicFactoryProvider;
  private final Provider<IImagePasteDataSource> imagePasteDataSourceProvider;
  /**
   * Download manager provider; like every other provider here, it is resolved only when get runs.
   */
  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<LocalPasteImageManager> localPasteImageManagerProvider;
  /**
   * Last argument to the module method; its place in get must match the module's parameter list.
   */
  private final Provider<IImagePasteInitLocation> imagePasteInitLocationProvider;

  /**
   * The argument order matches create and get. All nine provider types are distinct, so passing
   * two of them in swapped positions fails to compile.
   */
  public ImagePastePicBoardPresenterModule_ProvideTextPastePresenterFactory(
      ImagePastePicBoardPresenterModule module,
      Provider<Application> applicationProvider,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableTargetProvider,
      Provider<TextPasteCounterBoard> textPasteCounterBoardProvider,
      Provider<PastePicFactory> pastePicFactoryProvider,
      Provider<IImagePasteDataSource> imagePasteDataSourceProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<LocalPasteImageManager> localPasteImageManagerProvider,
      Provider<IImagePasteInitLocation> imagePasteInitLocationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.observableTargetProvider = observableTargetProvider;
    this.textPasteCounterBoardProvider = textPasteCounterBoardProvider;
    this.pastePicFactoryProvider = pastePicFactoryProvider;
    this.imagePasteDataSourceProvider = imagePasteDataSourceProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.localPasteImageManagerProvider = localPasteImageManagerProvider;
    this.imagePasteInitLocationProvider = imagePasteInitLocationProvider;
  }

  @Override
  public ImagePasteContract.Presenter get() {
    // Java evaluates these arguments from left to right, so an exception from any provider stops
    // the later ones from being resolved and the module is never called. A null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTextPastePresenter(
            applicationProvider.get(),
            observableTargetProvider.get(),
            textPasteCounterBoardProvider.get(),
            pastePicFactoryProvider.get(),
            imagePasteDataSourceProvider.get(),
            downloadManagerProvider.get(),
            fileManagerProvider.get(),
            localPasteImageManagerProvider.get(),
            imagePasteInitLocationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; it takes the same ten arguments in the same order and
   * only wraps them.
   */
  public static Factory<ImagePasteContract.Presenter> create(
      ImagePastePicBoardPresenterModule module,
      Provider<Application> applicationProvider,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> observableTargetProvider,
      Provider<TextPasteCounterBoard> textPasteCounterBoardProvider,
      Provider<PastePicFactory> pastePicFactoryProvider,
      Provider<IImagePasteDataSource> imagePasteDataSourceProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<LocalPasteImageManager> localPasteImageManagerProvider,
      Provider<IImagePasteInitLocation> imagePasteInitLocationProvider) {
    return new ImagePastePicBoardPresenterModule_ProvideTextPastePresenterFactory(
        module,
        applicationProvider,
        observableTargetProvider,
        textPasteCounterBoardProvider,
        pastePicFactoryProvider,
        imagePasteDataSourceProvider,
        downloadManagerProvider,
        fileManagerProvider,
        localPasteImageManagerProvider,
        imagePasteInitLocationProvider);
  }
}
