/*
 * Dagger's members injector for CropAvatarActivity fills its fileManager field from the given
 * provider. The activity's initFeatures triggers it through the application component.
 */
package com.torbelor.psmaster.personal;

import com.torbelor.model.file.FileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropAvatarActivity_MembersInjector
    implements MembersInjector<CropAvatarActivity> {
  private final Provider<FileManager> fileManagerProvider;

  public CropAvatarActivity_MembersInjector(Provider<FileManager> fileManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<CropAvatarActivity> create(
      Provider<FileManager> fileManagerProvider) {
    return new CropAvatarActivity_MembersInjector(fileManagerProvider);
  }

  @Override
  public void injectMembers(CropAvatarActivity instance) {
    // A null activity is rejected at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileManager = fileManagerProvider.get();
  }
}
