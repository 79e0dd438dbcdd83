/*
 * Builds a PasteTemplatePresenter for Dagger. Each get() pulls a fresh value from every provider,
 * passes them to the constructor in its exact parameter order, and then runs the members injector
 * on the new instance. Whether a dependency is shared between presenters depends only on how its
 * provider is scoped, not on this class. The static create method just wraps the same ten
 * arguments in a new factory. If the presenter's constructor gains, loses or reorders a parameter,
 * the fields, the constructor, get() and create must change with it, or the call here will not
 * compile.
 */
package com.torbelor.model.template;

import android.app.Application;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class PasteTemplatePresenter_Factory
    implements Factory<PasteTemplatePresenter> {
  /**
   * Applied after construction, so any member injection the presenter declares happens only after
   * the constructor body has run.
   */
  private final MembersInjector<PasteTemplatePresenter> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetProvider;
  private final Provider<IPastePicBoard> pastePicBoardProvider;
  private final Provider<ITemplateCenterDataSource> dataSourceProvider;
  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<PastePicFactory> pastePicFactoryProvider;
  /**
   * The template id the presenter uses to fetch its sticker list. A boxed Long is passed straight
   * through, so a provider returning null gives the presenter a null id.
   */
  private final Provider<Long> templateIdProvider;
  private final Provider<IImagePasteInitLocation> initLocationProvider;

  public PasteTemplatePresenter_Factory(
      MembersInjector<PasteTemplatePresenter> membersInjector,
      Provider<Application> applicationProvider,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetProvider,
      Provider<IPastePicBoard> pastePicBoardProvider,
      Provider<ITemplateCenterDataSource> dataSourceProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PastePicFactory> pastePicFactoryProvider,
      Provider<Long> templateIdProvider,
      Provider<IImagePasteInitLocation> initLocationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
    this.targetProvider = targetProvider;
    this.pastePicBoardProvider = pastePicBoardProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.pastePicFactoryProvider = pastePicFactoryProvider;
    this.templateIdProvider = templateIdProvider;
    this.initLocationProvider = initLocationProvider;
  }

  /**
   * Returns a new presenter on every call; it does not cache one.
   */
  @Override
  public PasteTemplatePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PasteTemplatePresenter(
            applicationProvider.get(),
            targetProvider.get(),
            pastePicBoardProvider.get(),
            dataSourceProvider.get(),
            downloadManagerProvider.get(),
            fileManagerProvider.get(),
            pastePicFactoryProvider.get(),
            templateIdProvider.get(),
            initLocationProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and adds no logic.
   */
  public static Factory<PasteTemplatePresenter> create(
      MembersInjector<PasteTemplatePresenter> membersInjector,
      Provider<Application> applicationProvider,
      Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> targetProvider,
      Provider<IPastePicBoard> pastePicBoardProvider,
      Provider<ITemplateCenterDataSource> dataSourceProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<PastePicFactory> pastePicFactoryProvider,
      Provider<Long> templateIdProvider,
      Provider<IImagePasteInitLocation> initLocationProvider) {
    return new PasteTemplatePresenter_Factory(
        membersInjector,
        applicationProvider,
        targetProvider,
        pastePicBoardProvider,
        dataSourceProvider,
        downloadManagerProvider,
        fileManagerProvider,
        pastePicFactoryProvider,
        templateIdProvider,
        initLocationProvider);
  }
}
