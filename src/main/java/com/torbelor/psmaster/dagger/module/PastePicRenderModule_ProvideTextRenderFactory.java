/*
 * Dagger factory that produces an IPastePicRender through PastePicRenderModule.provideTextRender,
 * fed with the Application, an IPastePicBoard and a PastePicBaseRender.IItemClick from their
 * providers. On each get the three providers are resolved in that order and the module is called
 * again, so the factory holds no render instance.
 */
package com.torbelor.psmaster.dagger.module;

import android.app.Application;

import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PastePicRenderModule_ProvideTextRenderFactory implements Factory<IPastePicRender> {
  private final PastePicRenderModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<IPastePicBoard> pastePicBoardProvider;
  /**
   * Click-handler provider, of the type produced by the paste-picture presenter modules'
   * provideTextItemClick factories.
   */
  private final Provider<PastePicBaseRender.IItemClick> itemClickProvider;

  public PastePicRenderModule_ProvideTextRenderFactory(
      PastePicRenderModule module,
      Provider<Application> applicationProvider,
      Provider<IPastePicBoard> pastePicBoardProvider,
      Provider<PastePicBaseRender.IItemClick> itemClickProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.pastePicBoardProvider = pastePicBoardProvider;
    this.itemClickProvider = itemClickProvider;
  }

  @Override
  public IPastePicRender get() {
    // A null render from the module fails here with NullPointerException and never reaches the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideTextRender(
            applicationProvider.get(), pastePicBoardProvider.get(), itemClickProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; it takes the same four arguments.
   */
  public static Factory<IPastePicRender> create(
      PastePicRenderModule module,
      Provider<Application> applicationProvider,
      Provider<IPastePicBoard> pastePicBoardProvider,
      Provider<PastePicBaseRender.IItemClick> itemClickProvider) {
    return new PastePicRenderModule_ProvideTextRenderFactory(
        module, applicationProvider, pastePicBoardProvider, itemClickProvider);
  }
}
