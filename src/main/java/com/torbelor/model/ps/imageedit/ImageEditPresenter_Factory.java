/*
 * Builds ImageEditPresenter for dependency injection. get asks each provider for a target
 * observable and a file manager, calls the constructor, then runs the members injector on the new
 * instance. create is the static entry point that wires the three collaborators together.
 */
package com.torbelor.model.ps.imageedit;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.ITarget;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class ImageEditPresenter_Factory implements Factory<ImageEditPresenter> {
  private final MembersInjector<ImageEditPresenter> membersInjector;
  private final Provider<Observable<ITarget<BitmapCache>>> targetProvider;
  private final Provider<FileManager> fileManagerProvider;

  public ImageEditPresenter_Factory(
      MembersInjector<ImageEditPresenter> membersInjector,
      Provider<Observable<ITarget<BitmapCache>>> targetProvider,
      Provider<FileManager> fileManagerProvider) {
    this.membersInjector = membersInjector;
    this.targetProvider = targetProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ImageEditPresenter get() {
    // Members are injected only after construction completes, and each get call yields a separate
    // presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ImageEditPresenter(targetProvider.get(), fileManagerProvider.get()));
  }

  public static Factory<ImageEditPresenter> create(
      MembersInjector<ImageEditPresenter> membersInjector,
      Provider<Observable<ITarget<BitmapCache>>> targetProvider,
      Provider<FileManager> fileManagerProvider) {
    return new ImageEditPresenter_Factory(membersInjector, targetProvider, fileManagerProvider);
  }
}
