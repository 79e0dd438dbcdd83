/*
 * Creates TemplateEditPagePresenter instances. get() asks each of the five providers for one value
 * in constructor order, builds the presenter and then runs the members injector on it. The
 * providers are stored as given and queried again on every get(). Whether each dependency is
 * shared or fresh is therefore up to the provider, not this factory.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.file.FileManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TemplateEditPagePresenter_Factory implements Factory<TemplateEditPagePresenter> {
  private final MembersInjector<TemplateEditPagePresenter> membersInjector;

  /**
   * Supplies the boxed template id. The presenter constructor unboxes it, so a null value would
   * throw there.
   */
  private final Provider<Long> templateIdProvider;

  private final Provider<ITemplateCenterDataSource> dataSourceProvider;

  private final Provider<ITemplateLocalGenerator> localGeneratorProvider;

  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  public TemplateEditPagePresenter_Factory(
      MembersInjector<TemplateEditPagePresenter> membersInjector,
      Provider<Long> templateIdProvider,
      Provider<ITemplateCenterDataSource> dataSourceProvider,
      Provider<ITemplateLocalGenerator> localGeneratorProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    this.membersInjector = membersInjector;
    this.templateIdProvider = templateIdProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.localGeneratorProvider = localGeneratorProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public TemplateEditPagePresenter get() {
    // Member injection happens after the constructor returns, so the constructor cannot see
    // injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TemplateEditPagePresenter(
            templateIdProvider.get(),
            dataSourceProvider.get(),
            localGeneratorProvider.get(),
            downloadManagerProvider.get(),
            fileManagerProvider.get()));
  }

  /**
   * Static entry point; it only stores the six references and queries none of them.
   */
  public static Factory<TemplateEditPagePresenter> create(
      MembersInjector<TemplateEditPagePresenter> membersInjector,
      Provider<Long> templateIdProvider,
      Provider<ITemplateCenterDataSource> dataSourceProvider,
      Provider<ITemplateLocalGenerator> localGeneratorProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new TemplateEditPagePresenter_Factory(membersInjector, templateIdProvider, dataSourceProvider, localGeneratorProvider, downloadManagerProvider, fileManagerProvider);
  }
}
