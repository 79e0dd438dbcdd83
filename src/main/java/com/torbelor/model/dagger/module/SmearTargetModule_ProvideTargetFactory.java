/*
 * Adapts SmearTargetModule.provideTarget to the Factory interface. Each get resolves a FileManager
 * and a smear photo filter, calls the module, and returns the Observable it produces. The target
 * itself is created only when that Observable is subscribed, unless the module already holds one.
 * get caches nothing between calls.
 */
package com.torbelor.model.dagger.module;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.photofilter.ISmearPhotoFileFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class SmearTargetModule_ProvideTargetFactory implements Factory<Observable<ITarget<BitmapCache>>> {
  private final SmearTargetModule module;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<ISmearPhotoFileFilter> filterProvider;

  public SmearTargetModule_ProvideTargetFactory(SmearTargetModule module, Provider<FileManager> fileManagerProvider, Provider<ISmearPhotoFileFilter> filterProvider) {  
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
    this.filterProvider = filterProvider;
  }

  @Override
  public Observable<ITarget<BitmapCache>> get() {  
    // The FileManager is resolved before the filter. Both are captured by the module's deferred
    // builder, even when the module ends up reusing its cached target.
    Observable<ITarget<BitmapCache>> provided = module.provideTarget(fileManagerProvider.get(), filterProvider.get());
    // The check covers only the Observable. A missing target cannot be detected here because it
    // does not exist until subscription.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (Observable<ITarget<BitmapCache>>) provided;
  }

  /**
   * Static wiring point taking the module and both dependency providers.
   */
  public static Factory<Observable<ITarget<BitmapCache>>> create(SmearTargetModule module, Provider<FileManager> fileManagerProvider, Provider<ISmearPhotoFileFilter> filterProvider) {  
    return new SmearTargetModule_ProvideTargetFactory(module, fileManagerProvider, filterProvider);
  }
}
