/*
 * Adapts ShareModule.provideShare to the Factory interface. Each get resolves a FileManager from
 * its provider and passes it to the module, and the IShare it returns is null-checked. get keeps
 * nothing between calls.
 */
package com.torbelor.model.dagger.module;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.share.IShare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideShareFactory implements Factory<IShare> {
  private final ShareModule module;
  private final Provider<FileManager> fileManagerProvider;

  public ShareModule_ProvideShareFactory(ShareModule module, Provider<FileManager> fileManagerProvider) {  
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public IShare get() {  
    // The FileManager is taken fresh from its provider on each call.
    IShare provided = module.provideShare(fileManagerProvider.get());
    // Rejects a null IShare with NullPointerException.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (IShare) provided;
  }

  /**
   * Static wiring point pairing the module with the FileManager provider.
   */
  public static Factory<IShare> create(ShareModule module, Provider<FileManager> fileManagerProvider) {  
    return new ShareModule_ProvideShareFactory(module, fileManagerProvider);
  }
}
