/*
 * Dagger factory for PasteViewRender. Each get() pulls the application, the board and the optional
 * tap callback from their providers, builds a renderer and runs member injection on it. create
 * wraps the constructor.
 */
package com.torbelor.psmaster.smearphoto.render;

import android.app.Application;

import com.torbelor.model.ps.IPastePicBoard;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasteViewRender_Factory implements Factory<PasteViewRender> {
  /**
   * Applied to each new instance after construction, for any injected members.
   */
  private final MembersInjector<PasteViewRender> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<IPastePicBoard> boardProvider;
  private final Provider<PastePicBaseRender.IItemClick> itemClickProvider;
  public PasteViewRender_Factory(MembersInjector<PasteViewRender> membersInjector,
      Provider<Application> applicationProvider,
      Provider<IPastePicBoard> boardProvider,
      Provider<PastePicBaseRender.IItemClick> itemClickProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
    this.boardProvider = boardProvider;
    this.itemClickProvider = itemClickProvider;
  }

  @Override
  public PasteViewRender get() {
    // A new renderer is built on every get() call; this factory keeps no cached instance.
    return MembersInjectors.injectMembers(
        membersInjector, new PasteViewRender(applicationProvider.get(), boardProvider.get(), itemClickProvider.get()));
  }

  public static Factory<PasteViewRender> create(MembersInjector<PasteViewRender> membersInjector,
      Provider<Application> applicationProvider,
      Provider<IPastePicBoard> boardProvider,
      Provider<PastePicBaseRender.IItemClick> itemClickProvider) {
    return new PasteViewRender_Factory(membersInjector, applicationProvider, boardProvider, itemClickProvider);
  }
}
